/*
 * A custom toast builder. makeText inflates the my_toast layout at full width and wraps it in a
 * WToastHelper with the duration, a vertical offset from the toast_top dimension and the PopToast
 * animation. The two colour setters return this so calls can be chained, and show delegates to the
 * helper. makeText must run before the other methods, since they use the text view and helper it
 * creates.
 */
package com.calvavex.view.dialog;

import android.app.ActionBar;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvavex.shark.R;

/**
 * 自定义toast
 * 
 */
public class WToast {
    /**默认背景颜色*/
    public int color = 0xffff6f41;
    
    private WToastHelper toast;
    public TextView textview;
    public View view;
    private int height = 0 ;

    public WToast() {

    }

    /**
     * 设置toast属性
     * 
     * @param con
     * @param message
     * @param duration
     * @return 自己本身
     */
    public WToast makeText(Context con, String message, int duration) {
        LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.my_toast, null);
        // Match width with wrap height makes the toast body span the screen width.
        ViewGroup.LayoutParams par = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(par);
        toast = new WToastHelper(con.getApplicationContext());
        toast = new WToastHelper(con);
        toast.setView(view);
        textview = (TextView) view.findViewById(R.id.TextViewInfo);
        textview.setText(message);
        // getDimension returns pixels as a float, and the cast drops the fraction, so 48.7 px
        // becomes 48.
        height = (int)con.getResources().getDimension(com.calvavex.shark.R.dimen.toast_top);
        toast.setDuration(duration);
        toast.sety(height);
        toast.setAnimation(com.calvavex.shark.R.style.PopToast);
        return this;
    }

    /**
     * 返回封装类的自己toast
     */
    public WToastHelper getToast() {
        return toast;
    }

    /**
     * 设置自己toast 背景颜色
     * 
     * @param color
     */
    @SuppressWarnings("deprecation")
    public WToast ssetBackGroundColor(int color) {
        // Colours only the text view, not the whole inflated layout.
        textview.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置toast 字体颜色
     * 
     * @param color
     */
    public WToast ssetTextColor(int color) {
        textview.setTextColor(color);
        return this;
    }

    /**
     * 显示toast
     */
    public void show() {
        toast.show();

    }

}

/*
 * Shows a list of strings one at a time in a FrameLayout that holds two AutoResizeTextViews. The
 * next string slides in by scrolling the frame. onLayout records the size, places the second view
 * one width past the first (or one height below it when vertical is true), and starts the
 * LoopHandler. Each du callback calls AnimTo, which puts the current string in top and the next
 * string in bottom, then animates the frame's scroll offset from 0 to the full width or height.
 * getArray hands out the live list for callers to fill.
 */
package com.calvavex.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.calvavex.shark.R;

import cry.view.LoopHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环滚动的字符串，通过设置字符列表来循环滚动
 */
public class ScrollTextView extends FrameLayout{
	public ScrollTextView(Context context) {
		super(context);
		init(context);
	}

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	AutoResizeTextView top,bottom;
	/**
	 * 初始化屏幕
	 */
	private void init(Context con) {
		// Both views are inflated without a parent, so the MATCH_PARENT params passed to addView
		// below decide their size.
		top=(AutoResizeTextView)LayoutInflater.from(con).inflate(R.layout.item_scroll_text, null);
		bottom=(AutoResizeTextView)LayoutInflater.from(con).inflate(R.layout.item_scroll_text, null);

		top.setText("");
		bottom.setText("");
		
		addView(top, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		addView(bottom, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

	}
	/**
	 * 设置循环,同时可以设置为停止循环
	 */
	public void setLoop(boolean _loop){
		// When restarting, top shows the current string at once. With an empty list, get throws,
		// the exception is swallowed, and top keeps its text.
		loop.setLoop(_loop);
		if(_loop)
			//更新字符
			try{top.setText(list.get(current));}catch(Exception e){}
	}
	int height=0;
	int width=0;
	@Override
	protected void onLayout(boolean changed, int _left, int _top, int _right, int _bottom) {
		super.onLayout(changed, _left, _top, _right, _bottom);
		// Runs only when size or position changed. For example, a 300px-wide view places bottom at
		// x=300, just outside the visible area until the frame scrolls.
		if(changed){
			height=_bottom-_top;
			width=Math.abs(_right-_left);
			
			top.setY(0);
			top.setX(0);
			if(vertical)
			bottom.setY(height);
			else
				bottom.setX(width);
			
			// Starting the loop here means scrolling begins as soon as the view has a real size.
			setLoop(true);
		}
	}
	/**
	 * 设置位置
	 */
	private void setValue() {
		// Only the child positions are reset here. The scroll offset left by the last animation is
		// set back to 0 on the first frame of the next animator.
		top.setY(0);
		top.setX(0);
		if(vertical)
			bottom.setY(height);
		else
			bottom.setX(width);
		
		if(vertical){
			top.setText(list.get(current));
			// Advances with wrap-around. With three strings and current at 2, top shows item 2,
			// current becomes 0, and bottom shows item 0.
			current++;
			if(current>=list.size())
				current=0;
			bottom.setText(list.get(current));
		}
		else{
			top.setText(list.get(current));
			current++;
			if(current>=list.size())
				current=0;
			bottom.setText(list.get(current));
		}
	}
	/**
	 * 更新循环所用字符列表
	 */
	public List<String> getArray() {
		return list;
	}

	int current=0;
	/**
	 * getArray returns this list itself, so strings that callers add here are the ones scrolled.
	 */
	List<String> list=new ArrayList<String>();
	/**
	 * 循环函数
	 */
	LoopHandler loop=new LoopHandler(2500) {
		
		@Override
		public void du() {
			try{
				// With fewer than two strings there is nothing to scroll to, and a view that is
				// not VISIBLE is not animated. Any exception from the body is swallowed.
				if(list.size()<2||getVisibility()!=VISIBLE)
					setLoop(false);
				else
					AnimTo();
			}
			catch(Exception e){}
		}
	};
	private long scrollAnimationTime=1000;
	boolean vertical=false;
	/**
	 * 动画函数，属性值动画
	 */
	private void AnimTo(){
		setValue();

		ValueAnimator value;
		if(vertical==true){
			// The frame's own scroll moves both children together. Bottom ends exactly where top
			// started.
			value=ValueAnimator.ofInt(0,height);
			value.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					try{
					int f=(Integer)animation.getAnimatedValue();
					setScrollY(f);
					}
					catch(Exception e){}
				}
			});
		}
		else{
			value=ValueAnimator.ofInt(0,width);
			value.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					try{
						int f=(Integer)animation.getAnimatedValue();
						setScrollX(f);
						}
						catch(Exception e){}
				}
			});
		}
		// Eases out over scrollAnimationTime, which is 1000 ms.
		value.setInterpolator(new DecelerateInterpolator());
		value.setDuration(scrollAnimationTime);
                value.start();
		
	}
	
	
}

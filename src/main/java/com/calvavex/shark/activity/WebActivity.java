/*
 * In-app browser. It builds the address from intent extras plus two extra query parameters, sec
 * and tt, and loads it in a WebView after clearing the cache, history and cookies. A WebViewClient
 * intercepts every link: some links trigger native actions (share, a return that refreshes the
 * user, product details), and all others load in place. A WebChromeClient feeds a delayed progress
 * bar, and a download listener hands files to another app. Page scripts can call the runJavaScript
 * bridge, registered as myjs, to open a share dialog or jump to native screens. An address bar,
 * shown only when Config.ShowUrlEdit is set, lets the address be edited and reloaded.
 */
package com.calvavex.shark.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.calvavex.controller.activity_controller.Control_Activity;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.Config.Config;
import com.calvavex.model.Dao.Base64Single;
import com.calvavex.model.entity.ShareObj;
import com.calvavex.model.entity.sharkData;
import com.calvavex.model.event.event.SharkEvent;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.sharkcontent;
import com.calvavex.shark.R;
import com.calvavex.view.AnimationProgressBar;
import com.calvavex.view.dialog.ShareDialog;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity {
    /**
     * Name under which the runJavaScript bridge is visible to page scripts, as in
     * window.myjs.showProducts().
     */
    private final String JS="myjs";
    private String url="";
    private String title="";
    /**
     * Public intent extra keys that callers use for the address, the title and the addotherinfo
     * flag.
     */
    public static final String _url="url";
    public static final String _title="title";
    public static final String _addotherinfo="addotherinfo";
    private boolean addotherinfo=true;
    WebView web;
    EditText ed;
    AnimationProgressBar pro;
    TextView text_title;
    LinearLayout bar;
    /**
     * Main-thread handler. onDestroy sets it to null, after which bridge calls and progress
     * reports post nothing.
     */
    Handler handler=new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        init();
    }

    /**
     * initview must come first, because ed, web, text_title and bar are used right after it. The
     * final address, including the added parameters, is shown in the edit field.
     */
    private void init(){
        initview();
        url=initUrl();
        Log.i("ds","load url:"+url);
        ed.setText(url);
        web.loadUrl(url);
        try{
            title= getIntent().getStringExtra(_title);
        }catch (Exception e){
            url="详情描述";
        }
        // The address bar starts hidden in initview and is shown here only when Config.ShowUrlEdit
        // is true.
        text_title.setText(title);
        try{
            if(Config.ShowUrlEdit){
                bar.setVisibility(View.VISIBLE);
            }else {
                bar.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }

    }
    private String initUrl(){
        try{
            url= getIntent().getStringExtra(_url);
            if(url==null){
                url="";
            }
        }catch (Exception e){
            url="";
        }
        if(url.indexOf("http")==-1){
            url="http://"+url;
        }
        try{
            addotherinfo=getIntent().getBooleanExtra(_addotherinfo,true);
        }catch (Exception e){

        }
        Map<String,String> map=new HashMap<>();
        if(Base64Single.flag){
            map.put("sec", Base64Single.getInstance().getBase64(Base64Single.mode));
            map.put("tt",Base64Single.getInstance().getBase64(Base64Single.getUniquePsuedoID()+","+Base64Single.gettime()));
        }else{
            map.put("sec", Base64Single.mode);
            map.put("tt",Base64Single.getUniquePsuedoID()+","+ Base64Single.gettime());
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Uses ? if the address has no query part yet, and & otherwise, so an extra that
            // already has a query keeps it.
            url += url.indexOf("?") > -1 ? "&" : "?";
            Log.e("tga","getKey===="+entry.getKey());
            Log.e("tga", "getvalue====" + entry.getValue());
            url += entry.getKey() + "=" + entry.getValue();
        }
        return url;
    }
    /**
     * Checks the config flag again each time the screen comes back, so a change made elsewhere
     * shows or hides the address bar.
     */
    @Override
    public void onResume() {
        super.onResume();
        try{
            if(Config.ShowUrlEdit){
                bar.setVisibility(View.VISIBLE);
            }else {
                bar.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }

    }
    private void initview(){
        text_title=(TextView)findViewById(R.id.text_title);
        bar=(LinearLayout)findViewById(R.id.bar);
        bar.setVisibility(View.GONE);
        ed=(EditText)findViewById(R.id.edit_url);
        web=(WebView)findViewById(R.id.webview);
        pro=(AnimationProgressBar)findViewById(R.id.progressbar);

        // Each opening starts with an empty cache, history and cookie store. CookieManager is
        // shared across the process, so removing cookies affects every WebView in the app.
        web.clearCache(true);
        web.clearHistory();
        clearCookies(this);
        web.getSettings().setDomStorageEnabled(true); //本地存储
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);   //可以使用js 的window.open
        web.getSettings().setSaveFormData(false);
        web.getSettings().setSavePassword(false);
        // The bridge is registered before any load, so scripts on the first page can already call
        // it.
        web.addJavascriptInterface(new runJavaScript(),JS);
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.contains("http://h5.fin.example/app/index.jsp")){
                    new sharkcontent().getTemplete(WebActivity.this, new RunnableInteface<sharkData>() {
                        @Override
                        public void getData(sharkData sharkData) {
                            showShare(sharkData);
                        }

                        @Override
                        public void error() {

                        }
                    }).execute();
                }else if(url.equals("http://www.fin-home.example/app/return")){
                    getSharkApplocation().getSharkEvent().sendEvent(SharkEvent.Event.Event_Update_User);
                    finish();
                }else if(url.contains("detail.jsp")){
                    // The _serial extra is a constant and is not taken from the link.
                    startActivity(new Intent(WebActivity.this,ProductDetailsActivity.class)
                            .putExtra("_serial", "DD15121416072187"));
                    finish();
                }else{
                    web.loadUrl(url);
                }

                return true;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                //证书错误时取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });
        web.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, final int newProgress) {
                if(handler!=null){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (pro.getVisibility() == View.GONE) {
                                    pro.setVisibility(View.VISIBLE);
                                }
                                if (newProgress < 100) {
                                    pro.setAnimationSetProgress(newProgress);
                                }
                                if (newProgress == 100) {
                                    pro.setVisibility(View.GONE);
                                }
                            }catch(Exception e){

                            }
                        }
                    },300);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Downloads are not handled inside the WebView. The link is handed to whichever app takes
        // ACTION_VIEW for it, and any failure, such as no matching app, is ignored.
        web.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * Builds a one-key share. On a successful response, the title, text and image come from the
     * server data; otherwise fixed fallback text and logo are used. Both branches set the link and
     * the title link to the app page with the user's UID as the u parameter. If the user can't be
     * loaded, the link stays unset but the share UI still opens.
     */
    private void showShare(sharkData s) {
        // The SDK is initialised here, right before the share object is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        if(s.isSuccess()) {
            oks.setTitle(s.getData().getTitle());
            oks.setText(s.getData().getDescription());
            oks.setImageUrl(s.getData().getImageUrl());
            try {
                oks.setUrl("http://h5.fin.example/app/?u="+new UserUtil(WebActivity.this).getUser().getUID());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                oks.setTitleUrl("http://h5.fin.example/app/?u="+new UserUtil(WebActivity.this).getUser().getUID());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            oks.setTitle("快来注册吧");
            oks.setText("示例理财~http://fin.example/");
            oks.setImageUrl("http://h5.fin.example/app/images/logo.png");
            try {
                oks.setUrl("http://h5.fin.example/app/?u="+new UserUtil(WebActivity.this).getUser().getUID());
                oks.setTitleUrl("http://h5.fin.example/app/?u="+new UserUtil(WebActivity.this).getUser().getUID());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 启动分享GUI
        oks.show(this);
    }
    @Override

    public void OnClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.button_go:
                url=ed.getText().toString();
                if(url.indexOf("http")==-1){
                    url="http://"+url;
                    ed.setText(url);
                }
                web.loadUrl(url);
                break;
        }
    }
    /**
     * Any exception is swallowed, so a cookie failure never stops the screen from opening.
     */
    public void clearCookies(Context context) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
        }catch (Exception e){}
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            web.clearFormData();
            web.removeAllViews();
            web.destroy();
            handler=null;
        }catch(Exception e){

        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack();  //后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * JavascriptInterface methods are called off the main thread, so each one posts its work to
     * handler before touching views or starting screens.
     */
    final class runJavaScript {
        @JavascriptInterface
        public void runOnAndroidJavaScript(final String str) {
            if(handler!=null){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ShareObj so= JSON.parseObject(str,ShareObj.class);
                            ShareDialog dia = new ShareDialog(WebActivity.this,so);
                            dia.show();
                        }catch (Exception e){
                            ShareDialog dia = new ShareDialog(WebActivity.this, "");
                            dia.show();
                        }
                    }
                });
            }
        }
        /**
         * Each navigation method closes this page and then opens one native screen through
         * Control_Activity: bonuses go to the red package screen, products to the product list,
         * and financing to assets.
         */
        @JavascriptInterface
        public void showBonuses() {
            if(handler!=null){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Control_Activity ac=new Control_Activity(WebActivity.this);
                        finish();
                        ac.gotoRedPackage();

                    }
                });
            }
        }
        @JavascriptInterface
        public void showProducts() {
            if(handler!=null){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Control_Activity ac=new Control_Activity(WebActivity.this);
                        finish();
                        ac.gotoProduceList();

                    }
                });
            }
        }
        @JavascriptInterface
        public void showFinancing() {
            if(handler!=null){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Control_Activity ac=new Control_Activity(WebActivity.this);
                        finish();
                        ac.gotoAssets();

                    }
                });
            }
        }
    }
}

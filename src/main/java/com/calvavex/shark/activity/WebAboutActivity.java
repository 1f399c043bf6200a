/*
 * Shows an HTML page bundled in the app's assets in a WebView with DOM storage and JavaScript
 * turned on. The page's load progress drives a custom animated progress bar. Each progress report
 * from the WebChromeClient is replayed on the main thread 300 ms later: the bar is shown if
 * hidden, set while the value is below 100, and hidden at 100. OnClick simply closes the screen.
 */
package com.calvavex.shark.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calvavex.shark.R;
import com.calvavex.view.AnimationProgressBar;

public class WebAboutActivity extends Activity {

    AnimationProgressBar pro;
    private WebView web;
    /**
     * Created during field initialisation on the main thread, so the runnables it posts run on the
     * UI thread and may touch views.
     */
    Handler handler=new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_about);

        web = (WebView) findViewById(R.id.webview);
        pro = (AnimationProgressBar) findViewById(R.id.progressbar);
        web.getSettings().setDomStorageEnabled(true); //本地存储
        web.getSettings().setJavaScriptEnabled(true);

        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);   //可以使用js 的window.open
        // The WebView saves neither form entries nor passwords.
        web.getSettings().setSaveFormData(false);
        web.getSettings().setSavePassword(false);
        try {
            web.loadUrl("file:///android_asset/index.html");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        initData();
    }
    /**
     * Installs the chrome client that turns load progress into progress bar updates.
     */
    void initData(){
        web.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, final int newProgress) {
                // Each report is queued separately with the same delay, so the reports run in
                // arrival order. Example: 40 then 100 makes the bar visible at 40, then shows it
                // and hides it again at 100. Errors inside the update are swallowed.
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
                // The default handling still runs after the delayed update has been scheduled.
                super.onProgressChanged(view, newProgress);
            }

        });
    }
    public void OnClick(View v) {
        finish();
    }
}

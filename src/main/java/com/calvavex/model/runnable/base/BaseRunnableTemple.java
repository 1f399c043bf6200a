/*
 * Wraps one HTTP request as a Command and routes its outcome to a RunnableInteface listener. The
 * constructor stores the method, URL and parameters and builds a RequestManagerCallBack. execute()
 * sends the request through SharkApplocation.getManager and keeps the returned HttpHandler, which
 * undo() cancels and redo() resumes, so those two only act after execute(). On success the parsed
 * entity goes to getData unless the status check rejects it, then end() runs. On failure error()
 * and then end() run, and a link-error dialog may follow. Every listener call is wrapped in
 * try/catch, so listener exceptions never reach the HTTP callback.
 */
package com.calvavex.model.runnable.base;

import android.content.Context;
import android.util.Log;

import com.calvavex.controller.command.base.Command;
import com.calvavex.controller.public_method.ShowLinkErrorDialog;
import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.shark.SharkApplocation;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class BaseRunnableTemple<T> implements Command {
    /**
     * toString yields the numeric code as text, "0" for GET and "1" for POST; execute switches on
     * the constant itself, not on this code.
     */
    public enum  MOTHED{
        GET(0),
        POST(1);
        private int nCode;
        MOTHED(int _nCode){
            this.nCode=_nCode;
        }
        @Override
        public String toString() {
            return String.valueOf(this.nCode);
        }
    }
    RunnableInteface<T> inteface=null;
    String url="";
    /**
     * Both flags default to true: enable_LinkError controls the failure dialog and
     * enable_dataError controls the status check on parsed results.
     */
    boolean enable_LinkError=true;
    boolean enable_dataError=true;
    HttpHandler httpHandler=null;
    List<BasicNameValuePair> values;
    MOTHED mothed;
    RequestManagerCallBack<T> callBack;
    Context con;
    public BaseRunnableTemple(Context  con,final Class<T> entityClass, String url, List<BasicNameValuePair> list, final RunnableInteface<T> inteface, MOTHED mothed) {
        this.url = url;
        this.values = list;
        this.inteface = inteface;
        this.mothed=mothed;
        this.con=con;
        // The callback reads the flags through BaseRunnableTemple.this when a response arrives, so
        // setters called after construction still apply as long as they run before the response.
        callBack=new RequestManagerCallBack<T>(con,entityClass){
            @Override
            public void onStart() {
                super.onStart();
                if(inteface!=null){
                    try{
                        inteface.onStart();
                    } catch (Exception e) {}
                }
            }
            @Override
            protected void onParseSuccess(T t) {
                super.onParseSuccess(t);
                boolean rejected = false;
                if(BaseRunnableTemple.this.enable_dataError){
                    // a status other than "0" is treated as a data error and not delivered
                    try{
                        // If T is not a BaseMsg, the cast throws and rejected stays false, so the
                        // data is delivered; a null status likewise throws and delivers. Example:
                        // status "1" gives rejected = true.
                        BaseMsg baseMsg= (BaseMsg) t;
                        // A rejected result skips getData, and end() still runs.
                        rejected = !baseMsg.getStatus().equals("0");
                    }catch(Exception e){

                    }

                }
                try{
                    if(inteface!=null && !rejected)inteface.getData(t);
                }catch(Exception e){

                }
                try{
                    if(inteface!=null)inteface.end();
                }catch(Exception e){

                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                super.onFailure(e, s);
                try{
                    if(inteface!=null)inteface.error();
                }catch(Exception e2){

                }
                try {
                    if(inteface!=null)inteface.end();
                } catch (Exception e1) {
                }
                // The dialog appears only after error() and end() have already run.
                if(BaseRunnableTemple.this.enable_LinkError) new ShowLinkErrorDialog(con);
            }
        };
    }

    /**
     * This setter and setEnable_dialog return this for chaining, while setEnable_dataError returns
     * nothing.
     */
    public BaseRunnableTemple<T> setEnable_LinkError(boolean enable_LinkError) {
        this.enable_LinkError = enable_LinkError;
        return this;
    }
    public boolean isEnable_LinkError() {
        return enable_LinkError;
    }
    public boolean isEnable_dialog() {
        return callBack.isEnable_dialog();
    }
    public boolean isEnable_dataError() {
        return enable_dataError;
    }
    public void setEnable_dataError(boolean enable_dataError) {
        this.enable_dataError = enable_dataError;
    }
    public BaseRunnableTemple<T> setEnable_dialog(boolean enable_dialog) {
        callBack.setEnable_dialog(enable_dialog);
        return this;
    }


    @Override
    public void execute() {
        try {
            // A null mothed makes the switch throw NullPointerException, which is caught below, so
            // no request is sent and httpHandler stays null.
            switch (mothed) {
                case GET:
                    httpHandler= SharkApplocation.getManager(con).start(HttpRequest.HttpMethod.GET, url, values,callBack);
                    Log.e("tga", url);
                    break;
                case POST:
                    httpHandler= SharkApplocation.getManager(con).start(HttpRequest.HttpMethod.POST,url,values,callBack);
                    Log.e("tga", url);
                    break;
                default:
                    httpHandler= SharkApplocation.getManager(con).start(HttpRequest.HttpMethod.GET,url,values,callBack);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ds", e + "");
        }
    }

    /**
     * Before execute() httpHandler is null, so undo and redo throw NullPointerException internally
     * and do nothing.
     */
    @Override
    public void undo() {
        try{
            httpHandler.cancel();
        }catch(Exception e){

        }
    }


    @Override
    public void redo() {
        try{
            httpHandler.resume();
        }catch(Exception e){

        }
    }
}

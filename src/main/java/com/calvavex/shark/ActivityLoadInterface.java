/*
 * Pairs an Activity class with a callback. The application calls onActivityResumed once, when an
 * activity of exactly that class resumes, and then drops the listener.
 */
package com.calvavex.shark;

import android.app.Activity;

public abstract class ActivityLoadInterface {

    private Class<? extends Activity> activityClass;

    public ActivityLoadInterface(Class<? extends Activity> activityClass){
        this.activityClass = activityClass;
    }

    public Class getActivityClass(){
        return activityClass;
    }

    public void onActivityResumed(Activity activity){
    }

}

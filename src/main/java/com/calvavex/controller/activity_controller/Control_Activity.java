/*
 * Starts the app's screens from any Context by building an explicit Intent for each target and
 * launching it through the held context. Most targets go through AddGoToFlag, so an existing
 * instance is brought forward rather than stacked. The four MainActivity entries first register a
 * resume callback on the application, which selects a card by index once MainActivity resumes.
 * Each public method catches any Exception thrown while building or starting its Intent.
 */
package com.calvavex.controller.activity_controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.shark.ActivityLoadInterface;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.shark.activity.AnnouncementActivity;
import com.calvavex.shark.activity.MainActivity;
import com.calvavex.shark.activity.MessageCenterActivity;
import com.calvavex.shark.activity.RedEnvelopeActivity;
import com.calvavex.shark.activity.SplashActivity;
import com.calvavex.shark.activity.WebActivity;

public class Control_Activity {
    /**
     * Used both as the Intent source and to reach the application object; it may be a non-Activity
     * context because every launch adds FLAG_ACTIVITY_NEW_TASK.
     */
    Context con;

    public Control_Activity(Context con) {
        this.con = con;
    }

    /**
     * Casts the application context; this throws ClassCastException if the application is not a
     * SharkApplocation, and the callers' catch blocks absorb it.
     */
    private SharkApplocation getSharkApplication(){
        return (SharkApplocation)con.getApplicationContext();
    }

    private void AddGoToFlag(Intent intent){
        // setFlags first replaces any flags already on the Intent; with SINGLE_TOP added,
        // CLEAR_TOP finishes the activities above an existing instance of the target and reuses
        // that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // NEW_TASK is what lets startActivity work when con is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public void gotoApplication(){
        try{
            Intent mStartActivity = new Intent(con, SplashActivity.class);
            // Action and category make this Intent match the launcher's own start intent; unlike
            // the other methods, CLEAR_TOP and SINGLE_TOP are not set here.
            mStartActivity.setAction(Intent.ACTION_MAIN);
            mStartActivity.addCategory(Intent.CATEGORY_LAUNCHER);
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            con.startActivity(mStartActivity);
        }catch (Exception e){

        }

    }


    public void restToSplashActivity(){
        try{

            // The application's exit() is called first, and only then is SplashActivity started
            // with the reuse flags; if exit() throws, no splash is started.
            getSharkApplication().exit();
            Intent intent = new Intent(con, SplashActivity.class);
            AddGoToFlag(intent);
            con.startActivity(intent);
        }catch (Exception e){

        }


    }
    public void gotoMessage(){
        try{
            Intent intent = new Intent(con, MessageCenterActivity.class);
            AddGoToFlag(intent);
            con.startActivity(intent);
        }catch (Exception e){

        }


    }
    public void gotoAnnouncement(){
        try{
            Intent intent = new Intent(con, AnnouncementActivity.class);
            AddGoToFlag(intent);
            con.startActivity(intent);
        }catch (Exception e){

        }

    }

    public void gotoHome(){
        try{
            // The callback is registered before startActivity so it is already in place when
            // MainActivity resumes; on resume it calls SelectCard(0). A failure inside the
            // callback is caught there, separately from the launch's own catch.
            getSharkApplication().addActivityInterface(new ActivityLoadInterface(MainActivity.class) {
                @Override
                public void onActivityResumed(Activity activity) {
                    try{
                        getSharkApplication().getActivity(MainActivity.class).SelectCard(0);
                    }catch (Exception e){

                    }
                }
            });
            Intent intent = new Intent(con, MainActivity.class);
            AddGoToFlag(intent);
            con.startActivity(intent);
        }catch (Exception e){

        }

    }
    public void gotoProduceList(){
        try{
            // Same pattern as gotoHome, selecting card 1.
            getSharkApplication().addActivityInterface(new ActivityLoadInterface(MainActivity.class) {
                @Override
                public void onActivityResumed(Activity activity) {
                    try{
                        getSharkApplication().getActivity(MainActivity.class).SelectCard(1);
                    }catch (Exception e){

                    }
                }
            });
            Intent intent = new Intent(con, MainActivity.class);
            AddGoToFlag(intent);
            con.startActivity(intent);
        }catch (Exception e){

        }

    }
    public void gotoAssets(){
        try{
            // Same pattern as gotoHome, selecting card 2.
            getSharkApplication().addActivityInterface(new ActivityLoadInterface(MainActivity.class) {
                @Override
                public void onActivityResumed(Activity activity) {
                    try{
                        getSharkApplication().getActivity(MainActivity.class).SelectCard(2);
                    }catch (Exception e){

                    }
                }
            });
            Intent intent = new Intent(con, MainActivity.class);
            AddGoToFlag(intent);
            con.startActivity(intent);
        }catch (Exception e){

        }

    }
    public void gotoMore(){
        try{
            // Same pattern as gotoHome, selecting card 3.
            getSharkApplication().addActivityInterface(new ActivityLoadInterface(MainActivity.class) {
                @Override
                public void onActivityResumed(Activity activity) {
                    try{
                        getSharkApplication().getActivity(MainActivity.class).SelectCard(3);
                    }catch (Exception e){

                    }
                }
            });
            Intent intent = new Intent(con, MainActivity.class);
            AddGoToFlag(intent);
            con.startActivity(intent);
        }catch (Exception e){

        }

    }
    public void gotoAboutHejia(){
        try{
            Intent intent = new Intent(con, WebActivity.class);
            // The URL comes from CacheCenter's address store via getabout and goes to WebActivity
            // under the "url" extra, the same key gotoWeb uses.
            intent.putExtra("url",  CacheCenter.getAdress().getabout(con));
            AddGoToFlag(intent);
            con.startActivity(intent);
        }catch (Exception e){

        }

    }
    public void gotoRedPackage(){
        try{
            Intent intent = new Intent(con, RedEnvelopeActivity.class);
            AddGoToFlag(intent);
            con.startActivity(intent);
        }catch (Exception e){

        }

    }

    public void gotoWeb(String url){
        try{
            Intent intent = new Intent(con, WebActivity.class);

            // The url is passed through unchanged, so a null url still starts WebActivity, with a
            // null extra.
            intent.putExtra("url", url);
            AddGoToFlag(intent);
            con.startActivity(intent);
        }catch (Exception e){

        }

    }

}

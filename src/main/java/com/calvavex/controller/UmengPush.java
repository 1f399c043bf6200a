/*
 * Registers the Umeng push agent, shows incoming pushes in a custom notification layout, and
 * routes taps to app screens. The message handler builds the notification, and the click handler
 * passes the tapped message to click(). click() reads the message's extras and calls one
 * navigation method on a fresh Control_Activity. initYouMengPush must run before any push arrives,
 * since it installs both handlers and then enables the agent.
 */
package com.calvavex.controller;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.calvavex.controller.activity_controller.Control_Activity;
import com.calvavex.shark.R;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class UmengPush {

    /**
     * Stays null until the first notification click; click() replaces it with a new instance every
     * time.
     */
    Control_Activity control_activity = null;


    /**
     * 注姓统计，推送服务
     */
    public void initYouMengPush(Context con) {
        // 注姓统计
        PushAgent.getInstance(con).onAppStart();

        // 注姓推送
        PushAgent mPushAgent = PushAgent.getInstance(con);
        // Concatenating with "" turns a null title or text into the literal string "null" instead
        // of throwing.
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                        R.layout.notification_custom);
                myNotificationView.setTextViewText(R.id.notification_title, "" + msg.title);
                myNotificationView.setTextViewText(R.id.notification_text, "" + msg.text);
                builder.setContent(myNotificationView);
                Notification mNotification = builder.build();
                mNotification.contentView = myNotificationView;
                // Adds the default sound and vibration to the custom-layout notification.
                mNotification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
                return mNotification;
            }
        });
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void handleMessage(Context context, UMessage uMessage) {
                // Passes the application context, a single shared object, so the synchronized
                // block in click() serializes concurrent taps.
                click(context.getApplicationContext(), uMessage);
            }
        });
        // Runs after both handlers are set, so the first delivered push already uses them.
        mPushAgent.enable();
    }


    private void click(Context context, UMessage uMessage) {
        control_activity = new Control_Activity(context);
        try {
            synchronized (context) {
                // Missing values become "" and "null", so the equals() calls below cannot throw.
                String openUrl = uMessage.extra.get("openUrl") == null ? "" : uMessage.extra.get("openUrl");
                // A missing key gives "null", which matches no page name and falls through to the
                // URL check.
                String openPage = "" + uMessage.extra.get("openAppPage");
                Log.i("ds", "click:" + openPage);
                // Page names are checked before the URL, so a message carrying both openAppPage
                // "Home" and an openUrl opens Home. The web page opens only when no name matches
                // and openUrl is non-empty.
                if (openPage.equals("Message"))//message
                {
                    control_activity.gotoMessage();
                } else if (openPage.equals("Announcement"))//Announcement
                {
                    control_activity.gotoAnnouncement();
                } else if (openPage.equals("Home"))//Home
                {
                    control_activity.gotoHome();
                } else if (openPage.equals("Product"))//Product
                {
                    control_activity.gotoProduceList();
                } else if (openPage.equals("MyAsset"))//MyAsset
                {
                    control_activity.gotoAssets();
                } else if (openPage.equals("MyBonus"))//MyBonus
                {
                    control_activity.gotoRedPackage();
                } else if (openPage.equals("More"))//More
                {
                    control_activity.gotoMore();
                } else if (openPage.equals("AboutHejia"))//AboutHejia
                {
                    control_activity.gotoAboutHejia();
                } else if (!openUrl.equals(""))
                {
                    control_activity.gotoWeb(openUrl);
                } else {
                    control_activity.gotoApplication();// 不跳转
                }
            }
        } catch (Exception e) {
            // Any exception, such as a message whose extra map is null, falls back to opening the
            // app without a target screen.
            control_activity.gotoApplication();// 不跳转
        }

    }


}

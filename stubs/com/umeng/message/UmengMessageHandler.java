// Stand-in for the Umeng push SDK's message handler: builds the notification of a delivered message.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    /** The notification to show for msg; null shows none. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}

// Stand-in for the Umeng push SDK's click handler: called when the notification of a message is clicked.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void handleMessage(Context context, UMessage msg) {
    }
}

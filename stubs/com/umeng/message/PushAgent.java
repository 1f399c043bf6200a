// Stand-in for the Umeng push SDK's agent. No push server is contacted: it keeps the handlers and
// aliases the app gives it, and deliver(UMessage) / click(UMessage) hand a message to those handlers
// as an arriving push and a click on its notification would.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private boolean enabled;
    private int lastId;
    private final Map<String, Set<String>> aliases = new HashMap<String, Set<String>>();

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One agent per application. */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void enable() {
        enabled = true;
    }

    public synchronized boolean addAlias(String alias, String type) {
        if (alias == null || alias.equals("")) {
            return false;
        }
        Set<String> set = aliases.get(type);
        if (set == null) {
            aliases.put(type, set = new HashSet<String>());
        }
        return set.add(alias);
    }

    public synchronized boolean removeAlias(String alias, String type) {
        Set<String> set = aliases.get(type);
        return set != null && set.remove(alias);
    }

    /** The aliases of the given type that are currently added. */
    public synchronized Set<String> getAliases(String type) {
        Set<String> set = aliases.get(type);
        return set == null ? new HashSet<String>() : new HashSet<String>(set);
    }

    /**
     * Delivers msg as an arriving push: once enabled, the message handler's notification is posted
     * through NotificationManager and returned (null when push is not enabled or there is none).
     */
    public Notification deliver(UMessage msg) {
        if (!enabled) {
            return null;
        }
        Notification notification = messageHandler.getNotification(context, msg);
        if (notification != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(++lastId, notification);
        }
        return notification;
    }

    /** A click on the notification of msg: hands it to the click handler. */
    public void click(UMessage msg) {
        clickHandler.handleMessage(context, msg);
    }
}

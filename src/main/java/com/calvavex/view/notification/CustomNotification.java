/*
 * Each call fills the custom RemoteViews layout with the title and text, also sets them as the
 * standard title and text, and posts the notification under the given id, so a later call with the
 * same id replaces it. Tapping the notification removes it, and it uses the device's default sound
 * and vibration.
 */
package com.calvavex.view.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.calvavex.shark.R;

/**
 * Posts a local notification with the app's custom notification layout, e.g. the reminder
 * before a product goes on sale.
 */
public class CustomNotification {
	private static final String CHANNEL = "remind";

	public void customNotify(Context con, int id, String title, String text) {
		NotificationManager manager = (NotificationManager) con.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From Android 8, a notification must belong to a channel. Creating a channel that
			// already exists has no effect, so this runs on every call.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
		}
		RemoteViews views = new RemoteViews(con.getPackageName(), R.layout.notification_custom);
		views.setTextViewText(R.id.notification_title, title);
		views.setTextViewText(R.id.notification_text, text);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(con, CHANNEL);
		builder.setSmallIcon(android.R.drawable.ic_popup_reminder).setContent(views)
				.setContentTitle(title).setContentText(text).setAutoCancel(true)
				.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		manager.notify(id, builder.build());
	}
}

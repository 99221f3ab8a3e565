/*
 * Turns the daily alarm's broadcast into a reminder titled with the app name; tapping it opens
 * Game and dismisses it.
 */
package marble.blast.zuma.zumla.shooter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

/**
 * Receives Game's daily alarm and posts the reminder on the channel Game creates.
 */
public class MarbleSound extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("fff", "reminder " + intent.getAction());
		String appName = context.getString(R.string.app_name);
		// Tapping the reminder opens the game.
		Intent open = new Intent(context, Game.class);
		PendingIntent pending = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From Android 8 a notification needs a channel, so the app name is passed as the
			// channel id, the same id as the channel that GameTest finds after launch.
			builder = new Notification.Builder(context, appName);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setContentTitle(appName)
			.setContentText(context.getString(R.string.reminder))
			.setSmallIcon(R.drawable.icon)
			.setContentIntent(pending)
			.setAutoCancel(true);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The id is fixed, so a new reminder replaces one that is still showing.
		nm.notify(1, builder.build());
	}
}

// Stand-in for the Tianti analytics service, served by no registry here: each call is written to
// the log.
package com.tianti;

import android.content.Context;
import android.util.Log;

public class AppLogger {
	public static void init(Context context, String appKey, String channel) {
		Log.i("AppLogger", "init " + appKey + " " + channel);
	}

	public static void onSubStart(String level) {
		Log.i("AppLogger", "level start " + level);
	}

	public static void onSubEnd(String level) {
		Log.i("AppLogger", "level end " + level);
	}

	public static void onPassFail(boolean passed) {
		Log.i("AppLogger", "passed " + passed);
	}

	public static void onExchange(String id, int count, String level) {
		Log.i("AppLogger", "exchange " + id + " " + count + " level " + level);
	}

	public static void onUse(String id, int count, String level) {
		Log.i("AppLogger", "use " + id + " " + count + " level " + level);
	}

	public static void onReward(String id, int count, String level) {
		Log.i("AppLogger", "reward " + id + " " + count + " level " + level);
	}

	public static void onEvent(String id, String level) {
		Log.i("AppLogger", "event " + id + " level " + level);
	}
}

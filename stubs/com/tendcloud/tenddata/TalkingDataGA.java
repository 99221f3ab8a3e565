// Stand-in for the TalkingData game analytics service, served by no registry here: each call is
// written to the log.
package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
	public static void init(Context context, String appId, String channel) {
		Log.i("TalkingData", "init " + appId + " " + channel);
	}

	public static void onEvent(String id, Map<String, ?> params) {
		Log.i("TalkingData", "event " + id + " " + params);
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}

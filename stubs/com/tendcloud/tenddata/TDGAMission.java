// Stand-in for the TalkingData analytics missions: each call is written to the log.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAMission {
	public static void onBegin(String missionId) {
		Log.i("TalkingData", "mission begin " + missionId);
	}

	public static void onCompleted(String missionId) {
		Log.i("TalkingData", "mission completed " + missionId);
	}

	public static void onFailed(String missionId, String cause) {
		Log.i("TalkingData", "mission failed " + missionId + " " + cause);
	}
}

/*
 * Receives integer message codes and statistic names from native game code and routes them on the
 * Java side. Most codes are handed back to the static Game instance through cppMsgSendToJava, and
 * a few only set public static flags. Codes from 20000 to 49999 encode level start, win and fail
 * events, which are reported to AppLogger and to TalkingData mission tracking. The shared static
 * game field must be assigned before saveParam runs, because saveParam dereferences it directly,
 * while openUrl and both statistics methods skip their work when it is null.
 */
package marble.blast.zuma.zumla.shooter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;
import com.tianti.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class CJni {
	
	/**
	 * Message codes shared with the native side. Codes that saveParam does not test by name, such
	 * as the purchase codes 51 to 79, still reach Game unchanged through its final else branch.
	 */
	static final int ANDROID_MSG_GOOD = 0;
	static final int ANDROID_MSG_SHARE = 1;
	static final int ANDROID_MSG_SHOW_DIALOG = 2;
	static final int ANDROID_MSG_SHOW_AD = 3;
	static final int ANDROID_MSG_GOTO_RATE = 30;
	static final int ANDROID_MSG_SHOW_RATE = 6;
	static final int ANDROID_MSG_SHOW_MORE = 7;
	static final int ANDROID_MSG_SHOW_VIDEO_AD = 8;
	static final int ANDROID_MSG_SHOW_TAP_AD = 9;
	static final int ANDROID_MSG_SHOW_OFFWALL = 10;
	static final int ANDROID_MSG_SHOW_AD_NOADMOB = 11;
	
	static final int ANDROID_MSG_SHOW_NATIVE_AD_MID = 20;
	static final int ANDROID_MSG_HIDE_NATIVE_AD_MID = 21;
	static final int ANDROID_MSG_SHOW_NATIVE_AD_LEFT = 22;
	static final int ANDROID_MSG_HIDE_NATIVE_AD_LEFT = 23;
	static final int ANDROID_MSG_SHOW_NATIVE_AD_SMALL = 24;
	static final int ANDROID_MSG_HIDE_NATIVE_AD_SMALL = 25;
	static final int ANDROID_MSG_SHOW_BANNER = 26;
	static final int ANDROID_MSG_HIDE_BANNER = 27;
	static final int ANDROID_MSG_SHOW_OUR_APP_GAME = 100;
	static final int ANDROID_MSG_SHOW_LEADERBOARDS = 101;
	
	static final int ANDROID_MSG_BUY_ITEM1 = 51;
	static final int ANDROID_MSG_BUY_ITEM2 = 52;
	static final int ANDROID_MSG_BUY_ITEM3 = 53;
	static final int ANDROID_MSG_BUY_ITEM4 = 54;
	static final int ANDROID_MSG_BUY_ITEM5 = 55;
	static final int ANDROID_MSG_BUY_ITEM6 = 56;
	static final int ANDROID_MSG_BUY_ITEM7 = 57;
	static final int ANDROID_MSG_BUY_ITEM8 = 58;
	static final int ANDROID_MSG_BUY_ITEM9 = 59;
	static final int ANDROID_MSG_BUY_ITEM10 = 60;
	static final int ANDROID_MSG_BUY_ITEM11 = 61;
	static final int ANDROID_MSG_BUY_ITEM12 = 62;
	static final int ANDROID_MSG_BUY_ITEM13 = 63;
	static final int ANDROID_MSG_BUY_ITEM14 = 64;
	static final int ANDROID_MSG_BUY_ITEM15 = 65;
	static final int ANDROID_MSG_BUY_ITEM16 = 66;
	static final int ANDROID_MSG_BUY_ITEM17 = 67;
	static final int ANDROID_MSG_BUY_ITEM18 = 68;
	static final int ANDROID_MSG_BUY_ITEM19 = 69;
	static final int ANDROID_MSG_BUY_ITEM20 = 70;
	static final int ANDROID_MSG_BUY_ITEM21 = 71;
	static final int ANDROID_MSG_BUY_ITEM22 = 72;
	static final int ANDROID_MSG_BUY_ITEM23 = 73;
	static final int ANDROID_MSG_BUY_ITEM24 = 74;
	static final int ANDROID_MSG_BUY_ITEM25 = 75;
	static final int ANDROID_MSG_BUY_ITEM26 = 76;
	static final int ANDROID_MSG_BUY_ITEM27 = 77;
	static final int ANDROID_MSG_BUY_ITEM28 = 78;
	static final int ANDROID_MSG_BUY_ITEM29 = 79;
	/**
	 * Target of forwarded codes, level wins and URL intents; it is assigned outside this class.
	 */
	public static Game game;
    static boolean declarativeNamespace;
	/**
	 * Set to true by code 11 and never cleared in this class.
	 */
	public static boolean isShowOtherAd;
	public static boolean isShowChartboost;
    /**
     * Set once any level above 7 starts, and never reset in this class.
     */
    public static boolean bCanShowOfferwall;
    public static boolean bOpenShareDetail;
	/**
	 * Set by code 100 without forwarding that code to Game.
	 */
	public static boolean isShowOurAppGame = false;
    
	/**
	 * Tests msg against the named codes in order. Matched display and ad codes are forwarded with
	 * cppMsgSendToJava and logged, codes 100 and 11 only set flags, and any other code outside the
	 * level range is forwarded unchanged.
	 */
	public static void saveParam(int msg) {
		Log.e("fff", "##### saveParam  " + msg);
		if (msg == ANDROID_MSG_GOOD) {
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_GOOD");
		}
		else if (msg == ANDROID_MSG_SHARE) {
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_SHARE");
		}
		else if (msg == ANDROID_MSG_SHOW_AD) {
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_SHOW_AD");
		}
		else if (msg == ANDROID_MSG_SHOW_RATE) {
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_SHOW_RATE");
		}
		else if (msg == ANDROID_MSG_SHOW_MORE) {
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_SHOW_MORE");
		}
		else if (msg == ANDROID_MSG_SHOW_DIALOG) {
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_SHOW_DIALOG");
		}
		else if (msg == ANDROID_MSG_SHOW_VIDEO_AD) {
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_SHOW_VIDEO_AD");
		}
		else if (msg == ANDROID_MSG_SHOW_TAP_AD) {
			game.cppMsgSendToJava(msg);
		}
		else if (msg == ANDROID_MSG_SHOW_OUR_APP_GAME) {
			isShowOurAppGame = true;
		}
		else if (msg == ANDROID_MSG_SHOW_NATIVE_AD_MID) {
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_SHOW_NATIVE_AD_MID");
		}
		else if (msg == ANDROID_MSG_HIDE_NATIVE_AD_MID) {
			Log.e("fff", "##### ANDROID_MSG_HIDE_NATIVE_AD_MID");
			game.cppMsgSendToJava(msg);
		}
		else if (msg == ANDROID_MSG_SHOW_NATIVE_AD_LEFT) {
			Log.e("fff", "##### ANDROID_MSG_SHOW_NATIVE_AD_LEFT");
			game.cppMsgSendToJava(msg);
		}
		else if (msg == ANDROID_MSG_HIDE_NATIVE_AD_LEFT) {
			Log.e("fff", "##### ANDROID_MSG_HIDE_NATIVE_AD_LEFT");
			game.cppMsgSendToJava(msg);
		}
		else if (msg == ANDROID_MSG_SHOW_AD_NOADMOB) {
			isShowOtherAd = true;
		}
		else if (msg >= 20000 && msg <=50000) {
			if (msg < 30000) {
				int l = msg - 20000;
				Log.e("fff", "startLevel " + l);
				AppLogger.onSubStart("" + l);
				// Mission ids are zero-padded to four digits, so level 12 becomes "0012", and
				// begin, completion and failure all use the same id.
				TDGAMission.onBegin(String.format("%04d", l));
	            // Only levels 8 and above set the offerwall flag.
	            if (l > 7) {
	                bCanShowOfferwall = true;
	            }
                game.UneasyTTAds();
			}
			else if (msg < 40000) {
				int l = msg - 30000;
				// A win also notifies the game with the level number before it is reported to
				// analytics.
				game.winLevel(l);
				TDGAMission.onCompleted(String.format("%04d", l));
				AppLogger.onPassFail(true);
				AppLogger.onSubEnd("" + l);
			}
			else if (msg < 50000) {
				int l = msg - 40000;
				Log.e("fff", "failLevel " + l);
				AppLogger.onPassFail(false);
				// Every failure is reported with the reason "quit".
				TDGAMission.onFailed(String.format("%04d", l), "quit");
				AppLogger.onSubEnd("" + l);
			}
		}
		else {
			game.cppMsgSendToJava(msg);
		}
	}

	/**
	 * Builds an ACTION_VIEW intent for the URL, but starts it only when game is set; otherwise the
	 * URL is just logged.
	 */
	public static void openUrl(String url)
	{
		Log.e("openUrl", url);

		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		if (null != game)
		{
			game.startActivity(intent);
			Log.e("openUrl", url);
		}
	}

	public static void sendStatistics(String name) {
		Log.e("fff", "sendStatistics" + name);
		if (null != game)
		{
			// Calls the static Game method, so the instance check only gates the call and is not
			// used otherwise.
			Game.sendStatistics(name);
		}
	}

	public static void sendStatisticsNew(String name) {
		Log.e("fff", "sendStatistics" + name);
		// Empty names are skipped. The TalkingData event is sent with an empty map, so it carries
		// no parameters.
		if (null != game && name.length() > 0)
		{
			Game.sendStatistics(name);
			Map<String, String> map = new HashMap<String, String>();
			TalkingDataGA.onEvent(name, map);
		}
	}

}

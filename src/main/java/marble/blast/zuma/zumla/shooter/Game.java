/*
 * Bridges the native and Unity game layers to Android: static helpers forward video, purchase and
 * offerwall results to the Unity object SystemNotify and send analytics events tagged with the
 * current level. The activity owns a main-thread handler. onCreate starts a one-second tick on it
 * that increments count, drives ad loading and pushes video and offerwall readiness to Unity, then
 * reschedules itself until onDestroy clears the queue. Codes posted through cppMsgSendToJava reach
 * the same handler, where they open share or store screens, show ads behind tick-based cool-downs,
 * or start purchases and record charge requests. onCreate also schedules a daily reminder alarm
 * and starts both analytics SDKs.
 */
package marble.blast.zuma.zumla.shooter;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.tianti.AppLogger;
import com.unity3d.player.UnityPlayer;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class Game extends MarbleEfeect {
	//------------------------------------------------------------------------------------	
	static{
		// Loads the native library named logger when the class is first initialised, before any of
		// its static methods run.
		System.loadLibrary("logger");
	}
	
	//------------------------------------------------------------------------------------
	public static void notifyVideoComplete( )
	{
		Log.e("fff", "SystemNotify addGold");
		// Unity routes the call by object and method name; the empty string is the argument when
		// no value is carried.
		UnityPlayer.UnitySendMessage("SystemNotify", "NotifyVideoWatched",""); 
	}
	public static void sendVideoStatus(int status )
	{
		// The status travels as text, so 1 becomes "1"; the tick sends 1 when a video ad is ready
		// and 0 otherwise.
		UnityPlayer.UnitySendMessage("SystemNotify", "NotifyVideoReady",""+status); 
	}
	public static void notifyItemBought(int itemId)
	{
		UnityPlayer.UnitySendMessage("SystemNotify", "NotifyItemBought",""+itemId); 
	}
	
	public static void saveParam(int msg)
	{
		Log.e("fff", "saveParam "+msg);
		// Passes the code straight to CJni; onCreate calls it with
		// ANDROID_MSG_SHOW_NATIVE_AD_SMALL.
		CJni.saveParam(msg);
	}
	
	public static void setCurrentLevel(int level)
	{
		Log.e("fff", "setCurrentLevel "+level);		
		// Kept in a shared static so that onExchange, onUse, onReward and onEvent can each tag
		// their analytics call with this level as a string.
		MarbleBlast.currentLevel = level;
	}
	public static void onExchange(String id, int count)
	{
		Log.e("fff", "onExchange  "+id);
		Log.e("fff", "onExchange  "+count);
		
		AppLogger.onExchange(id,count,""+MarbleBlast.currentLevel);
	}	
	public static void onUse(String id, int count)
	{
		Log.e("fff", "onUse  "+id);
		Log.e("fff", "onUse  "+count);
	
		AppLogger.onUse(id,count,""+MarbleBlast.currentLevel);
		
	}
	public static void onReward(String id, int count)
	{
		Log.e("fff", "onReward  "+id);
		Log.e("fff", "onReward  "+count);
	
		AppLogger.onReward(id,count,""+MarbleBlast.currentLevel);
	}
	public static void onEvent(String id)
	{
		Log.e("fff", "onEvent  "+id);
		AppLogger.onEvent(id,""+MarbleBlast.currentLevel);
		
		
		// The event id is also used as its own type parameter here, while the two-argument
		// overload takes the type separately.
		Map<String, Object> eventParams = new HashMap<String, Object>();
    	eventParams.put("type", id);
    	TalkingDataGA.onEvent(id, eventParams);
		
		
	}
	public static void onEvent(String id, String type)
	{
		Log.e("fff", "onEvent  "+id);
		AppLogger.onEvent(id,""+MarbleBlast.currentLevel);
		
		Map<String, Object> eventParams = new HashMap<String, Object>();
    	eventParams.put("type", type);
    	TalkingDataGA.onEvent(id, eventParams);
	}
	
	
	
	public static void sendOfferwallStatus(int status )
	{
		UnityPlayer.UnitySendMessage("SystemNotify", "NotifyOfferwallStatus",""+status); 
	}
	public static void notifyOfferwallCoinsGot(int count)
	{
		UnityPlayer.UnitySendMessage("SystemNotify", "NotifyOfferwallCoinsGot",""+count); 
	}	
	
	//------------------------------------------------------------------------------------
	public static void sendStatistics(String id)
	{
		Log.e("fff", "sendStatistics"+id);
	}
	public static void showOurBigAd( )
	{
		UnityPlayer.UnitySendMessage("SystemNotify", "NotifyShowOurBigAd",""); 
	}
	public static void showOurBanner( )
	{
		UnityPlayer.UnitySendMessage("SystemNotify", "NotifyShowOurBanner",""); 
	}
	public static void buy(String str,int id,int count){
		Log.e("fff", "buy "+str+" count = "+id+" price = "+count);
		
	}
	public static void use(String str,int id,int count){
		Log.e("fff", "use "+str+" count = "+id+" price = "+count);
		
	}
	/**
	 * Assigned in onCreate; cppMsgSendToJava and the tick both post through it, so it must be set
	 * before the first code arrives.
	 */
	CheckJniHandler handler ;	
	/**
	 * Handles two kinds of message: the 20000 tick, which runs the periodic ad and status work,
	 * and the CJni or purchase codes 51 to 79 posted by cppMsgSendToJava.
	 */
	class CheckJniHandler extends Handler{
		public CheckJniHandler(){
		}
		@Override
		public void handleMessage(Message msg) { 
			super.handleMessage(msg);	
			// 20000 is the self-rescheduling tick. Each tick posts the next one a second later, so
			// once started it keeps running until onDestroy.
			if(msg.what == 20000)
			{					
				count ++;
				// Scripted test flow keyed to the tick count: a reward at tick 15, video readiness
				// alternating in ten-tick blocks up to tick 39, and items 1 to 7 reported as
				// bought every five ticks from 20 to 50. The real readiness status sent further
				// down in the same tick is posted after these.
				if(MarbleBlast.doRewardTest)
				{
					if(count == 15)
					{
						Log.e("fff", "#####get money");
						notifyVideoComplete();
					}
					
					if(count < 10 )
					{
						Log.e("fff", "#####v is ready");
						sendVideoStatus(1);
					}
					else if(count < 20)
					{
						Log.e("fff", "#####v is not ready");
						sendVideoStatus(0);
					}
					else if(count < 30)
					{
						Log.e("fff", "#####v is ready");
						sendVideoStatus(1);
					}
					else if(count < 40)
					{
						Log.e("fff", "#####v is not ready");
						sendVideoStatus(0);
					}
					
					if(count == 20)
					{
						Log.e("fff", "#####get money 1");					
						Add_inBuyItem(1);
					}
					if(count == 25)
					{
						Log.e("fff", "#####get money 2");					
						Add_inBuyItem(2);
					}
					if(count == 30)
					{
						Log.e("fff", "#####get money 3");					
						Add_inBuyItem(3);
					}
					if(count == 35)
					{
						Log.e("fff", "#####get money 4");					
						Add_inBuyItem(4);
					}
					if(count == 40)
					{
						Log.e("fff", "#####get money 5");					
						Add_inBuyItem(5);
					}
					if(count == 45)
					{
						Log.e("fff", "#####get money 7");					
						Add_inBuyItem(6);
					}
					if(count == 50)
					{
						Log.e("fff", "#####get money 7");					
						Add_inBuyItem(7);
					}
				}
				
				// Ads are loaded only on the sixth tick, about six seconds after onCreate. On any
				// other tick a pending request for the other ad is served, and its flag is cleared
				// so it shows once per request.
				if(count == 6)
				{
					UneasyTTAds();
				}
				else
				{
					
					
					if(CJni.isShowOtherAd)
					{
						Log.e("fff", "show otherAd");
						
						SoonBetterInteractsAd();
						
						
						
						CJni.isShowOtherAd = false;
					}
					
				}
				
				
				// Readiness is re-sent on every tick, so Unity's view of whether a rewarded video
				// can play is at most about one second old.
				if(CrossVideoAdBin())
				{
					sendVideoStatus(1);
					
				}
				else
				{
					sendVideoStatus(0);
				}
				// When the offerwall is ready but CJni.bCanShowOfferwall is false, nothing is sent
				// on that tick, so Unity keeps the last status it received.
				if(Multi_taskingOfferwallReady())
				{
					if(CJni.bCanShowOfferwall)
					sendOfferwallStatus(1);
				}
				else
				{
					sendOfferwallStatus(0);
				}
				
				// ANDROID_MSG_SHOW_VIDEO_AD only sets this flag. The video is shown here on the
				// next tick, and the flag is cleared first so it plays once per request.
				if(showVideo)
				{
					showVideo = false;
					showBetterDryOverloaded();
					
				}
				
				// A new Message is built because the looper recycles the handled one after
				// handleMessage returns; this repost is what keeps the loop running.
				Message msg1 = new Message();
				msg1.what = 20000;
				handler.sendMessageDelayed(msg1, 1000);

				
			}
			else
			{
				switch(msg.what)
				{
				case CJni.ANDROID_MSG_SHARE:
				{
					Log.e("fff", "##### show share");
					Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);   
					sendIntent.setType("text/plain");   
					sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Game.this.getResources().getString(R.string.subject));   
					// The share text joins the content and app-name strings with a store page
					// address built from this package name.
					sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, Game.this.getResources().getString(R.string.content) +" "+Game.this.getResources().getString(R.string.app_name)+" \n https://play.google.com/store/apps/details?id="+ Game.this.getPackageName());   
					startActivity(Intent.createChooser(sendIntent, Game.this.getResources().getString(R.string.title)));     				
				}break;
				case CJni.ANDROID_MSG_SHOW_DIALOG:
				{
					// Closes the activity; onDestroy then drops the pending tick.
					finish();		
				}break;
				case CJni.ANDROID_MSG_GOOD:
				{
					Log.e("fff", "##### show good");
					// Opens this app's store listing through the market scheme, as
					// ANDROID_MSG_GOTO_RATE does.
					String pkgNameStr = getPackageName();   
					Intent intentRate = new Intent(   
						Intent.ACTION_VIEW,   
						Uri.parse("market://details?id=" + pkgNameStr));   
					startActivity(intentRate);
				}break;
				case CJni.ANDROID_MSG_SHOW_RATE:
				{
					Log.e("fff", "##### show rate");
				}break;
				case CJni.ANDROID_MSG_SHOW_MORE:
				{
					Log.e("fff", "##### show more");
					// Any exception from the more-games call is caught and ignored, so it does not
					// propagate out of handleMessage.
					try{
						showBetterChant();
					}catch(Exception e){
						
					}
					
				}break;
				case CJni.ANDROID_MSG_SHOW_VIDEO_AD:
				{
					Log.e("fff", "##### show video ad");
					showVideo = true;
				}break;
				case CJni.ANDROID_MSG_SHOW_OFFWALL:
				{
					Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL" );
					showOfferwall();
				}break;
				case CJni.ANDROID_MSG_SHOW_TAP_AD:
				{
					// The cool-down is measured in ticks. With lastShowTapAd at 10, a request at
					// count 41 (gap 31) shows and one at count 40 (gap 30) does not; 0 means none
					// has been shown yet.
					if((count - lastShowTapAd) > 30 || lastShowTapAd == 0)
					{
						showTapWindows();
						lastShowTapAd = count;
					}
				}break;
				case CJni.ANDROID_MSG_SHOW_AD:
				{
					Log.e("fff", "##### show ad");
					// Same scheme with a gap above 20: if the last ad was shown at tick 10, the
					// next can show from count 31.
					if((count - lastShowAd) > 20 || lastShowAd == 0)
					{
						CallbackBetterInterstitialData_aware();
						lastShowAd = count;
					}
					
				}break;
				// The banner and native ad codes only log; nothing is shown or hidden here.
				case CJni.ANDROID_MSG_SHOW_BANNER:
				{
					Log.e("fff", "##### show Banner ####");
					
				}break;
				case CJni.ANDROID_MSG_HIDE_BANNER:
				{
					Log.e("fff", "##### hide Banner ####");
					
				}break;
				case CJni.ANDROID_MSG_SHOW_NATIVE_AD_MID:{
					Log.e("fff", "##### showNativeStored1");
					
				}break;
				case CJni.ANDROID_MSG_HIDE_NATIVE_AD_MID:{
					Log.e("fff", "##### SlowlyNativeMid1");
					
					
				}break;
				case CJni.ANDROID_MSG_SHOW_NATIVE_AD_LEFT:
				{
					Log.e("fff", "##### showNativeLeft1");
					
					
				}break;
				case CJni.ANDROID_MSG_HIDE_NATIVE_AD_LEFT:{
					Log.e("fff", "##### hideNativeLeft1");
					
					
				}break;
				case CJni.ANDROID_MSG_GOTO_RATE: {
					String pkgNameStr = getPackageName();   
					Intent intentRate = new Intent(   
						Intent.ACTION_VIEW,   
						Uri.parse("market://details?id=" + pkgNameStr));   
					startActivity(intentRate);
				}break;
				case CJni.ANDROID_MSG_SHOW_LEADERBOARDS:
				{
					onShowManagedAirport();
				}break;
				
				// Codes map to item numbers as msg.what - 50, and the charge id is msg.what - 51 +
				// 1; for code 52 that gives "2", matching buyItem(2). Code 51 calls
				// onAloneGasButtonRow instead of buyItem(1) but still records charge id "1".
				case 51:{
					onAloneGasButtonRow(null);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "coins", 1.99f, "USD", 150.0, "google play");
				}break;
				case 52:{
					buyItem(2);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "coins", 5.99f, "USD", 500.0, "google play");
					
					
				}break;
				case 53:{
					buyItem(3);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "coins", 9.99f, "USD", 1000.0, "google play");
				}break;
				case 54:{
					buyItem(4);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "coins", 22.99f, "USD", 2500.0, "google play");
				}break;
				case 55:{
					buyItem(5);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "coins", 39.99f, "USD", 5000.0, "google play");
				}break;
				case 56:{
					buyItem(6);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "coins", 79.99, "USD", 10000.0, "google play");
				}break;
				case 57:
				{
					// Codes 57 and 67 to 79 start the purchase and log it without recording a
					// charge request.
					buyItem(7);
					Log.e("fff", "##### buy item 7" );
				}break;
				case 58:{
					buyItem(8);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "coins & booster", 1.99, "USD", 200.0, "google play");
				}break;
				case 59:{
					buyItem(9);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "coins & booster", 5.99, "USD", 500.0, "google play");
				}break;
				case 60:{
					buyItem(10);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "coins & booster", 15.99, "USD", 1000.0, "google play");
				}break;
				case 61:{
					buyItem(11);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "coins & booster", 32.99, "USD", 2500.0, "google play");
				}break;
				case 62:{
					buyItem(12);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "coins & booster", 59.99, "USD", 5000.0, "google play");
				}break;
				case 63:{
					buyItem(13);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "coins & booster", 99.99, "USD", 10000.0, "google play");
				}break;
				case 64:{
					buyItem(14);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "first purchase", 0.99, "USD", 150.0, "google play");
				}break;
				case 65:{
					buyItem(15);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "piggy", 2.99, "USD", 500.0, "google play");
				}break;
				case 66:{
					buyItem(16);
					
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what-51+1), "sweet gift", 2.99, "USD", 2.0, "google play");
				}break;
				case 67:{
					buyItem(17);
					Log.e("fff", "##### buy item 17" );
					
				}break;
				case 68:{
					buyItem(18);
					Log.e("fff", "##### buy item 18" );
					
				}break;
				case 69:{
					buyItem(19);
					Log.e("fff", "##### buy item 19" );
					
				}break;
				case 70:{
					buyItem(20);
					Log.e("fff", "##### buy item 20" );
					
				}break;
				case 71:{
					buyItem(21);
					Log.e("fff", "##### buy item 21" );
					
				}break;
				case 72:{
					buyItem(22);
					Log.e("fff", "##### buy item 22" );
					
				}break;
				case 73:{
					buyItem(23);
					Log.e("fff", "##### buy item 23" );
					
				}break;
				case 74:{
					buyItem(24);
					Log.e("fff", "##### buy item 24" );
					
				}break;
				case 75:{
					buyItem(25);
					Log.e("fff", "##### buy item 25" );
					
				}break;
				case 76:{
					buyItem(26);
					Log.e("fff", "##### buy item 26" );
					
				}break;
				case 77:{
					buyItem(27);
					Log.e("fff", "##### buy item 27" );
					
				}break;
				case 78:{
					buyItem(28);
					Log.e("fff", "##### buy item 28" );
					
				}break;
				case 79:{
					buyItem(29);
					Log.e("fff", "##### buy item 29" );
					
				}break;
				}
			}
			
		}
		
	};
	
	/**
	 * Incremented once per 20000 message, so it approximates seconds since onCreate. It is the
	 * clock for the test script and the ad cool-downs.
	 */
	int count = 0;
	
	
	/**
	 * Tick at which the interstitial was last shown; 0 means never. lastShowTapAd below does the
	 * same for the tap ad.
	 */
	int lastShowAd = 0;
	int lastShowTapAd = 0;
	
	/**
	 * Set by the video-ad code and consumed on the next tick.
	 */
	boolean showVideo = false;
	@Override
	public void onCreate(Bundle bc){
		
		super.onCreate(bc);
		// Reads values stored under this package's name; missing keys give empty strings and 0.
		SharedPreferences sp = getSharedPreferences(getPackageName(), MODE_PRIVATE); 
		MarbleBlast.wa_Story = sp.getString("wa_Story","");
		MarbleBlast.id = sp.getString("id","");
		int no_ads = sp.getInt("no_ads",0);
		
		// Only the exact stored value 10000 sets the flag; any other value, including the default
		// 0, leaves it unchanged.
		if(no_ads==10000)
		{
			MarbleBlast.wa_PayLongE_business = true;
		}
		
		// Built with no Looper argument, so it binds to the looper of the main thread running
		// onCreate.
		handler = new CheckJniHandler();   // 创建Handler 
		Message msg = new Message();
		msg.what = 20000;
		// The first tick fires one second after creation; from then on the handler reschedules
		// itself.
		handler.sendMessageDelayed(msg,1000);
		
		// Stores this instance in a CJni static so that code there can reach this activity.
		CJni.game = this;
		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);  
        //得到屏幕的宽度  
        float width = wm.getDefaultDisplay().getWidth();  
        
        
        // 得到Android手机屏幕密度dpi  
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);       
        float density = dm.densityDpi;
        
        Log.e("fff", "width = "+width + " densityDpi = "+density + " width/densityDpi = "+width/density);
        
        saveParam(CJni.ANDROID_MSG_SHOW_NATIVE_AD_SMALL);
        
        
        // 创建一个日历对象mCal
        Calendar mCal = Calendar.getInstance();
        
        // 获取当前时间的毫秒数
        long timeStamp = mCal.getTimeInMillis();
        
        SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();
    	// commit writes synchronously, and each launch overwrites start_time with the current
    	// launch time.
    	editor.putLong("start_time", timeStamp);
    	editor.commit();
        
       
		createNotificationChannel();
        
        int hour=mCal.get(Calendar.HOUR_OF_DAY);//小时
		
        
		// Before 8:00 the reminder is set for 10:00 today, otherwise for 20:00, tomorrow once
		// 20:00 has passed, so an evening launch does not fire it at once.
		if(hour < 8)
		{
			mCal.set(Calendar.HOUR_OF_DAY, 10);
			mCal.set(Calendar.MINUTE, 0);
			mCal.set(Calendar.SECOND, 0);
		}
		else
		{
			mCal.set(Calendar.HOUR_OF_DAY, 20);
			mCal.set(Calendar.MINUTE, 0);
			mCal.set(Calendar.SECOND, 0);
			if(hour >= 20)
			{
				mCal.add(Calendar.DATE, 1);
			}
		}
		
	
		Intent intent = new Intent(getApplicationContext(), MarbleSound.class);
		intent.setAction(MarbleBlast.wa_Interview+"_NOTIFICATION_MESSAGE");
		// The fixed request code 100 with FLAG_UPDATE_CURRENT yields the same PendingIntent on
		// every launch, so the alarm set below replaces the earlier one instead of adding another.
		PendingIntent pending = PendingIntent.getBroadcast(getApplicationContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);  
		// RTC_WAKEUP fires at wall-clock time even while the device sleeps, then repeats every
		// INTERVAL_DAY from that first trigger.
		am.setRepeating(AlarmManager.RTC_WAKEUP, mCal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);
		
		
		AppLogger.init(this, MarbleBlast.tiantiKey, "google play");
		TalkingDataGA.init( this, MarbleBlast.talkingDataKey, "play.google.com" );
		// The analytics device id serves as the account id, registered as anonymous.
		TDGAAccount account = TDGAAccount.setAccount( TalkingDataGA.getDeviceId( this ) );
		account.setAccountType( TDGAAccount.AccountType.ANONYMOUS );
	}
	
	// 在onCreate中創建通知渠道
	private void createNotificationChannel() {
		// Channels exist only from API 26, so older versions skip this. The app name serves as id,
		// name and description, so creating it again on each launch reuses the same channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String channelId = getString(R.string.app_name);
			CharSequence channelName = getString(R.string.app_name);
			String description = getString(R.string.app_name);
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
			channel.setDescription(description);
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}
	
	//------------------------------------------------------------------------------------
	@Override
	public void CandidateAdComplete()
	{
		super.CandidateAdComplete();
		Log.e("CandidateAdComplete", "CandidateAdComplete");
		// After the superclass handles completion, Unity is told that the rewarded video was
		// watched.
		notifyVideoComplete();
	}
	
	public void openEasterbunnyApp(String url)
	{
		// The argument is used as a package id in a market details URI.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url));
		startActivity(intent);
	}
	
	
	//------------------------------------------------------------------------------------
	@Override
	public void onResume() {
        super.onResume();
    } 
	
	//------------------------------------------------------------------------------------
	@Override
	public void onPause() {
        super.onPause();
    } 
	
	//------------------------------------------------------------------------------------
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Drops the pending tick and codes, so the loop ends with this activity.
        handler.removeCallbacksAndMessages(null);
        
    } 
	
	//------------------------------------------------------------------------------------
	public void cppMsgSendToJava(int id){
		
		// Posting instead of handling directly lets callers on any thread hand work to the
		// main-thread handler, where it runs in queue order alongside the ticks.
		Message msg = new Message();
		msg.what = id;
		handler.sendMessage(msg);
		
	}
	
	//------------------------------------------------------------------------------------
	public void winLevel(int level){
		
		EggScoreUnderseaLeaderboards(level);
	}
	
	//------------------------------------------------------------------------------------
	public  static int Leave(Context context, float pxValue){
		
		// Converts pixels to density-independent units, rounded to the nearest value: 300 px at
		// density 2.0 gives 150 + 0.5 = 150.5, cast to 150, and 301 px gives 151.
		final float scale =context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
		
	}
	
	//------------------------------------------------------------------------------------
	public static void Add_inBuyItem(int priceType)
	{
		Log.e("fff","#####Add_inBuyItem = "+priceType);
		// Reports the item number to Unity as bought; the test script uses this for items 1 to 7.
		notifyItemBought(priceType);
		
	}
	public static void notifyShareLeadCoins(int count)
	{
		Log.e("fff","#####notifyShareLeadCoins = "+count);
		notifyOfferwallCoinsGot(count);
	}
	/*
	 * 聚合请求
	 * */
	public void UneasyTTAds()
	{
		
		Log.e("fff","#############################UneasyTTAds#######################");
		
		// Loads three ad kinds in sequence; the tick calls this once, on its sixth run.
		loadMulti_threadScreenVideoDeduction();
		
		loadMistakeAd();
		
		loadSoapAd();

	}
}

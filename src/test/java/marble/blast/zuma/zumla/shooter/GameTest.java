/*
 * Robolectric tests that drive Game the way Unity does: they launch the activity, send codes
 * through CJni.saveParam and advance the main looper's clock to fire the one-second tick. The
 * stubs write every ad, billing, analytics and Unity call to the log, so most assertions count log
 * lines by tag and message prefix or inspect the intent that was started. CJni, MarbleBlast and
 * MarbleEfeect keep static state, and launchAt changes the default time zone; neither resets
 * between tests, so reset() restores both after each one.
 */
package marble.blast.zuma.zumla.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Captured when the class loads, before any test changes the default, so reset can put it
	 * back.
	 */
	private static final TimeZone ZONE = TimeZone.getDefault();
	private ActivityController<Game> controller;
	private Game game;

	@After
	public void reset() {
		// Clearing the game lets linksOpenOnlyWithAGame start with no activity registered.
		CJni.game = null;
		CJni.isShowOtherAd = false;
		CJni.bCanShowOfferwall = false;
		CJni.isShowOurAppGame = false;
		MarbleBlast.currentLevel = 0;
		MarbleBlast.doRewardTest = false;
		MarbleBlast.wa_PayLongE_business = false;
		MarbleEfeect.billingPays = false;
		TimeZone.setDefault(ZONE);
	}

	private void launch() {
		// setup() runs create, start and resume, so the start time, the alarm and analytics are
		// already in place when launch returns.
		controller = Robolectric.buildActivity(Game.class).setup();
		game = controller.get();
	}

	private static void ticks(int seconds) {
		// idleFor moves the paused looper's clock forward and runs every message that falls due in
		// that span, so each second fires one of Game's one-second ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Sends a code the way Unity does and runs the handler. */
	private static void send(int code) {
		// saveParam only queues the code on Game's handler (otherCodesAreLoggedFlaggedOrForwarded
		// finds it still queued), so idle() must run it before any assertion.
		CJni.saveParam(code);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** How many log lines under the tag start with the text. */
	private static int logged(String tag, String text) {
		// The filter matches by prefix, so unity("NotifyVideoReady") counts both the (0) and the
		// (1) reports.
		return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(text)).count();
	}

	private static int unity(String message) {
		return logged("Unity", "SystemNotify." + message);
	}

	private Intent started() {
		return shadowOf(game).getNextStartedActivity();
	}

	/** Launches with the clock's hour of day set by the time zone and returns the alarm. */
	private ScheduledAlarm launchAt(int hour) {
		// Gives an offset from -12 to +11 hours that moves the UTC hour to the wanted one. For
		// example, hour 3 at 22 UTC: 3-22+12 = -7, floorMod gives 17, and 17-12 = 5, so 22+5 = 27,
		// which is 03:00.
		int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 12, 24) - 12;
		// %+03d always writes a sign and two digits, so 5 becomes GMT+05:00 and -6 becomes
		// GMT-06:00.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
		launch();
		return shadowOf(game.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
	}

	private static int hourOf(ScheduledAlarm alarm) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(alarm.getTriggerAtMs());
		// Encodes local time as hour*100+minute in the zone launchAt set, so 20:00 becomes 2000
		// and the hour and minute are checked in one comparison.
		return c.get(Calendar.HOUR_OF_DAY) * 100 + c.get(Calendar.MINUTE);
	}

	@Test
	public void launchSavesStartTimeSetsDailyAlarmAndStartsAnalytics() {
		ScheduledAlarm alarm = launchAt(14);
		long start = game.getSharedPreferences("config", 0).getLong("start_time", 0);
		Log.i("GameTest", "start_time " + new Date(start) + ", daily alarm at " + new Date(alarm.getTriggerAtMs()));
		assertSame(game, CJni.game);
		assertTrue(start > 0);
		// Launched at 14:00, the alarm falls exactly at 20:00 and repeats every day.
		assertEquals(2000, hourOf(alarm));
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// The action is the default wa_Interview prefix followed by _NOTIFICATION_MESSAGE.
		assertEquals("marble.blast.zuma.zumla.shooter_NOTIFICATION_MESSAGE", shadowOf(alarm.operation).getSavedIntent().getAction());
		String app = game.getString(R.string.app_name);
		assertEquals(app, game.getSystemService(NotificationManager.class).getNotificationChannel(app).getName());
		// The stubs log each call, so one init line and one anonymous account type show that each
		// service started once.
		assertEquals(1, logged("AppLogger", "init"));
		assertEquals(1, logged("TalkingData", "account type ANONYMOUS"));
	}

	@Test
	public void launchBeforeEightSetsTheAlarmForTen() {
		// A launch at 03:00 sets the alarm for 10:00 the same day.
		assertEquals(1000, hourOf(launchAt(3)));
	}

	@Test
	public void noAdsBoughtShowsNoInterstitial() {
		Context app = RuntimeEnvironment.getApplication();
		// commit() writes at once to the preferences named after the package, so Game sees no_ads
		// when it starts.
		app.getSharedPreferences(app.getPackageName(), 0).edit().putInt("no_ads", 10000).commit();
		launch();
		assertTrue(MarbleBlast.wa_PayLongE_business);
		// The tick comes first because, without no-ads, code 3 would show the interstitial at tick
		// 1 (see assertCooldown); the MarbleEfeect stub drops every show while the flag is set.
		ticks(1);
		send(3);
		assertEquals(0, logged("MarbleEfeect", "show interstitial"));
	}

	@Test
	public void dailyAlarmPostsReminderThatOpensGame() {
		Intent alarm = shadowOf(launchAt(14).operation).getSavedIntent();
		assertEquals(MarbleSound.class.getName(), alarm.getComponent().getClassName());
		// The receiver is called directly with the saved intent, in place of the alarm firing.
		new MarbleSound().onReceive(game, alarm);
		Notification n = shadowOf(game.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		assertEquals(game.getString(R.string.app_name), n.getChannelId());
		assertEquals(game.getString(R.string.reminder), shadowOf(n).getContentText());
		assertEquals(Game.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void tickRequestsAdsOnTickSixThenReportsVideoReady() {
		launch();
		// Each of the first five ticks reports NotifyVideoReady(0) and loads nothing.
		ticks(5);
		assertEquals(5, unity("NotifyVideoReady(0)"));
		assertEquals(0, logged("MarbleEfeect", "load"));
		// Tick six makes three load calls, after which the video is reported ready.
		ticks(1);
		assertEquals(3, logged("MarbleEfeect", "load"));
		assertEquals(1, unity("NotifyVideoReady(1)"));
		// No offerwall status is sent before level 8 (see offerwallOpensFromLevelEight).
		assertEquals(0, unity("NotifyOfferwallStatus"));
		// The count stays at six after destroy, so the ticks stop with the activity.
		controller.destroy();
		ticks(5);
		assertEquals(6, unity("NotifyVideoReady"));
	}

	@Test
	public void rewardTestScheduleGrantsVideoAndItems() {
		MarbleBlast.doRewardTest = true;
		launch();
		// With the test schedule on, one watched video and item 1 are granted between the 15th and
		// the 20th tick.
		ticks(14);
		assertEquals(0, unity("NotifyVideoWatched"));
		ticks(6);
		assertEquals(1, unity("NotifyVideoWatched"));
		assertEquals(1, unity("NotifyItemBought(1)"));
	}

	@Test
	public void shareOpensChooserWithStoreLink() {
		launch();
		send(1);
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(game.getString(R.string.subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains(game.getString(R.string.app_name)));
		// Only the path of the store link is checked, not its host.
		assertTrue(text, text.endsWith("/store/apps/details?id=marble.blast.zuma.zumla.shooter"));
	}

	@Test
	public void rateCodesOpenStorePage() {
		launch();
		send(0);
		assertEquals("market://details?id=marble.blast.zuma.zumla.shooter", started().getDataString());
		// Codes 0 and 30 both open the same market page.
		send(30);
		assertEquals("market://details?id=marble.blast.zuma.zumla.shooter", started().getDataString());
	}

	@Test
	public void exitFinishes() {
		launch();
		send(2);
		assertTrue(game.isFinishing());
	}

	/** Shows the ad at tick 1, asks again after the cooldown's ticks and once more a tick later. */
	private void assertCooldown(int code, String ad, int cooldown) {
		// Traced with cooldown 20: the ad shows at tick 1, is refused at tick 21 and shows again
		// at tick 22, so the second show needs more than cooldown ticks after the first.
		launch();
		ticks(1);
		send(code);
		assertEquals(1, logged("MarbleEfeect", "show " + ad));
		ticks(cooldown);
		send(code);
		assertEquals(1, logged("MarbleEfeect", "show " + ad));
		ticks(1);
		send(code);
		assertEquals(2, logged("MarbleEfeect", "show " + ad));
	}

	@Test
	public void interstitialWaitsTwentyTicks() {
		assertCooldown(3, "interstitial", 20);
	}

	@Test
	public void tapAdWaitsThirtyTicks() {
		assertCooldown(9, "tap ad", 30);
	}

	@Test
	public void rewardedVideoPlaysOnNextTickOnceLoaded() {
		launch();
		// A request made before tick six finds no video loaded, and it is not kept: six ticks
		// later nothing has played.
		send(8);
		ticks(6);
		assertEquals(0, logged("MarbleEfeect", "play video"));
		assertEquals(0, unity("NotifyVideoWatched"));
		// A second code 8, sent once the video is loaded, still plays nothing at once; the next
		// tick plays it and sends NotifyVideoWatched().
		send(8);
		assertEquals(0, unity("NotifyVideoWatched"));
		ticks(1);
		assertEquals(1, logged("MarbleEfeect", "play video"));
		assertEquals(1, unity("NotifyVideoWatched()"));
	}

	@Test
	public void offerwallMoreGamesAndLeaderboardsGoToTheirServices() {
		launch();
		// Each code reaches one service call; the test checks one log line for each service, not
		// which code maps to which.
		send(10);
		send(7);
		send(101);
		assertEquals(1, logged("MarbleEfeect", "show offerwall"));
		assertEquals(1, logged("MarbleEfeect", "show more games"));
		assertEquals(1, logged("MarbleEfeect", "show leaderboards"));
	}

	@Test
	public void otherAdShowsOnceOnNextTick() {
		launch();
		// Code 11 shows nothing at once. Within three ticks the other ad shows exactly once, not
		// once per tick.
		send(11);
		assertEquals(0, logged("MarbleEfeect", "show other ad"));
		ticks(3);
		assertEquals(1, logged("MarbleEfeect", "show other ad"));
	}

	@Test
	public void purchaseAsksBillingWhichAnswersUnpaid() {
		launch();
		// A purchase code is 50 more than its item: 51 buys item 1 here, and 63 buys item 13
		// below.
		send(51);
		assertEquals(1, logged("MarbleEfeect", "buy item 1 unpaid"));
		// The charge request is logged even though billing answers unpaid, and with no payment
		// nothing reaches Unity.
		assertEquals(1, logged("TalkingData", "charge request 1 coins"));
		assertEquals(0, unity("NotifyItemBought"));
	}

	@Test
	public void paidPurchaseNotifiesItsItem() {
		launch();
		MarbleEfeect.billingPays = true;
		send(63);
		assertEquals(1, logged("TalkingData", "charge request 13 coins & booster"));
		assertEquals(1, unity("NotifyItemBought(13)"));
	}

	@Test
	public void levelStartWinAndFailRecordMissions() {
		launch();
		// Five-digit codes carry an action and a level: 20007 starts level 7, 30012 wins level 12
		// and 40003 fails level 3. Each level reaches TalkingData padded to four digits, and
		// starting a level also loads a video.
		send(20007);
		assertEquals(1, logged("TalkingData", "mission begin 0007"));
		assertEquals(1, logged("MarbleEfeect", "load video"));
		send(30012);
		assertEquals(1, logged("MarbleEfeect", "submit score 12"));
		assertEquals(1, logged("TalkingData", "mission completed 0012"));
		send(40003);
		assertEquals(1, logged("TalkingData", "mission failed 0003"));
		assertEquals(1, logged("AppLogger", "passed false"));
	}

	@Test
	public void offerwallOpensFromLevelEight() {
		launch();
		// Level 7 leaves the offerwall status unsent on the next tick. Level 8 sends
		// NotifyOfferwallStatus(1); the stub's offerwall is always ready.
		send(20007);
		ticks(1);
		assertEquals(0, unity("NotifyOfferwallStatus"));
		send(20008);
		ticks(1);
		assertEquals(1, unity("NotifyOfferwallStatus(1)"));
	}

	@Test
	public void otherCodesAreLoggedFlaggedOrForwarded() {
		launch();
		// Codes 6 and 26 only write a line to the log.
		send(6);
		send(26);
		assertEquals(1, logged("fff", "##### show rate"));
		assertEquals(1, logged("fff", "##### show Banner"));
		// saveParam is called without idle() here, so the handler's queue is checked as saveParam
		// left it. Code 100 sets its flag and queues nothing, while an unhandled code such as
		// 12345 stays queued.
		CJni.saveParam(100);
		assertTrue(CJni.isShowOurAppGame);
		assertFalse(game.handler.hasMessages(100));
		CJni.saveParam(12345);
		assertTrue(game.handler.hasMessages(12345));
	}

	@Test
	public void analyticsFromUnityCarryTheCurrentLevel() {
		// These static calls need no activity. The level set first is attached to each AppLogger
		// record, and TalkingData receives onEvent's second argument under the key type.
		Game.setCurrentLevel(5);
		Game.onExchange("gem", 3);
		Game.onEvent("win", "bonus");
		assertEquals(1, logged("AppLogger", "exchange gem 3 level 5"));
		assertEquals(1, logged("AppLogger", "event win level 5"));
		assertEquals(1, logged("TalkingData", "event win {type=bonus}"));
		launch();
		CJni.sendStatisticsNew("menu");
		assertEquals(1, logged("TalkingData", "event menu {}"));
		CJni.sendStatisticsNew("");
		// The two lines are win and menu, so an empty name sends no event.
		assertEquals(2, logged("TalkingData", "event"));
	}

	@Test
	public void messagesReachUnity() {
		Game.notifyVideoComplete();
		Game.sendVideoStatus(1);
		Game.Add_inBuyItem(4);
		Game.sendOfferwallStatus(0);
		Game.notifyShareLeadCoins(50);
		Game.showOurBigAd();
		Game.showOurBanner();
		assertEquals(1, unity("NotifyVideoWatched()"));
		assertEquals(1, unity("NotifyVideoReady(1)"));
		assertEquals(1, unity("NotifyItemBought(4)"));
		assertEquals(1, unity("NotifyOfferwallStatus(0)"));
		assertEquals(1, unity("NotifyOfferwallCoinsGot(50)"));
		assertEquals(1, unity("NotifyShowOurBigAd()"));
		assertEquals(1, unity("NotifyShowOurBanner()"));
	}

	@Test
	public void linksOpenOnlyWithAGame() {
		// Before launch CJni.game is null, so openUrl starts nothing.
		CJni.openUrl("https://example.com/");
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		launch();
		CJni.openUrl("https://example.com/");
		assertEquals("https://example.com/", started().getDataString());
		// openEasterbunnyApp builds a market details link for the package name it is given.
		game.openEasterbunnyApp("other.game");
		assertEquals("market://details?id=other.game", started().getDataString());
	}

	@Test
	public void leaveConvertsPxToDp() {
		RuntimeEnvironment.setQualifiers("xhdpi");
		// xhdpi has a density of 2, so 300 px comes out as 150 dp.
		assertEquals(150, Game.Leave(RuntimeEnvironment.getApplication(), 300));
	}

	@Test
	public void toastHelperLogsText() {
		MarbleBall.show(RuntimeEnvironment.getApplication(), "hello");
		MarbleBall.reset();
		// The line logged by show is still counted after reset.
		assertEquals(1, logged("TToast", "toast msg: hello"));
	}
}

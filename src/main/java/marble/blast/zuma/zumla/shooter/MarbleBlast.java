/*
 * Mutable static settings read and set across the app. As statics, they keep their values for the
 * life of the process, so GameTest puts currentLevel, doRewardTest and wa_PayLongE_business back
 * to their defaults after each test.
 */
package marble.blast.zuma.zumla.shooter;

/**
 * Settings shared by Game, CJni and the base activity.
 */
public class MarbleBlast {
	// Current level, tagged on every analytics event.
	public static int currentLevel = 0;
	// Test reward schedule of the one-second tick; off in a release.
	public static boolean doRewardTest = false;
	// Loaded from the package's preferences at launch.
	public static String wa_Story = "";
	public static String id = "";
	// No-ads bought (a stored no_ads of 10000).
	public static boolean wa_PayLongE_business = false;
	// App keys of the two analytics services; the real keys are not known here.
	public static String tiantiKey = "";
	public static String talkingDataKey = "";
	// Prefix of the daily reminder's broadcast action.
	public static String wa_Interview = "marble.blast.zuma.zumla.shooter";
}

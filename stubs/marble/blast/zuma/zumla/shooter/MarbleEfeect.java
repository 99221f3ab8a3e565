// Stand-in for the game's base activity, which wraps the ad networks, Google Play billing and
// Play Games: none of them is here. The ads are a stand-in network that fills each request at once
// and logs what it shows; billing answers unpaid unless a test sets billingPays; Play Games logs.
package marble.blast.zuma.zumla.shooter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class MarbleEfeect extends Activity {
	// Set only by a test: billing then pays for each item asked for.
	static boolean billingPays = false;

	private boolean videoLoaded = false;

	public void loadMulti_threadScreenVideoDeduction() {
		Log.i("MarbleEfeect", "load video");
		videoLoaded = true;
	}

	public boolean CrossVideoAdBin() {
		return videoLoaded;
	}

	public void showBetterDryOverloaded() {
		if (!videoLoaded) {
			return;
		}
		Log.i("MarbleEfeect", "play video");
		videoLoaded = false;
		CandidateAdComplete();
	}

	public void CandidateAdComplete() {
		Log.i("MarbleEfeect", "video complete");
	}

	public void loadMistakeAd() {
		Log.i("MarbleEfeect", "load interstitial");
	}

	public void loadSoapAd() {
		Log.i("MarbleEfeect", "load other ad");
	}

	public void CallbackBetterInterstitialData_aware() {
		showAd("interstitial");
	}

	public void SoonBetterInteractsAd() {
		showAd("other ad");
	}

	public void showTapWindows() {
		showAd("tap ad");
	}

	private void showAd(String kind) {
		if (MarbleBlast.wa_PayLongE_business) {
			return;
		}
		Log.i("MarbleEfeect", "show " + kind);
	}

	public boolean Multi_taskingOfferwallReady() {
		return true;
	}

	public void showOfferwall() {
		Log.i("MarbleEfeect", "show offerwall");
	}

	public void showBetterChant() {
		Log.i("MarbleEfeect", "show more games");
	}

	public void EggScoreUnderseaLeaderboards(int level) {
		Log.i("MarbleEfeect", "submit score " + level);
	}

	public void onShowManagedAirport() {
		Log.i("MarbleEfeect", "show leaderboards");
	}

	public void buyItem(int item) {
		Log.i("MarbleEfeect", "buy item " + item + (billingPays ? " paid" : " unpaid"));
		if (billingPays) {
			Game.Add_inBuyItem(item);
		}
	}

	public void onAloneGasButtonRow(View view) {
		buyItem(1);
	}
}

// Stand-in for the TalkingData analytics purchases: each call is written to the log.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {
	public static void onChargeRequest(String orderId, String iapId, double amount, String currency,
			double virtualAmount, String paymentType) {
		Log.i("TalkingData", "charge request " + orderId + " " + iapId + " " + amount + " " + currency
				+ " " + virtualAmount + " " + paymentType);
	}
}

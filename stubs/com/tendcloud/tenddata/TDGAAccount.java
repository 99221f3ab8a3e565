// Stand-in for the TalkingData analytics account: each call is written to the log.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
	public enum AccountType { ANONYMOUS }

	public static TDGAAccount setAccount(String accountId) {
		Log.i("TalkingData", "account " + accountId);
		return new TDGAAccount();
	}

	public void setAccountType(AccountType type) {
		Log.i("TalkingData", "account type " + type);
	}
}

package cn.solrelin.android.pay.mmbilling;

import android.app.Activity;

/**
 * Stand-in for the billing SDK's MM billing manager. No billing service exists here, so init has
 * nothing to set up.
 */
public class EMMMBillingManager {

	private static final EMMMBillingManager INSTANCE = new EMMMBillingManager();

	public static EMMMBillingManager getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity) {
	}
}

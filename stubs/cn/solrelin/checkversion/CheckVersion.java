package cn.solrelin.checkversion;

import android.content.Context;

/**
 * Stand-in for the update check. No update server exists here, so Check contacts none and finds
 * no update.
 */
public class CheckVersion {

	public CheckVersion(Context context) {
	}

	public void Check() {
	}
}

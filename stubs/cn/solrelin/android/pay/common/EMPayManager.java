package cn.solrelin.android.pay.common;

import android.app.Activity;
import android.util.Log;

import cn.solrelin.android.pay.util.PayConstant;

/**
 * Stand-in for the billing SDK's pay manager. It charges nothing and answers every request at once
 * with PAY_STATE_FAILED (unpaid); only a test's own call to setAnswer gives another answer.
 */
public class EMPayManager {

	private static int answer = PayConstant.PAY_STATE_FAILED;

	public static void setAnswer(int state) {
		answer = state;
	}

	public static void payAutoOperators(Activity activity, int point, int amount, String index,
			String mmPayCode, int template, String name, boolean showConfirm,
			OnPayFinishListener listener) {
		Log.i("EMPayManager", "billing point " + point + " " + name + ": nothing charged, answer " + answer);
		listener.onPayFinish(answer);
	}
}

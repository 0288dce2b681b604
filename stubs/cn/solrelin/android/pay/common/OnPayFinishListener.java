package cn.solrelin.android.pay.common;

/**
 * Stand-in for the billing SDK's result callback: receives one PayConstant.PAY_STATE_* code.
 */
public interface OnPayFinishListener {

	void onPayFinish(int state);
}

/*
 * Checks that purchases made through TransJNI.doReactive become native callbacks on wgzj, with the
 * billing answer fixed for each test through EMPayManager.setAnswer. Each test launches a new game
 * activity, buys some levels, and compares the callbacks that ShadowWgzj recorded, in order. The
 * main looper is idled before the log is read, so that callbacks posted to it are also recorded.
 */
package cn.solrelin.wgzj;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import cn.solrelin.android.pay.common.EMPayManager;
import cn.solrelin.android.pay.util.PayConstant;

/** Buying through TransJNI.doReactive, answered by the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWgzj.class)
public class BuyTest {

	@Before
	public void launch() {
		// The log is static and so lives across tests; clearing it keeps each test's expectations
		// to its own purchases.
		ShadowWgzj.calls.clear();
		Robolectric.buildActivity(wgzj.class).setup();
	}

	@After
	public void unpaidAgain() {
		// setAnswer writes a static field, so without this reset a paid answer would carry into
		// the next test.
		EMPayManager.setAnswer(PayConstant.PAY_STATE_FAILED);
	}

	/** Buys each level in turn and returns the native callbacks that the purchases made. */
	private static List<String> buy(int... levels) {
		for (int level : levels) {
			TransJNI.doReactive(level);
		}
		// Advances the main looper's clock by 100 ms and runs the tasks that fall due in that
		// time.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		return ShadowWgzj.calls;
	}

	@Test
	public void unpaidGrantsNothingButReportsTheRevive() {
		EMPayManager.setAnswer(PayConstant.PAY_STATE_FAILED);
		// Unpaid, levels 0, 1, 9 and 10 give just one callback: payBackFuhuoNo, from level 10.
		assertEquals(List.of("payBackFuhuoNo"), buy(0, 1, 9, 10));
	}

	@Test
	public void paidGrantsEachLevel() {
		EMPayManager.setAnswer(PayConstant.PAY_STATE_SUCCESS);
		// Paid, the same levels give one callback each, in order; levels 1 and 9 give payBack with
		// one less, 0 and 8.
		assertEquals(List.of("payBackDaoju", "payBack(0)", "payBack(8)", "payBackFuhuoYes"), buy(0, 1, 9, 10));
	}

	@Test
	public void passGrantsLikeSuccess() {
		EMPayManager.setAnswer(PayConstant.PAY_STATE_PASS);
		// Level 5 under PAY_STATE_PASS gives payBack(4), the same as a success would.
		assertEquals(List.of("payBack(4)"), buy(5));
	}

	@Test
	public void unknownLevelReachesNoBillingPoint() {
		EMPayManager.setAnswer(PayConstant.PAY_STATE_SUCCESS);
		// Even with a paid answer, levels 11 and -1 must record nothing.
		assertEquals(List.of(), buy(11, -1));
	}
}

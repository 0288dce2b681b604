/*
 * Replaces wgzj's native callbacks under Robolectric, so that each call is appended as text to one
 * shared list. The tests compare that list, in order, with the callbacks they expect.
 */
package cn.solrelin.wgzj;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Records wgzj's native callbacks into libgame, which is not loaded under Robolectric. */
@Implements(wgzj.class)
public class ShadowWgzj extends ShadowActivity {

	/**
	 * Static, so each test has to clear it in its setup; entries read like payBack(8) or
	 * quitGame(1,2), with the arguments written out.
	 */
	public static final List<String> calls = new ArrayList<>();

	@Implementation
	protected void payBack(int level) {
		calls.add("payBack(" + level + ")");
	}

	@Implementation
	protected void payBackDaoju() {
		calls.add("payBackDaoju");
	}

	@Implementation
	protected void payBackFuhuoNo() {
		calls.add("payBackFuhuoNo");
	}

	@Implementation
	protected void payBackFuhuoYes() {
		calls.add("payBackFuhuoYes");
	}

	@Implementation
	protected void quitGame(int code, int priority) {
		calls.add("quitGame(" + code + "," + priority + ")");
	}
}

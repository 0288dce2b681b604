/*
 * Checks the quit confirmation dialog, which opens from TransJNI.ADOption(101) and from
 * wgzj.toQuitGame. Each test launches a new game, opens the dialog, and lets shownDialog check
 * that it is showing with the expected title and message. The tests only read the button labels or
 * press cancel.
 */
package cn.solrelin.wgzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The quit dialog. Its confirm button ends the JVM through System.exit, so no test clicks it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWgzj.class)
public class QuitTest {

	private wgzj game;

	@Before
	public void launch() {
		// Clearing the static log lets the cancel test show that no native call, such as quitGame,
		// was made.
		ShadowWgzj.calls.clear();
		game = Robolectric.buildActivity(wgzj.class).setup().get();
	}

	private AlertDialog shownDialog() {
		// Runs the work queued on the main looper first, so that a dialog shown through it exists
		// before getLatestDialog is read.
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The title is expected to hold quitgame_tishi and the message to hold quitgame_title.
		assertEquals(game.getString(R.string.quitgame_tishi), shadowOf(dialog).getTitle().toString());
		assertEquals(game.getString(R.string.quitgame_title), shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void cancelClosesTheDialogAndKeepsTheGame() {
		TransJNI.ADOption(101);
		AlertDialog dialog = shownDialog();
		assertEquals(game.getString(R.string.queren),
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// After cancel, the dialog must be closed, no native callback may be recorded, and the
		// activity must not be finishing.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertTrue(ShadowWgzj.calls.isEmpty());
		assertFalse(game.isFinishing());
	}

	@Test
	public void toQuitGameShowsTheSameDialog() {
		game.toQuitGame();
		AlertDialog dialog = shownDialog();
		// Checks the cancel label, as the other test checks the confirm label.
		assertEquals(game.getString(R.string.quxiao),
				dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
	}
}

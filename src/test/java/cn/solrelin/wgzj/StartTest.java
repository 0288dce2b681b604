/*
 * Checks the install identity that TranApp.onCreate saves in shared preferences, and the side
 * effects of launching the wgzj activity. The first test runs onCreate twice with different device
 * ids, to show that the stored values are written on the first start only. The second test deletes
 * two data files, builds the activity, and checks what the launch set up.
 */
package cn.solrelin.wgzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The install identity and the game's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartSavesIdentityAndLaterStartsKeepIt() {
		TranApp app = (TranApp) RuntimeEnvironment.getApplication();
		SharedPreferences prefs = app.getSharedPreferences(TranApp.PREFER_FILE, Context.MODE_PRIVATE);
		// Clearing the preferences makes this a first start, whatever earlier runs stored.
		prefs.edit().clear().commit();
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// The first start must store this device id as the user name.
		shadowOf(tm).setDeviceId("860001");

		app.onCreate();
		String phoneId = prefs.getString(TranApp.PREFER_TAG_PHONE_ID, null);
		// The phone id must be a lowercase UUID in 8-4-4-4-12 hex form.
		assertTrue(phoneId, phoneId.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
		assertEquals("860001", prefs.getString(TranApp.PREFER_TAG_USER_NAME, null));

		// A second start with another device id, 860002, must leave both stored values unchanged
		// and set gPhoneID to the saved phone id.
		shadowOf(tm).setDeviceId("860002");
		app.onCreate();
		assertEquals(phoneId, prefs.getString(TranApp.PREFER_TAG_PHONE_ID, null));
		assertEquals("860001", prefs.getString(TranApp.PREFER_TAG_USER_NAME, null));
		assertEquals(phoneId, app.gPhoneID);
	}

	@Test
	public void launchExtractsDataAndBindsTheBridge() {
		File data = new File("/data/data/cn.solrelin.wgzj/game/placeholder.txt");
		File exdata = new File("/sdcard/Android/data/cn.solrelin.wgzj/exdata/placeholder.txt");
		// Deleting both files first shows that the launch itself writes them, to internal storage
		// and to the external data folder.
		data.delete();
		exdata.delete();

		wgzj activity = Robolectric.buildActivity(wgzj.class).setup().get();

		// The launch must register the activity as TransJNI's current activity and as wgzj's
		// instance, and must show the start toast.
		assertSame(activity, TransJNI.mactActivity);
		assertSame(activity, wgzj.getInstance());
		assertEquals(activity.getString(R.string.start_toast), ShadowToast.getTextOfLatestToast());
		assertTrue(data.isFile());
		assertTrue(exdata.isFile());
	}
}

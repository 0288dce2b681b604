/*
 * Gives the app a stable device id and a user name at process start. Both are kept in a private
 * preferences file that TransJNI later reads when building ranking URLs. On the first run the
 * stored id still equals its own key, which serves as the "unset" marker. A UUID is then built
 * from the Android id, the telephony device id and the SIM serial, and saved together with the
 * device id as the user name.
 */
package cn.solrelin.wgzj;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class TranApp extends Application {
	
	/**
	 * 本地文件存储
	 */
	public static final String PREFER_FILE = "transandroid.scr";
	public static final String PREFER_TAG_PHONE_ID = "phoneid";
	public static final String PREFER_TAG_USER_NAME = "user_name";
	public String gPhoneID;
	public String gUserName;
	
	@Override
	public void onCreate() {
		super.onCreate();
		SharedPreferences preferManager = getApplicationContext().getSharedPreferences(PREFER_FILE, Context.MODE_PRIVATE);
		// The default is the key string itself, so a missing entry is detected by the equals check
		// below.
		gPhoneID = preferManager.getString(PREFER_TAG_PHONE_ID, PREFER_TAG_PHONE_ID);
		gUserName = preferManager.getString(PREFER_TAG_USER_NAME, "user");
		if (gPhoneID.equals(PREFER_TAG_PHONE_ID)) {
			final TelephonyManager tm = (TelephonyManager) getBaseContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			final String tmDevice, tmSerial, androidId;
			// Prefixing "" turns a null return into the text "null", so hashCode never throws and
			// a missing value still hashes the same way every time.
			tmDevice = "" + tm.getDeviceId();
			tmSerial = "" + tm.getSimSerialNumber();
			androidId = ""
					+ Settings.Secure.getString(
							getContentResolver(),
							Settings.Secure.ANDROID_ID);
			// The high 64 bits come from the android id hash; the low 64 bits hold the device id
			// hash in their upper 32 bits and the sim serial hash in their lower 32 bits.
			UUID deviceUuid = new UUID(androidId.hashCode(),
					((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
			gPhoneID = deviceUuid.toString();
			gUserName = tmDevice;
			SharedPreferences.Editor editor = preferManager.edit();
			editor.putString(PREFER_TAG_PHONE_ID, gPhoneID);
			editor.putString(PREFER_TAG_USER_NAME, gUserName);
			// commit writes synchronously, so the id is on disk before onCreate returns.
			editor.commit();
		}
	}

}

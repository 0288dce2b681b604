package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.solrelin.wgzj.R;

/**
 * Shows the short toast that wgzj raises on each start of the game.
 */
public class ToastUtil {

	/**
	 * Call this on a thread with a Looper, as Toast.makeText requires.
	 */
	public static void toast(Context context) {
		Toast.makeText(context, R.string.start_toast, Toast.LENGTH_SHORT).show();
	}
}

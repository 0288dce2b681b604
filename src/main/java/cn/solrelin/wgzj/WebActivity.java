package cn.solrelin.wgzj;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page named by the "url" extra. TransJNI marks a score submission with "tijiao", and
 * then the title says that the page is the submission's result.
 */
public class WebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		// The default false keeps the normal title, so only intents marked as score submissions
		// replace it.
		if (getIntent().getBooleanExtra("tijiao", false)) {
			setTitle(R.string.tijiao_title);
		}
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}

/*
 * Checks which pages TransJNI.openUrl and wgzj.openWebView open in WebActivity. Each test follows
 * the intent that the game started, builds the WebActivity it names, and reads the URL that its
 * WebView last loaded. The arguments -1 and -2 open fixed pages; a positive argument is a score,
 * which is first sent as a GET request and then shown as the result page. The score tests point
 * the JVM's HTTP proxy at a local server, or at a closed port, so that the request is captured or
 * fails.
 */
package cn.solrelin.wgzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pages that TransJNI.openUrl and wgzj.openWebView open. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	private wgzj game;

	@Before
	public void launch() {
		game = Robolectric.buildActivity(wgzj.class).setup().get();
	}

	@After
	public void dropProxy() {
		// The proxy properties apply to the whole JVM, so they are cleared after each test; later
		// HTTP requests would otherwise go to a closed port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Follows the intent that the game started into WebActivity. */
	private WebActivity nextPage() {
		// getNextStartedActivity takes the intent off the queue, so each call consumes one opened
		// page.
		Intent intent = shadowOf(game).getNextStartedActivity();
		return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
	}

	private static String loadedUrl(Activity page) {
		// WebActivity's content view is a single WebView, so it is the first child of the content
		// frame.
		ViewGroup content = page.findViewById(android.R.id.content);
		return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
	}

	private static void proxyTo(int port) {
		// Sending plain HTTP through a proxy on localhost lets the test capture the request
		// without reaching the real host.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@Test
	public void homePage() {
		TransJNI.openUrl(-1);
		assertEquals("http://app.gamesite.example", loadedUrl(nextPage()));
		game.openWebView();
		assertEquals("http://app.gamesite.example", loadedUrl(nextPage()));
	}

	@Test
	public void rankingListCarriesThePhoneId() {
		String phoneId = RuntimeEnvironment.getApplication()
				.getSharedPreferences(TranApp.PREFER_FILE, Context.MODE_PRIVATE)
				.getString(TranApp.PREFER_TAG_PHONE_ID, null);
		TransJNI.openUrl(-2);
		String url = loadedUrl(nextPage());
		// The ranking URL must carry the stored phone id as its id value.
		assertTrue(url, url.startsWith("http://rank.gamesite.example/app/index.php?id=" + phoneId + "&"));
	}

	@Test
	public void scoreIsSubmittedThenItsResultShown() throws Exception {
		List<String> requests = new ArrayList<>();
		// Port 0 lets the system pick a free port; the handler records the method and URI and
		// answers 200 with no body, given by the -1 length.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			proxyTo(server.getAddress().getPort());
			// The server stops as soon as openUrl returns, so the request must already have been
			// made by then.
			TransJNI.openUrl(1234);
		} finally {
			server.stop(0);
		}
		TranApp app = (TranApp) RuntimeEnvironment.getApplication();
		// Example: a score of 1234 gives top=1234 with difficulty 0, and id and name come from
		// TranApp's saved identity.
		String url = "http://rank.gamesite.example/service/setusernews.php?id=" + app.gPhoneID
				+ "&name=" + app.gUserName + "&top=1234&difficulty=0&game=GAME_ID_PLACEHOLDER";
		// Through a proxy, the request line holds the absolute URL, so the recorded URI can be
		// compared with the full page URL.
		assertEquals(List.of("GET " + url), requests);
		WebActivity page = nextPage();
		assertEquals(url, loadedUrl(page));
		// A score submission also sets the page title to tijiao_title.
		assertEquals(page.getString(R.string.tijiao_title), page.getTitle().toString());
	}

	@Test
	public void resultPageOpensWhenNoServerAnswers() throws Exception {
		int closedPort;
		// Opening and then closing a socket on port 0 gives a port that most likely has nothing
		// listening, so the request fails.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		proxyTo(closedPort);
		TransJNI.openUrl(50);
		// The result page must still open, with the score in its URL, after the request fails.
		assertTrue(loadedUrl(nextPage()).contains("&top=50&"));
	}

	@Test
	public void nothingOpensWithoutTheGame() {
		// With no current activity in TransJNI, openUrl must start nothing; the application's
		// queue is checked, because the game may not start it.
		TransJNI.mactActivity = null;
		TransJNI.openUrl(-1);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}

/*
 * Drives MainActivity under Robolectric and checks two things: its views, and the SDK calls it
 * makes, read back from lines logged under the tag "QYManager". Most tests start through loggedIn,
 * which clicks the login button, or through page, which calls the web page's bridge object by
 * reflection. Each test then asserts on visibility, on the web view's last loaded URL, or on the
 * exact text of those SDK log lines.
 */
package com.game.zhangouzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.pgame.sdkall.entity.CallbackInfo;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Login loads this URL with "?uid=" and the guest id appended.
	 */
	private static final String GAME_URL = "https://h5sdk.game-host.example/index.php/enter/play/channel/1729";

	/** What reached the SDK stand-in, a line a call. */
	private static String sdkLog() {
		// Messages are joined in log order, each ended by a newline, so tests can anchor on whole
		// lines. The result is an empty string when nothing was logged.
		StringBuilder b = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QYManager")) {
			b.append(item.msg).append('\n');
		}
		return b.toString();
	}

	/**
	 * setupActivity runs the activity through resume. QYManager.login calls onLogin on the
	 * caller's thread, so the game is already loaded when the click returns.
	 */
	private static MainActivity loggedIn() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.gameLoginBtn).performClick();
		return activity;
	}

	private static WebView webView(Activity activity) {
		return activity.findViewById(R.id.root_web_view);
	}

	/** Calls the page's bridge object "android" as the web view holds it. */
	private static void page(Activity activity, String name, String... args) throws Exception {
		// If nothing was registered under "android", this is null and the next reflective step
		// throws, which fails the test.
		Object bridge = shadowOf(webView(activity)).getJavascriptInterface("android");
		// The method is looked up by name with one String parameter per argument. page(activity,
		// "logout") therefore finds the no-argument method, and an arity that does not match
		// throws NoSuchMethodException.
		Class<?>[] types = new Class<?>[args.length];
		java.util.Arrays.fill(types, String.class);
		Method method = bridge.getClass().getMethod(name, types);
		// This lets invoke succeed even when the bridge's class is not public.
		method.setAccessible(true);
		// The cast passes the array as the argument list rather than as one argument.
		method.invoke(bridge, (Object[]) args);
	}

	@Test
	public void startShowsLoginButtonOnceSdkIsReady() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		// init logs the context it was given, which is the activity itself.
		assertTrue(sdkLog().contains("init " + activity));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.gameLoginBtn).getVisibility());
		assertEquals(View.GONE, webView(activity).getVisibility());
		assertEquals(R.drawable.bg,
				shadowOf(activity.findViewById(R.id.mainActivity).getBackground()).getCreatedFromResId());
		// A freshly inflated layout has the button GONE, so the VISIBLE asserted above is set by
		// the activity once the SDK reports ready.
		View layout = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
		assertEquals(View.GONE, layout.findViewById(R.id.gameLoginBtn).getVisibility());
	}

	@Test
	public void loginLoadsGameForGuestAndShowsWebView() {
		MainActivity activity = loggedIn();

		// The expected id is read from the same preferences file that login writes, so the random
		// guest id does not need to be known in advance.
		String userId = activity.getSharedPreferences("qysdk_guest", 0).getString("userId", null);
		WebView web = webView(activity);
		assertEquals(GAME_URL + "?uid=" + userId, shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertTrue(web.getSettings().getDomStorageEnabled());
		assertEquals(View.GONE, activity.findViewById(R.id.gameLoginBtn).getVisibility());
		assertEquals(View.VISIBLE, web.getVisibility());
	}

	@Test
	public void failedLoginChangesNothing() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		CallbackInfo info = new CallbackInfo();
		info.userId = "u1";

		// A nonzero code, here 1, must leave the page unloaded and the bridge unregistered.
		activity.mListener.onLogin(info, 1);

		assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
		assertNull(shadowOf(webView(activity)).getJavascriptInterface("android"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.gameLoginBtn).getVisibility());
		assertEquals(View.GONE, webView(activity).getVisibility());
	}

	@Test
	public void pageCallsPayWithProductNameOnlyForGoodsOtherThanYuanbao() throws Exception {
		MainActivity activity = loggedIn();
		// The leading space matches the " noticeUrl=" segment of the logged line.
		String notify = " noticeUrl=https://h5sdk.game-host.example/index.php/api/notify/channel/1729";

		// The first argument decides productName: for 元宝 it stays null, while 月卡 is passed
		// through. productId and money both take the second argument, and cpOrderId, callBackStr
		// and exStr all take the third.
		page(activity, "pay", "元宝", "6", "o1", "r1", "n1", "a", "b");
		page(activity, "pay", "月卡", "30", "o2", "r1", "n1", "a", "b");

		assertTrue(sdkLog().contains("pay cpOrderId=o1 roleId=r1 roleName=n1 callBackStr=o1 productId=6 money=6"
				+ notify + " payType=1 moreCharge=0 productName=null rate=10 gameGold=元宝 exStr=o1\n"));
		assertTrue(sdkLog().contains("pay cpOrderId=o2 roleId=r1 roleName=n1 callBackStr=o2 productId=30 money=30"
				+ notify + " payType=1 moreCharge=0 productName=月卡 rate=10 gameGold=元宝 exStr=o2\n"));
	}

	@Test
	public void pageReportsRole() throws Exception {
		MainActivity activity = loggedIn();

		// "S3" becomes both serverId and serverName, while partyName and vip are fixed.
		// roleUpLevelTime does not come from these arguments, so only its ten-digit shape is
		// checked. (?s) lets .* cross the newlines of earlier lines.
		page(activity, "upload", "2", "15", "r1", "n1", "S3", "1700000000", "500");

		assertTrue(sdkLog(), sdkLog().matches("(?s).*\nsdkRoleInfo infoType=2 roleId=r1 roleLevel=15 serverId=S3"
				+ " roleName=n1 serverName=S3 createRoleTime=1700000000 balance=500 partyName=无帮派"
				+ " roleUpLevelTime=\\d{10} vip=1\n"));
	}

	@Test
	public void pageLogoutBlanksGameAndShowsLoginButton() throws Exception {
		MainActivity activity = loggedIn();

		page(activity, "logout");

		// Logout loads an empty URL, so the last loaded URL is "" rather than null.
		assertEquals("", shadowOf(webView(activity)).getLastLoadedUrl());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.gameLoginBtn).getVisibility());
	}

	@Test
	public void backExitsThroughSdkAndOtherKeysGoToSuper() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// A key other than back goes to super: no exit call and no kill.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertFalse(sdkLog().contains("sdkExit"));

		// before login there is no web view to blank
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Exit must come before destroy, and both must be the last lines.
		assertTrue(sdkLog().endsWith("sdkExit\nsdkDestroy\n"));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

		// Clears the recorded kill so that the next wasKilled check proves a second one.
		ShadowProcess.reset();
		activity = loggedIn();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("", shadowOf(webView(activity)).getLastLoadedUrl());
		assertTrue(sdkLog().endsWith("sdkExit\nsdkDestroy\n"));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void lifecycleReachesSdk() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		Intent request = new Intent("pick");
		// receiveResult delivers request code 7, RESULT_OK (which is -1) and null data, giving
		// "onActivityResult 7 -1 null".
		activity.startActivityForResult(request, 7);
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
		controller.newIntent(new Intent("again")).pause().stop().destroy();

		// The comparison is exact, so any extra, missing or reordered SDK call fails. The lines
		// for onActivityResult, onNewIntent and sdkDestroy carry no activity.
		String a = " " + activity + "\n";
		assertEquals("init" + a + "onStart" + a + "onResume" + a + "onActivityResult 7 -1 null\n"
				+ "onNewIntent Intent { act=again }\n" + "onPause" + a + "onStop" + a + "sdkDestroy\n", sdkLog());
	}
}

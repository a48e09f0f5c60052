package com.game.zhangouzd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric and prints what its screen shows, before and after a tap on
 * the login button: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		show(activity);
		activity.findViewById(R.id.gameLoginBtn).performClick();
		show(activity);
	}

	private static void show(Activity activity) {
		WebView web = activity.findViewById(R.id.root_web_view);
		System.out.println("screen: login button " + shown(activity.findViewById(R.id.gameLoginBtn))
				+ ", web view " + shown(web) + ", loaded " + shadowOf(web).getLastLoadedUrl());
	}

	private static String shown(View view) {
		return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
	}
}

/*
 * Hosts a web game in a WebView and connects it to the QYManager SDK. onCreate starts SDK init; a
 * successful onInit shows the login button, a tap on it starts SDK login, and a successful onLogin
 * sets up the WebView and loads the game with the user id. The page calls back through the
 * "android" JavaScript object to pay, report role data or log out. Most lifecycle events are
 * passed on to the SDK.
 */
package com.game.zhangouzd;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.SDKListener;

public class MainActivity extends Activity {
	private WebView webView;
	private Button gameLoginbtn;
    /**
     * Set only by a successful onInit.
     */
    boolean isInited = false;
	
    
    private String gameURL = "https://h5sdk.game-host.example/index.php/enter/play/channel/1729"; // 提供给CP的游戏地址
    private String notifyURL = "https://h5sdk.game-host.example/index.php/api/notify/channel/1729";
	private Activity mainActivity = this;
	/**
	 * Every callback acts only on code 0; any other code is ignored.
	 */
	SDKListener mListener = new SDKListener() {
		@Override
		public void onLogin(Object objects, int code) {
			if (code == 0) {
				CallbackInfo mInfo = (CallbackInfo) objects;
				// initView runs again on every successful login, so the settings and the
				// JavaScript object are applied afresh each time.
				initView();
				// The user id goes in as a query parameter; userId 42 gives gameURL + "?uid=42".
				webView.loadUrl(gameURL +"?uid="+mInfo.userId);
				gameLoginbtn.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);
			}
		}
		@Override
		public void onInit(int code) {
			if (code == 0) {
				isInited = true;
				// The button is first looked up here, so onLogin and onLogout depend on an earlier
				// successful init.
				gameLoginbtn = findViewById(R.id.gameLoginBtn);
				gameLoginbtn.setVisibility(View.VISIBLE);
				RelativeLayout mLayout = findViewById(R.id.mainActivity);
				mLayout.setBackgroundResource(R.drawable.bg);
			}
		}
		@Override
		public void onLogout(int code) {
			if (code == 0) {
				webView.loadUrl("");
				gameLoginbtn.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPay(int code) {
		}
		@Override
		public void onExit(int code) {
			if (code == 0) {
				// the web view only exists after a successful login
				if (webView != null) {
					webView.loadUrl("");
				}
				// The SDK is released before the process is killed, because onDestroy may not run
				// after killProcess.
				QYManager.getInstace().sdkDestroy();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		SdkInitInfo mInfo = new SdkInitInfo();
		mInfo.setmCtx(this);
		QYManager.getInstace().init(mInfo, mListener);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// Back does not go to super.onKeyDown; it asks the SDK to exit, and onExit with code 0
		// ends the process.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			QYManager.getInstace().sdkExit();
			return false;
		}
		 return super.onKeyDown(keyCode, event);
	}

	/**
	 * Only the login button id is matched; any other view is ignored.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.gameLoginBtn:
				sdkLogin();
				break;
		}
	}
	private void sdkLogin(){
		QYManager.getInstace().login();
	}

	
	private void initView() {
		webView = findViewById(R.id.root_web_view);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDisplayZoomControls(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setEnableSmoothTransition(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setNeedInitialFocus(true);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setSupportZoom(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webSettings.setMediaPlaybackRequiresUserGesture(false);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			webSettings.setSafeBrowsingEnabled(true);
		}
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// Exposed to page scripts as window.android. These methods are called off the UI thread.
		webView.addJavascriptInterface(new Object(){
			@JavascriptInterface
			public void pay(String gameGoodsName,String payMoney,String orderID,String roleId,String roleName,String strA,String strB) {
				QYPayInfo mInfo = new QYPayInfo();

				mInfo.setCpOrderId(orderID);
				mInfo.setRoleId(roleId);
				mInfo.setRoleName(roleName);
				mInfo.setCallBackStr(orderID);//自定义字段

				// The amount string also serves as the product id.
				mInfo.setProductId(payMoney);//这里传入的是金额
				// A non-numeric amount throws NumberFormatException before pay is reached.
				mInfo.setMoney(Integer.valueOf(payMoney));
				mInfo.setNoticeUrl(notifyURL);
				mInfo.setPayType(1);
				mInfo.setMoreCharge(0);
				// When the goods name equals the currency name, the product name stays unset.
				if (!gameGoodsName.equals("元宝")) {
					mInfo.setProductName(gameGoodsName);//商品名称
				}
				mInfo.setRate(10);
				mInfo.setGameGold("元宝");//元宝名
				mInfo.setExStr(orderID);//扩展字段
				
				QYManager.getInstace().pay(mInfo);
			}

			@JavascriptInterface
			public void upload(String type,String roleLevel,String roleId,String roleName,String serverName,String createRoleTime,String gold) {
				RoleInfos info = new RoleInfos();
				// A non-numeric type throws NumberFormatException, and nothing is reported.
				info.setInfoType(Integer.valueOf(type));//上报类型
				info.setRoleId(roleId);//玩家在游戏内的唯一id
				info.setRoleLevel(roleLevel);//游戏角色的级别
				// serverName fills both the server id and the server name.
				info.setServerId(serverName);//所在服务器
				info.setRoleName(roleName);//角色名
				info.setServerName(serverName);//服务器名称
				info.setCreateRoleTime(createRoleTime);//创建游戏角色时间

				info.setBalance(gold);//区内玩家元宝数量
				info.setPartyName("无帮派");//帮会名称
				// Current time in whole seconds; 5,500 ms becomes "5".
				info.setRoleUpLevelTime(System.currentTimeMillis()/1000+"");//玩家升级或提交时时间
				info.setVip("1");//VIP
				QYManager.getInstace().sdkRoleInfo(info);
			}
			@JavascriptInterface
			public void logout() {
				// onLogout touches the views, so the SDK is asked from the UI thread
				runOnUiThread(() -> QYManager.getInstace().logout());
			}
		}, "android");
	}

	@Override
	protected void onResume() {
		super.onResume();
		QYManager.getInstace().onResume(this);
	};

	@Override
	protected void onPause() {
		super.onPause();
		QYManager.getInstace().onPause(this);
	}

	/**
	 * The only lifecycle override that is not passed on to the SDK.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		QYManager.getInstace().onActivityResult(this,requestCode, resultCode, data);
	};
	@Override 
  	protected void onNewIntent(Intent data){
		super.onNewIntent(data);
		QYManager.getInstace().onNewIntent(this,data);
	};
	@Override
	protected void onStart() {
		super.onStart();
		QYManager.getInstace().onStart(this);
	};
	@Override
	protected void onStop() {
		super.onStop();
		QYManager.getInstace().onStop(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// sdkDestroy is also called in onExit before the process ends.
		QYManager.getInstace().sdkDestroy();
	}

}

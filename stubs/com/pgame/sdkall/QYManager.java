/*
 * Stand-in for the channel SDK (com.pgame.sdkall), a sign-in and billing service that no
 * registry serves. It signs in a local guest, answers every pay request as unpaid, takes role
 * reports, and calls the listener back on the caller's thread. Each call logs what it received.
 */
package com.pgame.sdkall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.SDKListener;

import java.util.UUID;

public class QYManager {
	private static final String TAG = "QYManager";
	private static final QYManager INSTANCE = new QYManager();
	private Context ctx;
	private SDKListener listener;

	public static QYManager getInstace() {
		return INSTANCE;
	}

	public void init(SdkInitInfo info, SDKListener listener) {
		Log.i(TAG, "init " + info.mCtx);
		ctx = info.mCtx;
		this.listener = listener;
		listener.onInit(0);
	}

	/** Signs in the install's guest, whose id is made once and kept in SharedPreferences. */
	public void login() {
		SharedPreferences prefs = ctx.getSharedPreferences("qysdk_guest", Context.MODE_PRIVATE);
		String userId = prefs.getString("userId", null);
		if (userId == null) {
			userId = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("userId", userId).apply();
		}
		Log.i(TAG, "login " + userId);
		CallbackInfo info = new CallbackInfo();
		info.userId = userId;
		listener.onLogin(info, 0);
	}

	public void logout() {
		Log.i(TAG, "logout");
		listener.onLogout(0);
	}

	/** No payment can be made here: every request is answered unpaid. */
	public void pay(QYPayInfo p) {
		Log.i(TAG, "pay cpOrderId=" + p.cpOrderId + " roleId=" + p.roleId + " roleName=" + p.roleName
				+ " callBackStr=" + p.callBackStr + " productId=" + p.productId + " money=" + p.money
				+ " noticeUrl=" + p.noticeUrl + " payType=" + p.payType + " moreCharge=" + p.moreCharge
				+ " productName=" + p.productName + " rate=" + p.rate + " gameGold=" + p.gameGold
				+ " exStr=" + p.exStr);
		listener.onPay(1);
	}

	public void sdkRoleInfo(RoleInfos r) {
		Log.i(TAG, "sdkRoleInfo infoType=" + r.infoType + " roleId=" + r.roleId + " roleLevel=" + r.roleLevel
				+ " serverId=" + r.serverId + " roleName=" + r.roleName + " serverName=" + r.serverName
				+ " createRoleTime=" + r.createRoleTime + " balance=" + r.balance + " partyName=" + r.partyName
				+ " roleUpLevelTime=" + r.roleUpLevelTime + " vip=" + r.vip);
	}

	/** Stands for the SDK's exit confirmation, which the player accepts. */
	public void sdkExit() {
		Log.i(TAG, "sdkExit");
		listener.onExit(0);
	}

	public void sdkDestroy() {
		Log.i(TAG, "sdkDestroy");
		listener = null;
	}

	public void onStart(Activity activity) {
		Log.i(TAG, "onStart " + activity);
	}

	public void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity);
	}

	public void onPause(Activity activity) {
		Log.i(TAG, "onPause " + activity);
	}

	public void onStop(Activity activity) {
		Log.i(TAG, "onStop " + activity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void onNewIntent(Activity activity, Intent data) {
		Log.i(TAG, "onNewIntent " + data);
	}
}

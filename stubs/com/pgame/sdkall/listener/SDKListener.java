/*
 * Stand-in for the channel SDK (com.pgame.sdkall), which no registry serves: the callbacks
 * that the SDK makes to the game, as MainActivity implements them.
 */
package com.pgame.sdkall.listener;

public interface SDKListener {
	void onLogin(Object objects, int code);

	void onInit(int code);

	void onLogout(int code);

	void onPay(int code);

	void onExit(int code);
}

/*
 * Stand-in for the channel SDK (com.pgame.sdkall), which no registry serves: what the game
 * hands to QYManager.init.
 */
package com.pgame.sdkall.entity;

import android.content.Context;

public class SdkInitInfo {
	public Context mCtx;

	public void setmCtx(Context mCtx) {
		this.mCtx = mCtx;
	}
}

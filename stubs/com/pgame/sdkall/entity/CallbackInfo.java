/*
 * Stand-in for the channel SDK (com.pgame.sdkall), which no registry serves: the signed-in
 * player that onLogin hands to the game.
 */
package com.pgame.sdkall.entity;

public class CallbackInfo {
	public String userId;
}

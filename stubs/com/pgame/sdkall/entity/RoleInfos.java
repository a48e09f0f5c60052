/*
 * Stand-in for the channel SDK (com.pgame.sdkall), which no registry serves: a role report
 * as the game fills it for QYManager.sdkRoleInfo.
 */
package com.pgame.sdkall.entity;

public class RoleInfos {
	public int infoType;
	public String roleId, roleLevel, serverId, roleName, serverName, createRoleTime, balance, partyName,
			roleUpLevelTime, vip;

	public void setInfoType(int infoType) {
		this.infoType = infoType;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setCreateRoleTime(String createRoleTime) {
		this.createRoleTime = createRoleTime;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setRoleUpLevelTime(String roleUpLevelTime) {
		this.roleUpLevelTime = roleUpLevelTime;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}
}

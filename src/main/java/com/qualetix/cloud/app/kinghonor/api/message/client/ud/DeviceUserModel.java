/*
 * Describes a user as seen through one device binding: the UserModel fields, plus the bind type,
 * the user name, device name and user mark given at binding, and a message push state. DeviceModel
 * uses this type for its master and operator entries.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client.ud;

import com.qualetix.cloud.app.kinghonor.api.message.client.usr.UserModel;

import java.io.Serializable;

public class DeviceUserModel extends UserModel implements Serializable {
	private Integer bindType;
	private String userNameForBind;
	private String deviceNameForBind;
	private String userMarkForBind;
	/**
	 * Kept as an Integer, so null means the state is unset, which is distinct from any numeric
	 * state.
	 */
	private Integer msgPushState;

	public Integer getBindType() {
		return bindType;
	}

	public void setBindType(Integer bindType) {
		this.bindType = bindType;
	}

	public Integer getMsgPushState() {
		return msgPushState;
	}

	public void setMsgPushState(Integer msgPushState) {
		this.msgPushState = msgPushState;
	}

	public String getUserNameForBind() {
		return userNameForBind;
	}

	public void setUserNameForBind(String userNameForBind) {
		this.userNameForBind = userNameForBind;
	}

	public String getDeviceNameForBind() {
		return deviceNameForBind;
	}

	public void setDeviceNameForBind(String deviceNameForBind) {
		this.deviceNameForBind = deviceNameForBind;
	}

	public String getUserMarkForBind() {
		return userMarkForBind;
	}

	public void setUserMarkForBind(String userMarkForBind) {
		this.userMarkForBind = userMarkForBind;
	}

}

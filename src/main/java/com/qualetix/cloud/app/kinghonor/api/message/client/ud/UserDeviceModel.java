/*
 * Views a device from one user's side: all DeviceModel fields plus that user's bind type, push
 * state and rank index. It mirrors DeviceUserModel, which carries the same bind and push fields on
 * the user side.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client.ud;

import com.qualetix.cloud.app.kinghonor.api.message.client.dv.DeviceModel;

import java.io.Serializable;

public class UserDeviceModel extends DeviceModel implements Serializable {
	private Integer bindType;
	private Integer msgPushState;
	private Integer rankIndex;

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

	public Integer getRankIndex() {
		return rankIndex;
	}

	public void setRankIndex(Integer rankIndex) {
		this.rankIndex = rankIndex;
	}

}

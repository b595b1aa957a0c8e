package com.qualetix.cloud.app.kinghonor.api.message.client.usr;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;

import java.io.Serializable;
import java.util.List;

/**
 * 登录后返回的用户：用户 id、登录信息和名下的设备
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GeneralUserModel extends UserModel implements Serializable {
	private long userId;
	private LoginInfo loginInfo;
	private List<UserDeviceModel> devices;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public LoginInfo getLoginInfo() {
		return loginInfo;
	}

	public void setLoginInfo(LoginInfo loginInfo) {
		this.loginInfo = loginInfo;
	}

	public List<UserDeviceModel> getDevices() {
		return devices;
	}

	public void setDevices(List<UserDeviceModel> devices) {
		this.devices = devices;
	}

	/**
	 * 登录信息
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class LoginInfo implements Serializable {
		private String token;

		public String getToken() {
			return token;
		}

		public void setToken(String token) {
			this.token = token;
		}
	}
}

/*
 * Login response that extends the timed body with a connection number, a check code and the
 * logged-in user's model.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.ResponseTmBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.usr.GeneralUserModel;

import java.io.Serializable;

/**
 * These annotations sit before the Javadoc block but still apply to the class, so a null
 * connectNum, checkCode or user is left out of the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)

/**
* @ClassName: LoginResponseBody
*
* @Description: 用户登录返回实体
*
*/
public class LoginResponseBody extends ResponseTmBody implements Serializable {

	// 连接到服务器编号
	private Integer connectNum;
	// 用户校验码
	private String checkCode;
	// 用户信息
	private GeneralUserModel user;

	public LoginResponseBody() {
		super();
	}

	/**
	 * The first five arguments go to ResponseTmBody in the order of its constructor, and the last
	 * three set this class's fields; heartIntervalTime and connectNum are adjacent Integers, so
	 * swapping them still compiles.
	 */
	public LoginResponseBody(Integer code, String message, String description, Long serverTime, Integer heartIntervalTime, Integer connectNum, String checkCode,
			GeneralUserModel user) {
		super(code, message, description, serverTime, heartIntervalTime);
		this.connectNum = connectNum;
		this.checkCode = checkCode;
		this.user = user;
	}

	public Integer getConnectNum() {
		return connectNum;
	}

	public void setConnectNum(Integer connectNum) {
		this.connectNum = connectNum;
	}

	public String getCheckCode() {
		return checkCode;
	}

	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}

	public GeneralUserModel getUser() {
		return user;
	}

	public void setUser(GeneralUserModel user) {
		this.user = user;
	}

}

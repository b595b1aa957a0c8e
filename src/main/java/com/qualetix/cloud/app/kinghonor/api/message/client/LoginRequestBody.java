package com.qualetix.cloud.app.kinghonor.api.message.client;

/**
* @ClassName: LoginRequestBody
*
* @Description: 用户登录请求体
*
*/
public class LoginRequestBody {
	private int messgeNum;
	// 账号
	private String account;
	// 密码
	private String pwd;
	// 验证码
	private String checkCode;
	// 服务器中的客户信息存储编号
	private int orgId;
	// 节点类型
	private int clientType;
	// 出厂编号
	private String clientId;
	private double clientVersion;
	private double longitude;
	private double latitude;

	public LoginRequestBody(int messgeNum, String account, String pwd, String checkCode, int orgId, int clientType,
			String clientId, double clientVersion, double longitude, double latitude) {
		this.messgeNum = messgeNum;
		this.account = account;
		this.pwd = pwd;
		this.checkCode = checkCode;
		this.orgId = orgId;
		this.clientType = clientType;
		this.clientId = clientId;
		this.clientVersion = clientVersion;
		this.longitude = longitude;
		this.latitude = latitude;
	}
}

/*
 * Extends the base response with the server's current time and the heartbeat interval, and is the
 * parent of the heartbeat and login responses.
 */
package com.qualetix.cloud.app.kinghonor.api.message;

import java.io.Serializable;

/**
* @ClassName: ResponseTmBody
*
* @Description: 包含服务器时间的ResponseBody
*
*/
public class ResponseTmBody extends ResponseBaseBody implements Serializable {
	
	// 服务器时间值
	private Long serverTime;
	// 心跳间隔时间(设备连接空闲时间)
	private Integer heartIntervalTime;
	
	public ResponseTmBody() {
		super();
	}

	/**
	 * Passes code, message and description to the base body; both added values are boxed, so
	 * either may be null when the caller has no value for it.
	 */
	public ResponseTmBody(Integer code, String message, String description, Long serverTime, Integer heartIntervalTime) {
		super(code, message, description);
		this.serverTime = serverTime;
		this.heartIntervalTime = heartIntervalTime;
	}

	public Long getServerTime() {
		return serverTime;
	}

	public void setServerTime(Long serverTime) {
		this.serverTime = serverTime;
	}

	public Integer getHeartIntervalTime() {
		return heartIntervalTime;
	}

	public void setHeartIntervalTime(Integer heartIntervalTime) {
		this.heartIntervalTime = heartIntervalTime;
	}
}

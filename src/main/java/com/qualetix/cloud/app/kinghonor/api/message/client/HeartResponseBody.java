/*
 * Heartbeat response that adds no fields; it reuses the server time and heartbeat interval of
 * ResponseTmBody under its own type.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client;

import com.qualetix.cloud.app.kinghonor.api.message.ResponseTmBody;

import java.io.Serializable;

/**
* @ClassName: HeartResponseBody 
*
* @Description: 心跳返回体
*
*/
public class HeartResponseBody extends ResponseTmBody implements Serializable {
	
	public HeartResponseBody() {
		super();
	}

	public HeartResponseBody(Integer code, String message, String description, Long serverTime, Integer heartIntervalTime) {
		super(code, message, description, serverTime, heartIntervalTime);
	}
}

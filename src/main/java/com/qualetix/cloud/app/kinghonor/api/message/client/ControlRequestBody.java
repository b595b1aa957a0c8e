package com.qualetix.cloud.app.kinghonor.api.message.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.client.i.FieldForRqtDevice;

import java.io.Serializable;

/**
* @ClassName: ControlRequestBody
*
* @Description: 用户控制设备的请求体
*
*/
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ControlRequestBody implements FieldForRqtDevice, Serializable {
	private String deviceId;
	// 控制内容
	private Object requestContent;

	@Override
	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public Object getRequestContent() {
		return requestContent;
	}

	public void setRequestContent(Object requestContent) {
		this.requestContent = requestContent;
	}
}

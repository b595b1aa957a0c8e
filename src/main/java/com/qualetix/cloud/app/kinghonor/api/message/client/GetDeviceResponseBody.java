/*
 * Response that carries one device model alongside the base code, message and description; under
 * the class-level Jackson settings, a null device is left out of the JSON.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.ResponseBaseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)

/**
* @ClassName: GetDeviceResponseBody
*
* @Description: 设备信息的返回体
*/
public class GetDeviceResponseBody extends ResponseBaseBody implements Serializable {
	
	// 设备信息
	private UserDeviceModel device;
	
	public GetDeviceResponseBody() {
		super();
	}

	/**
	 * Fills the base fields first and then the device; unlike GetDeviceInfoResponseBody, this
	 * constructor sets code, message and description in the same call.
	 */
	public GetDeviceResponseBody(Integer code, String message, String description, UserDeviceModel device) {
		super(code, message, description);
		this.device = device;
	}

	public UserDeviceModel getDevice() {
		return device;
	}

	public void setDevice(UserDeviceModel device) {
		this.device = device;
	}

}

/*
 * Response that lists the devices returned for a device-list request, on top of the base code,
 * message and description.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.ResponseBaseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)

/**
* @ClassName: GetDevicesResponseBody
*
* @Description: 获取设备列表的返回体
*/
public class GetDevicesResponseBody extends ResponseBaseBody implements Serializable {
	// 设备信息列表
	private List<UserDeviceModel> devices;
	
	public GetDevicesResponseBody() {
		super();
	}

	public GetDevicesResponseBody(Integer code, String message, String description, List<UserDeviceModel> devices) {
		super(code, message, description);
		this.devices = devices;
	}

	public List<UserDeviceModel> getDevices() {
		return devices;
	}

	/**
	 * Stores the given list reference as it is, so later changes to that list show up in this
	 * body.
	 */
	public void setDevices(List<UserDeviceModel> devices) {
		this.devices = devices;
	}

}

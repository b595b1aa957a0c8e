/*
 * Response that wraps a single device model for the device-info request.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.ResponseBaseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)

public class GetDeviceInfoResponseBody extends ResponseBaseBody {
	
	private UserDeviceModel device;
	public GetDeviceInfoResponseBody() {
		
	}

	/**
	 * Calls the no-argument base constructor, so code, message and description stay at the base
	 * class's initial values until they are set.
	 */
	public GetDeviceInfoResponseBody(UserDeviceModel device) {
		super();
		this.device = device;
	}

	@Override
	public String toString() {
		// Appends the base class's own text, so the result shows the device followed by the
		// inherited fields.
		return "GetDeviceResponseBody [device=" + device + ", toString()=" + super.toString() + "]";
	}

	public UserDeviceModel getDevice() {
		return device;
	}

	public void setDevice(UserDeviceModel device) {
		this.device = device;
	}
	
}

/*
 * Request for one device's information, carrying the caller's identifier and token, the target
 * device id and a display tag.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.client.i.FieldForRqtDevice;
import com.qualetix.cloud.app.kinghonor.api.message.client.i.FieldForRqtOnline;
import com.qualetix.cloud.app.kinghonor.api.message.client.m.ShowMyDeviceTag;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)

public class GetDeviceInfoRequestBody implements FieldForRqtOnline, FieldForRqtDevice {
	private Long identifier;
	private String token;
	private String deviceId;
	private ShowMyDeviceTag showTag;
	
	

	/**
	 * Lists all four fields under the label GetDeviceRequestBody, so log lines for this class show
	 * that label and not the class name.
	 */
	@Override
	public String toString() {
		return "GetDeviceRequestBody [identifier=" + identifier + ", token=" + token + ", deviceId=" + deviceId
				+ ", showTag=" + showTag + "]";
	}

	@Override
	public String getDeviceId() {
		return deviceId;
	}

	@Override
	public Long getIdentifier() {
		return identifier;
	}

	@Override
	public String getToken() {
		return token;
	}

	public ShowMyDeviceTag getShowTag() {
		return showTag;
	}
	
	public void setShowTag(ShowMyDeviceTag showTag) {
		this.showTag = showTag;
	}

	public void setIdentifier(Long identifier) {
		this.identifier = identifier;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}

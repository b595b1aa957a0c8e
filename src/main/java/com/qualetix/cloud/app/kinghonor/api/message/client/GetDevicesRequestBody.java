/*
 * Request for the caller's device list; it carries only the identifier and token needed by
 * FieldForRqtOnline, plus a display tag that stays null when the JSON omits it, and has no device
 * id.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.client.i.FieldForRqtOnline;
import com.qualetix.cloud.app.kinghonor.api.message.client.m.ShowMyDeviceTag;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)

public class GetDevicesRequestBody implements FieldForRqtOnline {
	/**
	 * The class declares no constructor, so Jackson builds it through the implicit no-argument
	 * constructor and then fills each field through its setter.
	 */
	private Long identifier;
	private String token;

	private ShowMyDeviceTag showTag;

	@Override
	public String toString() {
		return "GetDevicesRequestBody [identifier=" + identifier + ", token=" + token + ", showTag=" + showTag + "]";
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
}

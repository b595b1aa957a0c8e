/*
 * Selects what to return for a user's own info: login info, the device list, and a nested
 * ShowMyDeviceTag that picks which device sub-parts to include.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client.m;

/**
 * Carries no Jackson annotations, unlike ShowMyDeviceTag, so the mapper's default settings apply
 * to unknown and null fields.
 */
public class ShowMyInfoTag {
	private Boolean showLoginInfo;
	private Boolean showDevices;
	private ShowMyDeviceTag showDevicesParam;

	@Override
	public String toString() {
		// The nested tag is printed through its own toString, or as null when it is absent.
		return "ShowMyInfoTag [showLoginInfo=" + showLoginInfo + ", showDevices=" + showDevices + ", showDevicesParam="
				+ showDevicesParam + "]";
	}

	public Boolean getShowLoginInfo() {
		return showLoginInfo;
	}

	public void setShowLoginInfo(Boolean showLoginInfo) {
		this.showLoginInfo = showLoginInfo;
	}

	public Boolean getShowDevices() {
		return showDevices;
	}

	public void setShowDevices(Boolean showDevices) {
		this.showDevices = showDevices;
	}

	public ShowMyDeviceTag getShowDevicesParam() {
		return showDevicesParam;
	}

	public void setShowDevicesParam(ShowMyDeviceTag showDevicesParam) {
		this.showDevicesParam = showDevicesParam;
	}

}

/*
 * Holds flags that choose which optional parts of a device listing to include: login info, master,
 * operators, status and city. Each flag is a Boolean object, so null, true and false are three
 * distinct states. Null flags are omitted when Jackson writes JSON, and unknown properties are
 * ignored on read.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client.m;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ShowMyDeviceTag {
	private Boolean showLoginInfo;
	private Boolean showMaster;
	private Boolean showOperators;
	private Boolean showStatus;
	private Boolean showCity;

	@Override
	public String toString() {
		// The printed label is ShowMyDeviceParam, not the class name, so search logs for that text
		// when looking for these flags.
		return "ShowMyDeviceParam [showLoginInfo=" + showLoginInfo + ", showMaster=" + showMaster + ", showOperators="
				+ showOperators + ", showStatus=" + showStatus + ", showCity=" + showCity + "]";
	}

	public Boolean getShowLoginInfo() {
		return showLoginInfo;
	}

	public void setShowLoginInfo(Boolean showLoginInfo) {
		this.showLoginInfo = showLoginInfo;
	}

	public Boolean getShowMaster() {
		return showMaster;
	}

	public void setShowMaster(Boolean showMaster) {
		this.showMaster = showMaster;
	}

	public Boolean getShowOperators() {
		return showOperators;
	}

	public void setShowOperators(Boolean showOperators) {
		this.showOperators = showOperators;
	}

	public Boolean getShowStatus() {
		return showStatus;
	}

	public void setShowStatus(Boolean showStatus) {
		this.showStatus = showStatus;
	}

	public Boolean getShowCity() {
		return showCity;
	}

	public void setShowCity(Boolean showCity) {
		this.showCity = showCity;
	}

}

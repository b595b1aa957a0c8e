/*
 * Holds the header shared by the control requests: an optional device sub-id, a data version and a
 * command code. Subclasses call the two- or three-argument constructor to fix the version and
 * command, then add their own payload fields. Any header field left null is omitted from the JSON.
 */
package com.qualetix.cloud.app.kinghonor.api.message.ctrl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CtrlBase {

	private Integer deviceSubId;
	private Integer dataVersion;
	private Integer command;

	/**
	 * Leaves all three fields null and gives Jackson a way to create instances on read.
	 */
	public CtrlBase() {

	}

	public CtrlBase(Integer dataVer, Integer cmd) {
		dataVersion = dataVer;
		command = cmd;
	}

	public CtrlBase(Integer subId, Integer dataVer, Integer cmd) {
		deviceSubId = subId;
		dataVersion = dataVer;
		command = cmd;
	}

	@Override
	public String toString() {
		// The label here is ControlRequestContext, and each subclass toString shown embeds this
		// text after its own payload.
		return "ControlRequestContext [deviceSubId=" + deviceSubId + ", dataVersion=" + dataVersion + ", command="
				+ command + "]";
	}

	public Integer getDeviceSubId() {
		return deviceSubId;
	}

	public Integer getDataVersion() {
		return dataVersion;
	}

	public Integer getCommand() {
		return command;
	}

	public void setDeviceSubId(Integer deviceSubId) {
		this.deviceSubId = deviceSubId;
	}

	public void setDataVersion(Integer dataVersion) {
		this.dataVersion = dataVersion;
	}

	public void setCommand(Integer command) {
		this.command = command;
	}

}

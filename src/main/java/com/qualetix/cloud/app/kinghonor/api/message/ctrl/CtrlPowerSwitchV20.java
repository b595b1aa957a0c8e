/*
 * Requests the power switch as a control message with data version 32 and the power-switch command
 * code from Codes. Every constructor fixes those two header values, and powerSwitch carries the
 * Byte switch value.
 */
package com.qualetix.cloud.app.kinghonor.api.message.ctrl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.Codes;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CtrlPowerSwitchV20 extends CtrlBase {
	private Byte powerSwitch;

	public CtrlPowerSwitchV20() {
		super(32, Codes.REQUEST_CMD_POWERSWITCH);
	} // super constructor

	public CtrlPowerSwitchV20(Byte val) {
		super(32, Codes.REQUEST_CMD_POWERSWITCH);
		powerSwitch = val;
	}

	/**
	 * Goes through the three-argument CtrlBase constructor so that the device sub-id is set as
	 * well; the other two forms leave it null, so it is omitted from the JSON.
	 */
	public CtrlPowerSwitchV20(Integer deviceSubId, Byte val) {
		super(deviceSubId, 32, Codes.REQUEST_CMD_POWERSWITCH);
		powerSwitch = val;
	}

	@Override
	public String toString() {
		return "CtrlPowerSwitchV20 [powerSwitch=" + powerSwitch + ", toString()=" + super.toString() + "]";
	}

	public Byte getPowerSwitch() {
		return powerSwitch;
	}

	public void setPowerSwitch(Byte powerSwitch) {
		this.powerSwitch = powerSwitch;
	}

}

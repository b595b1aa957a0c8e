/*
 * Sets a fan valve value through a control message with data version 32 and the fan-valve command
 * code from Codes. The Integer setFanValve carries the requested value, and the sub-id constructor
 * also targets a device sub-id.
 */
package com.qualetix.cloud.app.kinghonor.api.message.ctrl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.Codes;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CtrlFanValveV20 extends CtrlBase {
	private Integer setFanValve;

	/**
	 * The no-arg form gives Jackson a way to create instances; setFanValve stays null until it is
	 * set.
	 */
	public CtrlFanValveV20() {
		super(32, Codes.REQUEST_CMD_FANVALVE);
	} // super constructor

	public CtrlFanValveV20(Integer setValve) {
		super(32, Codes.REQUEST_CMD_FANVALVE);
		setFanValve = setValve;
	}

	public CtrlFanValveV20(Integer deviceSubId, Integer setValve) {
		super(deviceSubId, 32, Codes.REQUEST_CMD_FANVALVE);
		setFanValve = setValve;
	}

	@Override
	public String toString() {
		return "CtrlFanValveV20 [setFanValve=" + setFanValve + ", toString()=" + super.toString() + "]";
	}

	public Integer getSetFanValve() {
		return setFanValve;
	}

	public void setSetFanValve(Integer setFanValve) {
		this.setFanValve = setFanValve;
	}

}

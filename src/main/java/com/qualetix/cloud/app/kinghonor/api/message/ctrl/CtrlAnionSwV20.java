/*
 * Requests the anion switch as a control message with data version 32 and the anion-switch command
 * code from Codes. Every constructor fixes those two header values. The sub-id form also targets a
 * device sub-id, and anionSw carries the Byte switch value.
 */
package com.qualetix.cloud.app.kinghonor.api.message.ctrl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.Codes;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CtrlAnionSwV20 extends CtrlBase {
	private Byte anionSw;

	public CtrlAnionSwV20() {
		super(32, Codes.REQUEST_CMD_ANIONSWITCH);
	}

	public CtrlAnionSwV20(Byte val) {
		super(32, Codes.REQUEST_CMD_ANIONSWITCH);
		anionSw = val;
	}

	public CtrlAnionSwV20(Integer deviceSubId, Byte val) {
		super(deviceSubId, 32, Codes.REQUEST_CMD_ANIONSWITCH);
		anionSw = val;
	}



	@Override
	public String toString() {
		// Prints the payload first and then CtrlBase's header text nested inside it.
		return "CtrlAnionSwV20 [anionSw=" + anionSw + ", toString()=" + super.toString() + "]";
	}

	public Byte getAnionSw() {
		return anionSw;
	}

	public void setAnionSw(Byte anionSw) {
		this.anionSw = anionSw;
	}

}

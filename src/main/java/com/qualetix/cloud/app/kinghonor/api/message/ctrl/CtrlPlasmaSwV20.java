/*
 * Requests the plasma switch as a control message with data version 32 and the plasma-switch
 * command code from Codes. Every constructor fixes those two header values, plasmaSw carries the
 * Byte switch value, and the sub-id form also targets a device sub-id.
 */
package com.qualetix.cloud.app.kinghonor.api.message.ctrl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.Codes;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CtrlPlasmaSwV20 extends CtrlBase {
	private Byte plasmaSw;

	public CtrlPlasmaSwV20() {
		super(32, Codes.REQUEST_CMD_PLASMASWITCH);
	} // super constructor

	public CtrlPlasmaSwV20(Byte val) {
		super(32, Codes.REQUEST_CMD_PLASMASWITCH);
		plasmaSw = val;
	}

	public CtrlPlasmaSwV20(Integer deviceSubId, Byte val) {
		super(deviceSubId, 32, Codes.REQUEST_CMD_PLASMASWITCH);
		plasmaSw = val;
	}

	@Override
	public String toString() {
		// Prints the payload first and then CtrlBase's header text nested inside it.
		return "CtrlPlasmaSwV20 [plasmaSw=" + plasmaSw + ", toString()=" + super.toString() + "]";
	}

	public Byte getPlasmaSw() {
		return plasmaSw;
	}

	public void setPlasmaSw(Byte plasmaSw) {
		this.plasmaSw = plasmaSw;
	}

}

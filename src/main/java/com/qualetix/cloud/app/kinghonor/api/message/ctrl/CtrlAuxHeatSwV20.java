/*
 * Requests the auxiliary-heat switch as a control message with data version 32 and the aux-heat
 * command code from Codes. Every constructor fixes those two header values, and auxHeatSw carries
 * the Byte switch value. The sub-id form also sets the device sub-id.
 */
package com.qualetix.cloud.app.kinghonor.api.message.ctrl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.Codes;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CtrlAuxHeatSwV20 extends CtrlBase {
	private Byte auxHeatSw;

	/**
	 * The no-arg form leaves auxHeatSw null, so Jackson omits it until setAuxHeatSw or
	 * deserialization fills it in.
	 */
	public CtrlAuxHeatSwV20() {
		super(32, Codes.REQUEST_CMD_AUXHEATSWITCH);
	} // super constructor

	public CtrlAuxHeatSwV20(Byte val) {
		super(32, Codes.REQUEST_CMD_AUXHEATSWITCH);
		auxHeatSw = val;
	}

	public CtrlAuxHeatSwV20(Integer deviceSubId, Byte val) {
		super(deviceSubId, 32, Codes.REQUEST_CMD_AUXHEATSWITCH);
		auxHeatSw = val;
	}

	@Override
	public String toString() {
		return "CtrlAuxHeatSwV20 [auxHeatSw=" + auxHeatSw + ", toString()=" + super.toString() + "]";
	}

	public Byte getAuxHeatSw() {
		return auxHeatSw;
	}

	public void setAuxHeatSw(Byte auxHeatSw) {
		this.auxHeatSw = auxHeatSw;
	}

}

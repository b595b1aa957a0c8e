/*
 * Sets fan levels under the fan-level command code, using data version 34 rather than the 32 used
 * by the other control messages here. It sends a work mode plus separate fresh-air and exhaust-air
 * levels. Each of these is an Integer that may be left null and is then omitted from the JSON.
 */
package com.qualetix.cloud.app.kinghonor.api.message.ctrl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.Codes;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CtrlFanLevelV22 extends CtrlBase {
	private Integer workMode;

	private Integer freshAirSetLevel;
	private Integer exhaustAirSetLevel;

	public CtrlFanLevelV22() {
		super(34, Codes.REQUEST_CMD_FANLEVEL);
	} // super constructor

	/**
	 * The arguments are positional: work mode, then fresh-air level, then exhaust-air level.
	 * Swapping the two Integer levels compiles without any error.
	 */
	public CtrlFanLevelV22(Integer wMode, Integer freshLvl, Integer exhaustLvl) {
		super(34, Codes.REQUEST_CMD_FANLEVEL);
		workMode = wMode;
		freshAirSetLevel = freshLvl;
		exhaustAirSetLevel = exhaustLvl;
	}

	public CtrlFanLevelV22(Integer deviceSubId, Integer wMode, Integer freshLvl, Integer exhaustLvl) {
		super(deviceSubId, 34, Codes.REQUEST_CMD_FANLEVEL);
		workMode = wMode;
		freshAirSetLevel = freshLvl;
		exhaustAirSetLevel = exhaustLvl;
	}

	public Integer getWorkMode() {
		return workMode;
	}

	public Integer getFreshAirSetLevel() {
		return freshAirSetLevel;
	}

	public Integer getExhaustAirSetLevel() {
		return exhaustAirSetLevel;
	}

	public void setWorkMode(Integer workMode) {
		this.workMode = workMode;
	}

	public void setFreshAirSetLevel(Integer freshAirSetLevel) {
		this.freshAirSetLevel = freshAirSetLevel;
	}

	public void setExhaustAirSetLevel(Integer exhaustAirSetLevel) {
		this.exhaustAirSetLevel = exhaustAirSetLevel;
	}

}

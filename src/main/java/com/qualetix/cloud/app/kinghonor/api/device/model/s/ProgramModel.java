/*
 * Setting parameters for program segments: one week value plus a list of ProgramBean entries.
 * toString prints the list through each entry's own toString.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.s;

import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceDataBean;

import java.util.List;

/**
 * 程序段设置参数
 */
public class ProgramModel extends DeviceDataBean {

	/**
	 * This is a primitive byte, so an unset week reads as 0, unlike the nullable Byte week in
	 * ProgramBean.
	 */
	private byte week;

	private List<ProgramBean> program;

	
	@Override
	public String toString() {
		return "ProgramModel [week=" + week + ", program=" + program + ", toString()=" + super.toString() + "]";
	}

	public byte getWeek() {
		return week;
	}

	public void setWeek(byte week) {
		this.week = week;
	}

	public List<ProgramBean> getProgram() {
		return program;
	}

	public void setProgram(List<ProgramBean> program) {
		this.program = program;
	}

}

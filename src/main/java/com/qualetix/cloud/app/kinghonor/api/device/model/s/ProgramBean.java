/*
 * Data item for one program segment: a week value, a segment index, begin and end values, and a
 * set value val. Its toString also prints the DeviceDataBean part through super.toString().
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.s;

import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceDataBean;

/**
 * 程序段数据项
 */
public class ProgramBean extends DeviceDataBean {

	private Byte week;
	private Integer index;
	private Integer begin;
	private Integer end;
	private Integer val;
	
	public ProgramBean() {
	}
	
	/**
	 * Leaves week null, so it must be set separately. For example, new ProgramBean(1, 10, 20, 5)
	 * prints week=null, index=1, begin=10, end=20, val=5.
	 */
	public ProgramBean(Integer index, Integer begin, Integer end, Integer val) {
		super();
		this.index = index;
		this.begin = begin;
		this.end = end;
		this.val = val;
	}
	
	@Override
	public String toString() {
		return "ProgramBean [week=" + week + ", index=" + index + ", begin=" + begin + ", end=" + end
				+ ", val=" + val + ", toString()=" + super.toString() + "]";
	}
	
	public Byte getWeek() {
		return week;
	}
	public void setWeek(Byte week) {
		this.week = week;
	}
	public Integer getIndex() {
		return index;
	}
	public void setIndex(Integer index) {
		this.index = index;
	}
	public Integer getBegin() {
		return begin;
	}
	public void setBegin(Integer begin) {
		this.begin = begin;
	}
	public Integer getEnd() {
		return end;
	}
	public void setEnd(Integer end) {
		this.end = end;
	}
	public Integer getVal() {
		return val;
	}
	public void setVal(Integer val) {
		this.val = val;
	}
	
}

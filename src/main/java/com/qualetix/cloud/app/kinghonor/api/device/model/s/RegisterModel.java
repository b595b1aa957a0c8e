/*
 * Register model holding an int address, a nullable value, an input type byte and a description.
 * It has constructors for address plus value and for all four fields.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.s;

import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceDataBean;

/**
 * 寄存器模型
 */
public class RegisterModel extends DeviceDataBean {
	/**
	 * Primitive int, so a model built with the no-argument constructor has address 0 until setAddr
	 * is called.
	 */
	private int addr;
	private Integer val;
	private Byte inputType;
	private String desc;
	
	public RegisterModel() {
		
	}
	
	/**
	 * Leaves inputType and desc null; for example, new RegisterModel(5, 12) prints inputType=null,
	 * desc=null.
	 */
	public RegisterModel(int addr, Integer val) {
		super();
		this.addr = addr;
		this.val = val;
	}
	
	public RegisterModel(int addr, Integer val, Byte inputType, String desc) {
		super();
		this.addr = addr;
		this.val = val;
		this.inputType = inputType;
		this.desc = desc;
	}

	
	@Override
	public String toString() {
		return "RegisterModel [addr=" + addr + ", val=" + val + ", inputType=" + inputType + ", desc=" + desc
				+ ", toString()=" + super.toString() + "]";
	}

	public int getAddr() {
		return addr;
	}
	public void setAddr(int addr) {
		this.addr = addr;
	}
	public Integer getVal() {
		return val;
	}
	public void setVal(Integer val) {
		this.val = val;
	}
	public Byte getInputType() {
		return inputType;
	}
	public void setInputType(Byte inputType) {
		this.inputType = inputType;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
}

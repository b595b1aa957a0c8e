/*
 * Holds strainer settings as plain nullable fields. These are a warning switch, a warning method
 * and a set-time type as Byte codes, a set time with Low and Top bounds, and a clean time and a
 * change time for each of five groups named low, middle, high, rf and acc. With no explicit
 * constructor, a new instance starts with every field null and is filled through the setters.
 * Nothing checks values against each other. toString prints every field in declaration order,
 * followed by the DeviceDataBean part.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.s;

import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceDataBean;

public class StrainerBean extends DeviceDataBean {

	private Byte strainerWarnSw;
	private Byte strainerWarnMethod;
	private Byte strainerSetTimeType;
	/**
	 * No check keeps strainerSetTime within strainerSetTimeLow and strainerSetTimeTop, and either
	 * bound may be null while the value is set.
	 */
	private Long strainerSetTime;
	private Long strainerSetTimeLow;
	private Long strainerSetTimeTop;
	/**
	 * Times come in clean/change pairs for each group, all Long, so one time of a pair can be set
	 * while the other stays null. No relation between a clean time and its change time is
	 * enforced.
	 */
	private Long lowCleanTime;
	private Long lowChangeTime;
	private Long middleCleanTime;
	private Long middleChangeTime;
	private Long highCleanTime;
	private Long highChangeTime;
	private Long rfCleanTime;
	private Long rfChangeTime;
	private Long accCleanTime;
	private Long accChangeTime;

	/**
	 * Builds one line naming all sixteen fields, with null fields printed as null. The trailing
	 * toString()= part comes from DeviceDataBean.
	 */
	@Override
	public String toString() {
		return "StrainerBean [strainerWarnSw=" + strainerWarnSw + ", strainerWarnMethod=" + strainerWarnMethod
				+ ", strainerSetTimeType=" + strainerSetTimeType + ", strainerSetTime=" + strainerSetTime
				+ ", strainerSetTimeLow=" + strainerSetTimeLow + ", strainerSetTimeTop=" + strainerSetTimeTop
				+ ", lowCleanTime=" + lowCleanTime + ", lowChangeTime=" + lowChangeTime + ", middleCleanTime="
				+ middleCleanTime + ", middleChangeTime=" + middleChangeTime + ", highCleanTime=" + highCleanTime
				+ ", highChangeTime=" + highChangeTime + ", rfCleanTime=" + rfCleanTime + ", rfChangeTime="
				+ rfChangeTime + ", accCleanTime=" + accCleanTime + ", accChangeTime=" + accChangeTime
				+ ", toString()=" + super.toString() + "]";
	}

	public Byte getStrainerWarnSw() {
		return strainerWarnSw;
	}

	public void setStrainerWarnSw(Byte strainerWarnSw) {
		this.strainerWarnSw = strainerWarnSw;
	}

	public Byte getStrainerWarnMethod() {
		return strainerWarnMethod;
	}

	public void setStrainerWarnMethod(Byte strainerWarnMethod) {
		this.strainerWarnMethod = strainerWarnMethod;
	}

	public Byte getStrainerSetTimeType() {
		return strainerSetTimeType;
	}

	public void setStrainerSetTimeType(Byte strainerSetTimeType) {
		this.strainerSetTimeType = strainerSetTimeType;
	}

	public Long getStrainerSetTime() {
		return strainerSetTime;
	}

	public void setStrainerSetTime(Long strainerSetTime) {
		this.strainerSetTime = strainerSetTime;
	}

	public Long getStrainerSetTimeLow() {
		return strainerSetTimeLow;
	}

	public void setStrainerSetTimeLow(Long strainerSetTimeLow) {
		this.strainerSetTimeLow = strainerSetTimeLow;
	}

	public Long getStrainerSetTimeTop() {
		return strainerSetTimeTop;
	}

	public void setStrainerSetTimeTop(Long strainerSetTimeTop) {
		this.strainerSetTimeTop = strainerSetTimeTop;
	}

	public Long getLowCleanTime() {
		return lowCleanTime;
	}

	public void setLowCleanTime(Long lowCleanTime) {
		this.lowCleanTime = lowCleanTime;
	}

	public Long getLowChangeTime() {
		return lowChangeTime;
	}

	public void setLowChangeTime(Long lowChangeTime) {
		this.lowChangeTime = lowChangeTime;
	}

	public Long getMiddleCleanTime() {
		return middleCleanTime;
	}

	public void setMiddleCleanTime(Long middleCleanTime) {
		this.middleCleanTime = middleCleanTime;
	}

	public Long getMiddleChangeTime() {
		return middleChangeTime;
	}

	public void setMiddleChangeTime(Long middleChangeTime) {
		this.middleChangeTime = middleChangeTime;
	}

	public Long getHighCleanTime() {
		return highCleanTime;
	}

	public void setHighCleanTime(Long highCleanTime) {
		this.highCleanTime = highCleanTime;
	}

	public Long getHighChangeTime() {
		return highChangeTime;
	}

	public void setHighChangeTime(Long highChangeTime) {
		this.highChangeTime = highChangeTime;
	}

	public Long getRfCleanTime() {
		return rfCleanTime;
	}

	public void setRfCleanTime(Long rfCleanTime) {
		this.rfCleanTime = rfCleanTime;
	}

	public Long getRfChangeTime() {
		return rfChangeTime;
	}

	public void setRfChangeTime(Long rfChangeTime) {
		this.rfChangeTime = rfChangeTime;
	}

	public Long getAccCleanTime() {
		return accCleanTime;
	}

	public void setAccCleanTime(Long accCleanTime) {
		this.accCleanTime = accCleanTime;
	}

	public Long getAccChangeTime() {
		return accChangeTime;
	}

	public void setAccChangeTime(Long accChangeTime) {
		this.accChangeTime = accChangeTime;
	}

}

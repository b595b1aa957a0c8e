/*
 * Jackson data holder for a device state: five lists of sub-device models (sensors, room
 * controllers, fresh air fans, aircdnrs, water separators), byte mode codes, leave-mode
 * temperature values with Low and Top bounds, and fan set levels with bounds. When JSON is read,
 * unknown properties are skipped. The eight names listed in @JsonIgnoreProperties are dropped in
 * both directions, so they never come from or go into this payload. When JSON is written, NON_NULL
 * leaves out every field that is still null, so an unset boxed field is omitted rather than
 * written as 0.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.d;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceStateBaseModel;
import com.qualetix.cloud.app.kinghonor.api.device.model.str.AircdnrModel;
import com.qualetix.cloud.app.kinghonor.api.device.model.str.FreshAirFanModel;
import com.qualetix.cloud.app.kinghonor.api.device.model.str.RoomControllerModel;
import com.qualetix.cloud.app.kinghonor.api.device.model.str.SensorModel;
import com.qualetix.cloud.app.kinghonor.api.device.model.str.WaterSeperaterModel;

import java.io.Serializable;
import java.util.List;

/**
 * 设备类型号数据格式
 */
@JsonIgnoreProperties(
		ignoreUnknown = true,
		value = {"deviceId", "deviceType", "structType", "cpuType", "serial", "recordSerial", "createDate", "updateDate"}
        )
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Device00701Model extends DeviceStateBaseModel implements Serializable {

	// A null list is left out of the output, while an empty list is still written as [].
	private List<SensorModel> sensors;
	private List<RoomControllerModel> rooms;
	private List<FreshAirFanModel> freshAirFans;
	private List<AircdnrModel> aircdnrs;
	private List<WaterSeperaterModel> waterSeperaters;
	// Mode codes are raw Byte values; this class defines no set of allowed codes and stores any
	// value it is given.
	private Byte workMode; 
	
	// Each setting is followed by its Low and Top bounds, and nothing here checks that a value
	// lies between them. For example, leaveModeRsTemp 30.0 with leaveModeRsTempTop 28.0 is stored
	// and written unchanged.
	private Double leaveModeRsTemp;
	private Double leaveModeRsTempLow;
	private Double leaveModeRsTempTop;
	private Double leaveModeHsTemp;
	private Double leaveModeHsTempLow;
	private Double leaveModeHsTempTop;
	private Byte heatDeviceType;
	
	private Byte aircdnrsWorkMode;
	private Byte faFansWorkMode;
	
	// Fan levels are Integer rather than Byte and follow the same Low/Top pattern, with no range
	// check.
	private Integer faFansSetLevel;
	private Integer faFansSetLevelLow;
	// Jackson takes this property name from getFaFanSetLevelTop, so the JSON name is
	// faFanSetLevelTop, without the s. Under ignoreUnknown, a payload key spelled
	// faFansSetLevelTop is silently skipped.
	private Integer faFanSetLevelTop; 
	
	
	public List<SensorModel> getSensors() {
		return sensors;
	}
	// Keeps the caller's list reference itself, so later changes to that list show up in this
	// model and in its serialized output.
	public void setSensors(List<SensorModel> sensors) {
		this.sensors = sensors;
	}
	public List<RoomControllerModel> getRooms() {
		return rooms;
	}
	public void setRooms(List<RoomControllerModel> rooms) {
		this.rooms = rooms;
	}
	public List<FreshAirFanModel> getFreshAirFans() {
		return freshAirFans;
	}
	public void setFreshAirFans(List<FreshAirFanModel> freshAirFans) {
		this.freshAirFans = freshAirFans;
	}
	public List<AircdnrModel> getAircdnrs() {
		return aircdnrs;
	}
	public void setAircdnrs(List<AircdnrModel> aircdnrs) {
		this.aircdnrs = aircdnrs;
	}
	public List<WaterSeperaterModel> getWaterSeperaters() {
		return waterSeperaters;
	}
	public void setWaterSeperaters(List<WaterSeperaterModel> waterSeperaters) {
		this.waterSeperaters = waterSeperaters;
	}
	public Byte getWorkMode() {
		return workMode;
	}
	public void setWorkMode(Byte workMode) {
		this.workMode = workMode;
	}
	
	public Double getLeaveModeRsTemp() {
		return leaveModeRsTemp;
	}
	public void setLeaveModeRsTemp(Double leaveModeRsTemp) {
		this.leaveModeRsTemp = leaveModeRsTemp;
	}
	public Double getLeaveModeRsTempLow() {
		return leaveModeRsTempLow;
	}
	public void setLeaveModeRsTempLow(Double leaveModeRsTempLow) {
		this.leaveModeRsTempLow = leaveModeRsTempLow;
	}
	public Double getLeaveModeRsTempTop() {
		return leaveModeRsTempTop;
	}
	public void setLeaveModeRsTempTop(Double leaveModeRsTempTop) {
		this.leaveModeRsTempTop = leaveModeRsTempTop;
	}
	public Double getLeaveModeHsTemp() {
		return leaveModeHsTemp;
	}
	public void setLeaveModeHsTemp(Double leaveModeHsTemp) {
		this.leaveModeHsTemp = leaveModeHsTemp;
	}
	public Double getLeaveModeHsTempLow() {
		return leaveModeHsTempLow;
	}
	public void setLeaveModeHsTempLow(Double leaveModeHsTempLow) {
		this.leaveModeHsTempLow = leaveModeHsTempLow;
	}
	public Double getLeaveModeHsTempTop() {
		return leaveModeHsTempTop;
	}
	public void setLeaveModeHsTempTop(Double leaveModeHsTempTop) {
		this.leaveModeHsTempTop = leaveModeHsTempTop;
	}
	public Byte getHeatDeviceType() {
		return heatDeviceType;
	}
	public void setHeatDeviceType(Byte heatDeviceType) {
		this.heatDeviceType = heatDeviceType;
	}
	public Byte getAircdnrsWorkMode() {
		return aircdnrsWorkMode;
	}
	public void setAircdnrsWorkMode(Byte aircdnrsWorkMode) {
		this.aircdnrsWorkMode = aircdnrsWorkMode;
	}
	public Byte getFaFansWorkMode() {
		return faFansWorkMode;
	}
	public void setFaFansWorkMode(Byte faFansWorkMode) {
		this.faFansWorkMode = faFansWorkMode;
	}
	public Integer getFaFansSetLevel() {
		return faFansSetLevel;
	}
	public void setFaFansSetLevel(Integer faFansSetLevel) {
		this.faFansSetLevel = faFansSetLevel;
	}
	public Integer getFaFansSetLevelLow() {
		return faFansSetLevelLow;
	}
	public void setFaFansSetLevelLow(Integer faFansSetLevelLow) {
		this.faFansSetLevelLow = faFansSetLevelLow;
	}
	public Integer getFaFanSetLevelTop() {
		return faFanSetLevelTop;
	}
	public void setFaFanSetLevelTop(Integer faFanSetLevelTop) {
		this.faFanSetLevelTop = faFanSetLevelTop;
	}
		
}

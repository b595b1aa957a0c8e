package com.qualetix.cloud.app.kinghonor.api.message.client.dv;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * 设备基础信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DeviceBaseModel implements Serializable {
	private String deviceId;
	private String deviceName;
	// 设备类型 16001~16004
	private Integer deviceType;
	// 结构类型 100
	private Integer structType;
	private Integer cpuType;
	private Integer hardwareVersion;
	private Integer softwareVersion;
	private Integer orgId;
	private Integer usingState;
	// 在线数 0离线 1在线
	private Integer onLineCount;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public Integer getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}

	public Integer getStructType() {
		return structType;
	}

	public void setStructType(Integer structType) {
		this.structType = structType;
	}

	public Integer getCpuType() {
		return cpuType;
	}

	public void setCpuType(Integer cpuType) {
		this.cpuType = cpuType;
	}

	public Integer getHardwareVersion() {
		return hardwareVersion;
	}

	public void setHardwareVersion(Integer hardwareVersion) {
		this.hardwareVersion = hardwareVersion;
	}

	public Integer getSoftwareVersion() {
		return softwareVersion;
	}

	public void setSoftwareVersion(Integer softwareVersion) {
		this.softwareVersion = softwareVersion;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public Integer getUsingState() {
		return usingState;
	}

	public void setUsingState(Integer usingState) {
		this.usingState = usingState;
	}

	public Integer getOnLineCount() {
		return onLineCount;
	}

	public void setOnLineCount(Integer onLineCount) {
		this.onLineCount = onLineCount;
	}
}

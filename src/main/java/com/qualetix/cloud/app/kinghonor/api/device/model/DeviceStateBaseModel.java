/*
 * Abstract Serializable base for device state records. It holds identity (deviceId, sub-id, type,
 * struct and CPU type, serials), four timestamps and the state fields shared by device models,
 * such as address, alias, state, error code and power switch. The Jackson annotations shape its
 * JSON: unknown incoming properties are skipped instead of failing, and the eight listed names are
 * ignored in both directions. Those eight never appear in output and are never read from input, so
 * they must be set through the setters. Null fields are left out of output.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true, value = { "deviceId", "deviceType", "structType", "cpuType", "serial",
		"recordSerial", "createDate", "updateDate" })
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public abstract class DeviceStateBaseModel implements Serializable {

	private String deviceId;

	// Unlike deviceId, the sub-id is not in the ignore list, so it is both read from and written
	// to JSON.
	private Integer deviceSubId;

	private Integer deviceType;

	private Integer structType;

	private Integer cpuType;

	private Long serial;

	private Long recordSerial;

	private Long createDate;

	private Long updateDate;

	// collectDate and uploadDate are outside the ignore list, so unlike createDate and updateDate
	// they travel in JSON.
	private Long collectDate;

	private Long uploadDate;

	// Byte fields hold Java's signed range, -128 to 127, so codes above 127 cannot be held as
	// positive numbers.
	private Byte addr;

	private Byte usingState;

	private String alias;

	private Byte state;

	private Integer errCode;

	private Byte powerSwitch;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public Integer getDeviceSubId() {
		return deviceSubId;
	}

	public void setDeviceSubId(Integer deviceSubId) {
		this.deviceSubId = deviceSubId;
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

	public Long getSerial() {
		return serial;
	}

	public void setSerial(Long serial) {
		this.serial = serial;
	}

	public Long getRecordSerial() {
		return recordSerial;
	}

	public void setRecordSerial(Long recordSerial) {
		this.recordSerial = recordSerial;
	}

	public Long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}

	public Long getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Long updateDate) {
		this.updateDate = updateDate;
	}

	public Long getCollectDate() {
		return collectDate;
	}

	public void setCollectDate(Long collectDate) {
		this.collectDate = collectDate;
	}

	public Long getUploadDate() {
		return uploadDate;
	}

	public void setUploadDate(Long uploadDate) {
		this.uploadDate = uploadDate;
	}

	public Byte getAddr() {
		return addr;
	}

	public void setAddr(Byte addr) {
		this.addr = addr;
	}

	public Byte getUsingState() {
		return usingState;
	}

	public void setUsingState(Byte usingState) {
		this.usingState = usingState;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public Byte getState() {
		return state;
	}

	public void setState(Byte state) {
		this.state = state;
	}

	public Integer getErrCode() {
		return errCode;
	}

	public void setErrCode(Integer errCode) {
		this.errCode = errCode;
	}

	public Byte getPowerSwitch() {
		return powerSwitch;
	}

	public void setPowerSwitch(Byte powerSwitch) {
		this.powerSwitch = powerSwitch;
	}

}

/*
 * Carries the device data sent to clients, on top of the fields inherited from DeviceBaseModel:
 * weather and air-quality serials, a share level, login details, the master user, the operator
 * users and a status value. Jackson reads and writes it through the getters and setters. Unknown
 * JSON properties are skipped on read, and null fields are left out on write, so any section that
 * was never set disappears from the output.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client.dv;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.DeviceUserModel;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DeviceModel extends DeviceBaseModel implements Serializable {
	private String weatherCityId;
	private Long weatherSerial;
	private Long aqiSerial;
	private Integer shareLevel;
	private LoginDeviceModel loginInfo;
	private DeviceUserModel master;
	private List<DeviceUserModel> operators;
	/**
	 * Typed as Object, so Jackson writes whatever is assigned according to its runtime type, and
	 * this class enforces no shape on it.
	 */
	private Object status;

	public String getWeatherCityId() {
		return weatherCityId;
	}

	public void setWeatherCityId(String weatherCityId) {
		this.weatherCityId = weatherCityId;
	}

	public Long getWeatherSerial() {
		return weatherSerial;
	}

	public void setWeatherSerial(Long weatherSerial) {
		this.weatherSerial = weatherSerial;
	}

	public Long getAqiSerial() {
		return aqiSerial;
	}

	public void setAqiSerial(Long aqiSerial) {
		this.aqiSerial = aqiSerial;
	}

	public Integer getShareLevel() {
		return shareLevel;
	}

	public void setShareLevel(Integer shareLevel) {
		this.shareLevel = shareLevel;
	}

	public LoginDeviceModel getLoginInfo() {
		return loginInfo;
	}

	public void setLoginInfo(LoginDeviceModel loginInfo) {
		this.loginInfo = loginInfo;
	}

	public DeviceUserModel getMaster() {
		return master;
	}

	public void setMaster(DeviceUserModel master) {
		this.master = master;
	}

	public List<DeviceUserModel> getOperators() {
		return operators;
	}

	public void setOperators(List<DeviceUserModel> operators) {
		this.operators = operators;
	}

	public Object getStatus() {
		return status;
	}

	public void setStatus(Object status) {
		this.status = status;
	}

}

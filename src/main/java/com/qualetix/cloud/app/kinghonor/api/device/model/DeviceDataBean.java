package com.qualetix.cloud.app.kinghonor.api.device.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 设备数据的基类（程序、滤网、寄存器等）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceDataBean implements Serializable {

	public DeviceDataBean() {
	}
}

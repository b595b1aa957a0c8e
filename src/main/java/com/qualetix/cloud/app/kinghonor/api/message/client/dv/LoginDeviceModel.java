package com.qualetix.cloud.app.kinghonor.api.message.client.dv;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 设备的登录信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginDeviceModel implements Serializable {
}

package com.qualetix.cloud.app.kinghonor.api.message.client;

/**
* @ClassName: HeartRequestBody
*
* @Description: 心跳请求体，带手机当前位置
*
*/
public class HeartRequestBody {
	private double latitude;
	private double longitude;

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}

package com.qualetix.cloud.app.kinghonor.api.message;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
* @ClassName: ResponseBaseBody
*
* @Description: 所有响应体的基类，resCode 为 0 表示成功
*
*/
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ResponseBaseBody implements Serializable {

	// 响应码
	private Integer resCode;
	// 响应信息
	private String resMsg;
	// 响应描述
	private String resDesc;

	public ResponseBaseBody() {
	}

	public ResponseBaseBody(Integer code, String message, String description) {
		this.resCode = code;
		this.resMsg = message;
		this.resDesc = description;
	}

	public Integer getResCode() {
		return resCode;
	}

	public void setResCode(Integer resCode) {
		this.resCode = resCode;
	}

	public String getResMsg() {
		return resMsg;
	}

	public void setResMsg(String resMsg) {
		this.resMsg = resMsg;
	}

	public String getResDesc() {
		return resDesc;
	}

	public void setResDesc(String resDesc) {
		this.resDesc = resDesc;
	}

	@Override
	public String toString() {
		return "ResponseBaseBody [resCode=" + resCode + ", resMsg=" + resMsg + ", resDesc=" + resDesc + "]";
	}
}

/*
 * Response to a user's device-control request; it adds the device's confirmation time, the reply
 * content and the original request to the base code, message and description.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.ResponseBaseBody;

import java.io.Serializable;

/**
 * Unknown JSON properties are skipped when reading and null fields are left out when writing, so a
 * reply without a confirmDate simply omits that key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)

/**
* @ClassName: ControlResponseBody
*
* @Description: 用户控制设备的响应体
*
*/
public class ControlResponseBody extends ResponseBaseBody implements Serializable {

	// 设备确认控制请求的时间
	private Long confirmDate;

	// 控制请求的响应内容
	private Object responseContent;

	// 请求内容
	private ControlRequestBody request;

	public ControlResponseBody() {
		super();
	}

	public ControlResponseBody(Integer code, String message, String description, Long confirmDate, Object responseContent, ControlRequestBody request) {
		super(code, message, description);
		this.confirmDate = confirmDate;
		this.responseContent = responseContent;
		this.request = request;
	}

	public Long getConfirmDate() {
		return confirmDate;
	}

	public void setConfirmDate(Long confirmDate) {
		this.confirmDate = confirmDate;
	}

	/**
	 * Typed as Object, so Jackson writes whatever runtime type is stored, but reading the JSON
	 * back yields generic maps, lists or scalars rather than a specific class.
	 */
	public Object getResponseContent() {
		return responseContent;
	}

	public void setResponseContent(Object responseContent) {
		this.responseContent = responseContent;
	}

	public ControlRequestBody getRequest() {
		return request;
	}

	public void setRequest(ControlRequestBody request) {
		this.request = request;
	}
}

/*
 * Response that carries the user model for a user-info request, on top of the base code, message
 * and description.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client;

import com.qualetix.cloud.app.kinghonor.api.message.ResponseBaseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.usr.GeneralUserModel;

import java.io.Serializable;

/**
 * Unlike its sibling bodies, this class has no Jackson annotations, so the mapper's own settings
 * decide how unknown properties and null fields are handled.
 */
public class GetUserInfoResponseBody extends ResponseBaseBody implements Serializable {

	private GeneralUserModel user;
	
	public GetUserInfoResponseBody() {
		super();
	}

	public GetUserInfoResponseBody(Integer code, String message, String description, GeneralUserModel user) {
		super(code, message, description);
		this.user = user;
	}

	public GeneralUserModel getUser() {
		return user;
	}

	public void setUser(GeneralUserModel user) {
		this.user = user;
	}
}

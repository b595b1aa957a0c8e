/*
 * Lets request types expose an identifier and token pair through two getters.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client.i;

public interface FieldForRqtOnline {
	public Long getIdentifier();

	public String getToken();
}

/*
 * Lets request types expose the device id they target through one getter.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client.i;

public interface FieldForRqtDevice {
	public String getDeviceId();
}

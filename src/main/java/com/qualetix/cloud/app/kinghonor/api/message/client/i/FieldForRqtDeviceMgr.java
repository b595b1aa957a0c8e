/*
 * Extends the device-id contract with a dvur id and an action id that can be read and reassigned.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client.i;

public interface FieldForRqtDeviceMgr extends FieldForRqtDevice {
	public Long getDvurId();
	public String getDvurActionId();
	public void setDvurActionId(String did);
}

/*
 * Holds the fields of a device bind result: identifier, scan code, token, device key and device
 * id, each set and read through a plain accessor with no checks.
 */
package com.qualetix.cloud.app.kinghonor.retrofit.resultemodel;

public class DevBind {

    private String identifier;
    /**
     * deviceKey and deviceId are typed Object, so any value type is kept and callers must check or
     * cast it.
     */
    private Object deviceKey;
    private Object deviceId;
    private String scanCode;
    private String token;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Object getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(Object deviceKey) {
        this.deviceKey = deviceKey;
    }

    public Object getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Object deviceId) {
        this.deviceId = deviceId;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}

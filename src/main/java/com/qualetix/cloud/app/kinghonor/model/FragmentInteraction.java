/*
 * Carries one UI event about a device between parts of the app: a command code plus the device
 * model, its type and struct type, list position, account and online flag. Each is set and read
 * through plain getters and setters, and fields stay zero or null until set. Implementing
 * Serializable lets instances go through Java serialization.
 */
package com.qualetix.cloud.app.kinghonor.model;

import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;

import java.io.Serializable;

public class FragmentInteraction implements Serializable {

    /**
     * MSG_SHOW has the same value, 1, as MSG_SELECT_DEVICE_BY_LIST, so a command of 1 matches
     * both.
     */
    public static final int MSG_SHOW = 1;

    public static final int MSG_SELECT_DEVICE_BY_LIST = 1;   // 消息点击列表
    public static final int MSG_SELECT_DEVICE_BY_NO_LIST = 2; // 点击非列表


    private int command;
    private UserDeviceModel userDeviceModel;
    private int deviceType;
    private int structType;
    private int position;
    private String deviceAccount;
    private int deviceOnline; //   设备上线离线


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The getter and setter use the name device for the userDeviceModel field.
     */
    public UserDeviceModel getDevice() {
        return userDeviceModel;
    }

    public void setDevice(UserDeviceModel userDeviceModel) {
        this.userDeviceModel = userDeviceModel;
    }

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getStructType() {
        return structType;
    }

    public void setStructType(int structType) {
        this.structType = structType;
    }

    public String getDeviceAccount() {
        return deviceAccount;
    }

    public void setDeviceAccount(String deviceAccount) {
        this.deviceAccount = deviceAccount;
    }

    public int getDeviceOnline() {
        return deviceOnline;
    }

    public void setDeviceOnline(int deviceOnline) {
        this.deviceOnline = deviceOnline;
    }
}

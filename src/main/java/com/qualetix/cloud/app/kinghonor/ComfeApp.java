package com.qualetix.cloud.app.kinghonor;

import android.app.Application;

import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存登录后的用户、设备和消息计数
 */
public class ComfeApp extends Application {
    private static ComfeApp instance;
    // 当前网络状态 0无网络 1WiFi 2其它
    public static int mNetWorkState;

    // 心跳包发送间隔（秒）
    private int heartIntervalTime = 30;
    private long userId;
    private List<UserDeviceModel> devices = new ArrayList<>();
    // 当前操作的设备
    private UserDeviceModel device;
    private int messgeNum;
    private boolean isreconnectLogin;

    public static ComfeApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public int getHeartIntervalTime() {
        return heartIntervalTime;
    }

    public void setHeartIntervalTime(int heartIntervalTime) {
        this.heartIntervalTime = heartIntervalTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<UserDeviceModel> getDevices() {
        return devices;
    }

    public void setDevices(List<UserDeviceModel> devices) {
        this.devices = devices;
    }

    public UserDeviceModel getDevice() {
        return device;
    }

    public void setDevice(UserDeviceModel device) {
        this.device = device;
    }

    // 每条消息的序号
    public synchronized int getMessgeNum() {
        return ++messgeNum;
    }

    // 消息的生命周期
    public int getLiftCycle() {
        return 10;
    }

    public boolean isIsreconnectLogin() {
        return isreconnectLogin;
    }

    public void setIsreconnectLogin(boolean isreconnectLogin) {
        this.isreconnectLogin = isreconnectLogin;
    }
}

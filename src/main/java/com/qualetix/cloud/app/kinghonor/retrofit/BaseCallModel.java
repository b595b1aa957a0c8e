/*
 * Holds the envelope shared by every server reply: a status code and message, a result object of
 * type T, and key, device and client version fields.
 */
package com.qualetix.cloud.app.kinghonor.retrofit;

import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.DeviceBean;

/**
 * Function:
 * 定义Retrofit请求的返回Response的数据结构
 */

public class BaseCallModel<T> {
    /***
     * 成员变量说明：
     * 不同的接口返回的数据不同，因此使用泛型T承载不同的返回实体信息。
     */
    private T querys;
    /**
     * BaseCallback treats 0 as success and 7 or 0x25 as a cue to log in again; any other value
     * selects an error toast.
     */
    private int resCode;
    private String resMsg;
    private String commKey;
    private DeviceBean device;
    private int clientVersion;

    public T getQuerys() {
        return querys;
    }

    public void setQuerys(T querys) {
        this.querys = querys;
    }

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public String getCommKey() {
        return commKey;
    }

    public void setCommKey(String commKey) {
        this.commKey = commKey;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public int getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }
}

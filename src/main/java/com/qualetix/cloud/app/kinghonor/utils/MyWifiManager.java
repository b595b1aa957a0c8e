/*
 * Wraps the system WifiManager, fetched through the application context, to report whether the
 * active network is WiFi, which is delegated to NetworkUtils, and the current connection's SSID
 * and raw integer IP.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 手机 WiFi 管理：是否已连接、当前 SSID 和 IP
 */
public class MyWifiManager {
    private Context context;
    private WifiManager wifiManager;

    public MyWifiManager(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWifiConnected() {
        return NetworkUtils.isWifi(context);
    }

    /**
     * 当前连接的 WiFi 名称，去掉系统加上的引号
     */
    public String getCurrentSSID() {
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // Missing connection info, a null SSID or the platform's unknown-SSID marker all give the
        // empty string, never null.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // A quoted name such as "\"Home\"" loses one quote at each end. The length check leaves a
        // lone quote character as it is.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public int getCurrentIpAddressConnectedInt() {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? 0 : info.getIpAddress();
    }
}

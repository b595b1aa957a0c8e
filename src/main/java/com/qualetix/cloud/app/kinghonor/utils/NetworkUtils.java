/*
 * Two yes/no views of NetUtil.getNetworkState: connected means any code but NETWORK_NONE, and WiFi
 * means exactly NETWORK_WIFI.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import android.content.Context;

/**
 * 网络是否可用、是否为 WiFi
 */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        return NetUtil.getNetworkState(context) != NetUtil.NETWORK_NONE;
    }

    public static boolean isWifi(Context context) {
        return NetUtil.getNetworkState(context) == NetUtil.NETWORK_WIFI;
    }
}

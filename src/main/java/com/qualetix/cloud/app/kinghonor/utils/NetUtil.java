/*
 * Maps the active network from ConnectivityManager onto three codes: none when there is no active
 * or connected network, WiFi for TYPE_WIFI, and NETWORK_ETHERNET for every other connected type.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前网络状态
 */
public class NetUtil {
    // 没有网络
    public static final int NETWORK_NONE = 0;
    // WiFi 网络
    public static final int NETWORK_WIFI = 1;
    // 其它网络
    public static final int NETWORK_ETHERNET = 2;

    public static int getNetworkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Every connected type other than WiFi lands here, mobile data included, whatever the
        // constant's name says.
        return NETWORK_ETHERNET;
    }
}

/*
 * Reacts to connectivity broadcasts by reading the current network type through NetUtil. When the
 * type differs from the last recorded Wi-Fi, Ethernet or no-network state, it stores the type in
 * ComfeApp.mNetWorkState and calls every registered listener. All bookkeeping is static, so every
 * receiver instance shares it and it persists between broadcasts.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.qualetix.cloud.app.kinghonor.ComfeApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NetBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "NetReceiver";

    private static long WIFI_TIME = 0;
    private static long ETHERNET_TIME = 0;
    private static long NONE_TIME = 0;
    /**
     * Starts at -3 and only ever takes one of the three handled states; any other state reported
     * by NetUtil leaves it and the listeners untouched.
     */
    private static int LAST_TYPE = -3;

    /**
     * Callers add and remove themselves directly on this list. onReceive iterates over it, so
     * changing the list from inside onNetChange would throw ConcurrentModificationException.
     */
    public static ArrayList<netEventHandler> mListeners = new ArrayList <>();


    public interface netEventHandler{
        public void onNetChange();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            // 同一时刻的重复广播不再处理
            long currentTime = getTime();
            // Compares against the last accepted time of each type, so repeated broadcasts for one
            // change within the same second notify only once.
            if ((currentTime != WIFI_TIME) && (currentTime != ETHERNET_TIME) && (currentTime != NONE_TIME)) {
                int netWorkState = NetUtil.getNetworkState(ComfeApp.getInstance());
                // 接口回调传过去状态的类型
                if ((netWorkState == NetUtil.NETWORK_WIFI) && (LAST_TYPE != NetUtil.NETWORK_WIFI)){
                    WIFI_TIME = currentTime;
                    LAST_TYPE = netWorkState;
                    ComfeApp.mNetWorkState = netWorkState;
                    if (mListeners.size() > 0) {
                        for (netEventHandler cureent: mListeners) {
                            cureent.onNetChange();
                        }
                    }
                } else if ((netWorkState == NetUtil.NETWORK_ETHERNET) && (LAST_TYPE != NetUtil.NETWORK_ETHERNET)){
                    ETHERNET_TIME = currentTime;
                    LAST_TYPE = netWorkState;
                    ComfeApp.mNetWorkState = netWorkState;
                    if (mListeners.size() > 0) {
                        for (netEventHandler cureent: mListeners) {
                            cureent.onNetChange();
                        }
                    }
                } else if ((netWorkState == NetUtil.NETWORK_NONE) &&(LAST_TYPE != NetUtil.NETWORK_NONE)){
                    NONE_TIME = currentTime;
                    LAST_TYPE = netWorkState;
                    ComfeApp.mNetWorkState = netWorkState;
                    if (mListeners.size() > 0) {
                        for (netEventHandler cureent: mListeners) {
                            cureent.onNetChange();
                        }
                    }
                }

            }
        }
    }


    public long getTime() {
        // Encodes the current time as a decimal number down to the second. hh is the 12-hour
        // field, so the value only works as an equality check, not for ordering.
        SimpleDateFormat simple = new SimpleDateFormat("yyyyMMddhhmmss");
        return Long.valueOf(simple.format(new Date()));
    }
}

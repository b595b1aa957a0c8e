/*
 * Writes error logs to android.util.Log only while the mutable DEBUG flag, seeded from
 * AndroidAppBean.DEBUG, is true. A null message prints as "null" through String.valueOf, and the
 * one-argument forms use the fixed tag.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import android.util.Log;

import com.qualetix.cloud.app.kinghonor.base.AndroidAppBean;

/**
 * 日志输出，DEBUG 为 false 时不输出
 */
public class LogUtils {
    public static boolean DEBUG = AndroidAppBean.DEBUG;
    private static final String TAG = "kinghonor";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(Throwable e) {
        if (DEBUG) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }
}

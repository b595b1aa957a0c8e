/*
 * Stand-in for the EasyLink WiFi setup library (com.mxchip.ftc_service) and the device it
 * reaches; neither can be had here. It sends nothing over the network: given the WiFi name and
 * password, it plays a new device that joins that WiFi and connects back to the phone over a
 * loopback socket, reporting its configuration JSON, whose "WLAN" part holds a 16-character
 * "Master Key". The device then reads what the app writes back on that socket.
 */
package com.mxchip.ftc_service;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.UUID;

public class FTC_Service {
    public static Context cxt;
    private static final FTC_Service instance = new FTC_Service();

    private volatile boolean transmitting;
    private volatile String joinedSsid;
    private volatile String joinedKey;
    private volatile String received;
    private volatile boolean nextSilent;
    private volatile boolean nextDropsLink;

    public static FTC_Service getInstence() {
        return instance;
    }

    public void transmitSettings(final String ssid, final String key, final String userInfo, int ipAddress,
                                 final FTC_Listener listener) throws Exception {
        transmitting = true;
        received = null;
        boolean silent = nextSilent;
        final boolean dropsLink = nextDropsLink;
        nextSilent = nextDropsLink = false;
        if (silent) {
            return;
        }
        final ServerSocket phone = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket device = new Socket(InetAddress.getLoopbackAddress(), phone.getLocalPort());
                    Socket deviceAtPhone = phone.accept();
                    phone.close();
                    if (!transmitting) {
                        device.close();
                        return;
                    }
                    joinedSsid = ssid;
                    joinedKey = key;
                    String masterKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
                    JSONArray wlan = new JSONArray()
                            .put(new JSONObject().put("N", "Wi-Fi").put("C", ssid))
                            .put(new JSONObject().put("N", "Master Key").put("C", masterKey));
                    JSONObject configuration = new JSONObject().put("N", userInfo).put("C",
                            new JSONArray().put(new JSONObject().put("N", "WLAN").put("C", wlan)));
                    if (dropsLink) {
                        device.setSoLinger(true, 0);
                        device.close();
                    }
                    listener.onFTCfinished(deviceAtPhone, configuration.toString());
                    received = readAll(device.getInputStream());
                    device.close();
                } catch (Exception e) {
                    transmitting = false;
                }
            }
        }).start();
    }

    /** For tests: the next search meets no device in setup mode, so none connects back. */
    public void nextDeviceSilent() {
        nextSilent = true;
    }

    /** For tests: the next device resets its link to the phone before the app replies on it. */
    public void nextDeviceDropsLink() {
        nextDropsLink = true;
    }

    public void stopTransmitting() {
        transmitting = false;
    }

    /** The WiFi name and password the stand-in device last joined with, for tests. */
    public String getJoinedSsid() {
        return joinedSsid;
    }

    public String getJoinedKey() {
        return joinedKey;
    }

    /** What the app wrote back to the stand-in device, once it closed the socket; for tests. */
    public String getReceived() {
        return received;
    }

    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toString("UTF-8");
    }
}

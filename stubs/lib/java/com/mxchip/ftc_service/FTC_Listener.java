/*
 * Stand-in for the EasyLink WiFi setup library (com.mxchip.ftc_service), which no registry
 * serves: the listener the app hands to FTC_Service.
 */
package com.mxchip.ftc_service;

import java.net.Socket;

public interface FTC_Listener {
    /** The configured device connected back: its socket and its configuration JSON. */
    void onFTCfinished(Socket socket, String json);

    void isSmallMTU(int mtu);
}

/*
 * Declares the callbacks for connection status changes and received JSON messages; the status
 * codes are bytes passed as int.
 */
package com.qualetix.cloud.app.kinghonor.netty;

//服务监听:连接状态监听/消息回调监听
public interface NettyListener {
    byte STATUS_CONNECT_SUCCESS = 1;

    byte STATUS_CONNECT_CLOSED = 0;

    //连接状态 -1错误，0关闭，1为正常连接
    byte STATUS_CONNECT_ERROR = -1;
    //状态
    void onServiceStatusConnectChanged(int statusCode);
    //消息返回
    void onMessageResponse(String msg);
}

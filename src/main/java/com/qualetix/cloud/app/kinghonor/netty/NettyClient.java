/*
 * Holds the app's single Netty TCP client. Its pipeline from NettyClientInitializer reports to the
 * listener given by setListener, so setListener must run before connect. connect blocks until the
 * attempt finishes and stores the channel on success; on failure it tells the listener and
 * schedules reconnect. reconnect retries on a new thread after reconnectIntervalTime, up to
 * reconnectNum times. Messages are turned into JSON with Gson and written only while a channel
 * exists and isConnect is true.
 */
package com.qualetix.cloud.app.kinghonor.netty;

import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.utils.JsonFormat;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;
import com.google.gson.Gson;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

public class NettyClient {

    private Channel channel;
    private ChannelFuture connectFuture;
    private EventLoopGroup group;
    /**
     * Volatile because the connect listener, the handler's channelActive and channelInactive, and
     * the retry thread all write it from threads other than the caller's.
     */
    private volatile boolean isConnect = false;
    private static NettyClient nettyClient = new NettyClient();
    private NettyListener listener;
    /**
     * The default of Integer.MAX_VALUE means retries practically never run out; each scheduled
     * retry decrements it.
     */
    private int reconnectNum = Integer.MAX_VALUE;    // 重连次数
    private long reconnectIntervalTime = 5000;      // 重连间隔时间

    public static NettyClient getInstance() {
        return nettyClient;
    }


    /**
     * Synchronized so a retry thread and another caller cannot build two groups at once; a call
     * while isConnect is true returns without doing anything.
     */
    public synchronized NettyClient connect() {
        if (!isConnect) {
            // 启动客户端
            group = new NioEventLoopGroup();
            Bootstrap bootstrap = new Bootstrap().group(group);
            // 保持连接
            bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
            bootstrap.channel(NioSocketChannel.class);
            // 设置管道
            bootstrap.handler(new NettyClientInitializer(listener));
            try {
                // 连接服务器
                connectFuture = bootstrap.connect("cloud.example", 63702);
                connectFuture.addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture channelFuture) throws Exception {
                        if (channelFuture.isSuccess()) {
                            LogUtils.e("channelFuture.isSuccess()==" + channelFuture.isSuccess());
                            isConnect = true;
                            channel = channelFuture.channel();
                        } else {
                            LogUtils.e("channelFuture.isSuccess()==" + channelFuture.isSuccess());
                            isConnect = false;
                        }
                    }
                });
                // sync() waits for the attempt and rethrows its failure, which lands in the catch
                // below.
                connectFuture.sync();
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(e.getMessage());
                LogUtils.e(e.getMessage());
                listener.onServiceStatusConnectChanged(NettyListener.STATUS_CONNECT_ERROR);
                // Each retry waits reconnectIntervalTime (5000 ms by default) on a new thread, then
                // calls connect() there, so failed attempts do not nest on this stack.
                reconnect();
            }
        }
        return this;
    }


    public void disconnect() {
        LogUtils.e("Constraints", "disconnect");
        group.shutdownGracefully();
    }

    public void reconnect() {
        // When reconnectNum has reached zero, or isConnect is already true, no retry is scheduled
        // and the group is shut down instead.
        if (reconnectNum > 0 && !isConnect) {
            reconnectNum--;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(reconnectIntervalTime);
                    } catch (InterruptedException e) {
                    }
                    // A disconnect() during the wait was meant, so no retry follows it.
                    if (group.isShuttingDown()) {
                        return;
                    }
                    LogUtils.e("重新连接");
                    // The old group is shut down before connect builds a new one, so its threads
                    // are released.
                    disconnect();
                    connect();
                }
            }).start();
        } else {
            disconnect();
        }
    }


    public boolean sendMsgToServer(JxmMessage jxmMessage, ChannelFutureListener listener) {
        // Both checks are needed: channelActive can set isConnect to true, but channel is only
        // assigned by the connect listener.
        boolean canSend = channel != null && isConnect;
        if (canSend) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(jxmMessage);
                String msgJson = JsonFormat.format(json);
                LogUtils.e("sendMsgToServer", "s==" + json);
                LogUtils.e("sendMsgToServer", msgJson);
                // The write is asynchronous, so returning true only means it was queued; the
                // listener gets the actual outcome.
                channel.writeAndFlush(json).addListener(listener);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return canSend;
    }


    /**
     * Same as the method above but without a completion listener.
     */
    public boolean sendMsgToServer(JxmMessage jxmMessage) {
        boolean canSend = channel != null && isConnect;
        if (canSend) {
            Gson gson = new Gson();
            String json = gson.toJson(jxmMessage);
            LogUtils.e("AAA  s==" + json);
            System.out.println(json);
            channel.writeAndFlush(json);
        }
        return canSend;
    }

    public void setReconnectNum(int reconnectNum) {
        this.reconnectNum = reconnectNum;
    }

    public void setReconnectIntervalTime(long reconnectIntervalTime) {
        this.reconnectIntervalTime = reconnectIntervalTime;
    }

    public boolean getConnectStatus() {
        return isConnect;
    }

    /**
     * NettyClientHandler calls this when the channel becomes active or inactive.
     */
    public void setConnectStatus(boolean status) {
        this.isConnect = status;
    }

    public void setListener(NettyListener listener) {
        this.listener = listener;
    }
}

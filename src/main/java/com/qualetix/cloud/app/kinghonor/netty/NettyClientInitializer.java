package com.qualetix.cloud.app.kinghonor.netty;

import java.nio.charset.Charset;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;

/**
 * 客户端管道：UTF-8 字符串编解码，再交给 NettyClientHandler 按括号切分 JSON
 */
public class NettyClientInitializer extends ChannelInitializer<SocketChannel> {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private NettyListener listener;

    public NettyClientInitializer(NettyListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initChannel(SocketChannel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();
        pipeline.addLast(new StringDecoder(UTF_8));
        pipeline.addLast(new StringEncoder(UTF_8));
        pipeline.addLast(new NettyClientHandler(listener));
    }
}

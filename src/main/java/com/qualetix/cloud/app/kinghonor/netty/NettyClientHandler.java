/*
 * Reports the connection going up and down to NettyClient and the listener, and turns incoming
 * text into complete JSON messages for the listener's onMessageResponse. channelRead0 runs
 * decodeForMsg on each chunk and then resets only the cut indexes. Brace counts, string state and
 * mBuffer carry on to the next read.
 */
package com.qualetix.cloud.app.kinghonor.netty;

import com.qualetix.cloud.app.kinghonor.utils.JsonFormat;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * Splits the incoming text into JSON objects by counting braces outside string values. The counts
 * persist across reads, so an object that spans several chunks is joined in mBuffer.
 */
public class NettyClientHandler extends SimpleChannelInboundHandler<String> {
    private NettyListener listener;


    private StringBuffer mBuffer = new StringBuffer("");

    private int startCharCount = 0;                    //开始标记({)数量
    private int endCharCount = 0;                    //结束标记(})数量

    private int startCharIndex = 0;                    //开始字符({)索引
    private int endCharIndex = -1;                    //结束字符(})索引

    private char startChar = '{';                        //开始字符
    private char endChar = '}';                        //结束字符

    private String startkey = "{";                    //开始字符
    private String endkey = "}";                    //结束字符

    private boolean inString = false;                  //在字符串值内，其中的括号不计数
    private boolean escaped = false;                   //上一个字符是字符串内的反斜杠




    private int startCharCount11 = 0;                    //开始标记({)数量
    private int endCharCount11 = 0;                    //结束标记(})数量

    private int startCharIndex11 = 0;                    //开始字符({)索引
    private int endCharIndex11 = 0;                    //结束字符(})索引

    private int firstCharIndex11 = 0;

    public NettyClientHandler(NettyListener listener) {
        this.listener = listener;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        // Marks the client as connected as soon as the channel is active; sendMsgToServer still
        // also needs the channel field to be set.
        NettyClient.getInstance().setConnectStatus(true);
        listener.onServiceStatusConnectChanged(NettyListener.STATUS_CONNECT_SUCCESS);

    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        NettyClient.getInstance().setConnectStatus(false);
        listener.onServiceStatusConnectChanged(NettyListener.STATUS_CONNECT_CLOSED);
        // Retrying starts from the event loop thread that reported the close, unless disconnect()
        // closed the link on purpose by shutting its group down.
        if (!ctx.channel().eventLoop().parent().isShuttingDown()) {
            NettyClient.getInstance().reconnect();
        }

    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String msg) throws Exception {
        NettyRequest.iLog("channelRead0", " CHUSHI msg==" + msg);
        decodeForMsg(msg);

        // 括号计数保留，未闭合的消息可在下一段数据中继续拼接
        startCharIndex = 0;
        endCharIndex = -1;
    }


    private void decodeForMsg1(String jsonMsg) {
        char[] chars = jsonMsg.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            if ((chars[i] == '{')
                    && chars[i + 1] == '\"'
                    && chars[i + 2] == 'u'
                    && chars[i + 3] == 'r'
                    && chars[i + 4] == 'l'
                    && chars[i + 5] == '\"') {
                firstCharIndex11 = i;

                startCharCount11 += 1;
                i += 5;
            }
        }
    }

    private void decodeForMsg(String jsonMsg) {
        char[] chars = jsonMsg.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char charNow = chars[i];
            // The character right after a backslash inside a string is skipped, so an escaped
            // quote does not end the string.
            if (escaped) {
                escaped = false;
            } else if (inString) {
                escaped = charNow == '\\';
                // Inside a string, only an unescaped quote closes it, and braces there are not
                // counted.
                inString = charNow != '"';
            } else if (charNow == '"') {
                inString = true;
            } else if (charNow == startChar) {
                startCharCount += 1;

            } else if (charNow == endChar) {
                endCharCount += 1;
            }

            // Equal counts mean an object has just closed. Example: for the chunk {"a":{}} the
            // counts reach 1:0, then 2:0, 2:1 and 2:2 at i=7, so substring(0, 8) is the whole
            // object.
            if (startCharCount == endCharCount) {
                endCharIndex = i;
                // Takes the text from just after the previous cut (or from the chunk start)
                // through this brace; text from an earlier chunk is already in mBuffer.
                String cutMsg = jsonMsg.substring(startCharIndex, endCharIndex + 1);
                mBuffer.append(cutMsg);
                String msgJson = JsonFormat.format(mBuffer.toString());
                NettyRequest.iLog("channelRead0", "decodeForMsg截取完成 msg==");
                NettyRequest.iLog("channelRead0", msgJson);

                listener.onMessageResponse(mBuffer.toString());
                // Cleared after delivery so the next object starts from an empty buffer.
                mBuffer.delete(0, mBuffer.length());  // 清掉数据

                startCharCount = 0;
                endCharCount = 0;

                startCharIndex = i + 1;
            } else if (i == chars.length - 1) {
                String cutMsg = jsonMsg.substring(endCharIndex + 1, chars.length);// 没有匹配
                mBuffer.append(cutMsg);
            }
        }
    }


    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        LogUtils.e("exceptionCaught");
        LogUtils.e("错误原因：" + cause.getMessage());
        cause.printStackTrace();

    }


}

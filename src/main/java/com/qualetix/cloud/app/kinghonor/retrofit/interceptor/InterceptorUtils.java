/*
 * Static helpers for OkHttp interceptors: read a response body as normalized JSON text without
 * consuming it, read a request body as UTF-8 text, and rebuild a response around new text content
 * under the old media type.
 */
package com.qualetix.cloud.app.kinghonor.retrofit.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class InterceptorUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * 获取返回的json数据
     */
    public static String getRspData(ResponseBody body) throws Exception {
        long contentLength = body.contentLength();
        BufferedSource source = body.source();
        // Buffering the whole body and reading a clone leaves the original bytes in place, so
        // later readers still see the full body.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                //Couldn't decode the response body; charset is likely malformed.
                return null;
            }
        }
        // OkHttp reports -1 for an unknown length, so only a declared empty body returns null;
        // text that is not a JSON object makes JSONObject throw.
        if (contentLength != 0) {
            return new JSONObject(buffer.clone().readString(charset)).toString();
        }
        return null;
    }

    /*
    * 获取 Request 的 body 数据
    * */
    public static String getReqData(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readString(UTF8);
    }

    /**
     * 用新的内容替换原先的 body
     */
    public static Response changeRspData(Response response, String content) {
        MediaType contentType = response.body().contentType();
        ResponseBody responseBody = ResponseBody.create(contentType, content);
        return response.newBuilder()
                .body(responseBody)
                .build();
    }
}

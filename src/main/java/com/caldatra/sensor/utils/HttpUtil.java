/*
 * Sends an asynchronous GET to address on ServerSetting.client(); OkHttp delivers the result to
 * callback off the calling thread.
 */
package com.caldatra.sensor.utils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

//网络访问工具类
public class HttpUtil {

    public static void sendOkHttpRequest(String address, Callback callback) {
        OkHttpClient client = ServerSetting.client();
        Request request = new Request.Builder().url(address).build();
        client.newCall(request).enqueue(callback);
    }
}

package com.qualetix.cloud.app.kinghonor.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.qualetix.cloud.app.kinghonor.base.AndroidAppBean;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Function:
 * Retrofit 的单例，所有 http 请求都从这里发出，回调在主线程执行
 */
public class HttpManager {
    private static ApiRequest apiRequest;

    public static synchronized ApiRequest getInstance() {
        if (apiRequest == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            apiRequest = new Retrofit.Builder()
                    .baseUrl(AndroidAppBean.BaseURL)
                    .client(client)
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiRequest.class);
        }
        return apiRequest;
    }
}

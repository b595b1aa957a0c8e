/*
 * Routes every Retrofit reply through one place before subclasses see it. HTTP and transport
 * failures end in onFailure, which toasts a network error and calls onError. A reply with resCode
 * 0 goes to onSuccess, and codes 7 and 0x25 trigger a login with the saved account. Any other code
 * shows a code-specific toast and then calls errorCode. Subclasses must supply onSuccess and
 * onError and may override onAutoLogin and errorCode.
 */
package com.qualetix.cloud.app.kinghonor.retrofit;

import android.text.TextUtils;

import com.qualetix.cloud.app.kinghonor.ComfeApp;
import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.netty.NettyRequest;
import com.qualetix.cloud.app.kinghonor.utils.LocationUtils;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Function:
 * 抽象出来一个retrofit的封装，用于进行response拦截：resCode为0时回调onSuccess，
 * 用户未登陆时自动登陆，其它错误码提示错误信息
 */
public abstract class BaseCallback<T extends BaseCallModel> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful only means an HTTP status in the 200s; the server's own result is in
        // resCode, checked next.
        if (response.isSuccessful()) {
            LogUtils.e("BaseCallback", "response.isSuccessful==" + response.isSuccessful());
            if (response.body().getResCode()==0) {//请求成功
                LogUtils.e("response.成功");
                onSuccess(response);
            } else if (response.body().getResCode() == 7 ||response.body().getResCode() == 0x25){//用户未登陆
                LogUtils.e("BaseCallback", "response.用户未登陆");//自动登陆
                // Account and password come from shared preferences under ACCOUNT and PWD. If
                // either is empty no login is sent, but onAutoLogin is still called.
                String account = SPUtils.getInstance(ComfeApp.getInstance()).getString("ACCOUNT", "");
                String password = SPUtils.getInstance(ComfeApp.getInstance()).getString("PWD", "");
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password))
                    NettyRequest.loginToMsg(account,password, LocationUtils.getInstance(ComfeApp.getInstance()).showLocation());
                onAutoLogin();
            }
            else {
                LogUtils.e("BaseCallback", "response.errorMsg==" + response.body().getResCode());
                // The toast comes first; errorCode then runs, and subclasses can override it to
                // react to particular codes.
                errorMsg(response.body().getResCode());
                errorCode(response.body().getResCode());
            }
        } else {
            LogUtils.e("BaseCallback", "response.isSuccessful=onFailure=" + response.isSuccessful());
            // A non-2xx reply becomes an exception holding the raw response text and takes the
            // same path as a transport failure, so onError receives that text.
            onFailure(call, new RuntimeException("response error,detail = " + response.raw().toString()));
        }
    }

    /**
     * Codes arrive in decimal, while each string resource is named after the hex value: 42 selects
     * error_msg_code_0x2a and 100 selects error_msg_code_0x64. Any code not listed shows
     * error_msg_default.
     */
    private void errorMsg(int code) {
        switch (code) {
            case 9:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x09));
                break;
            case 32:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x20));
                break;
            case 33:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x21));
                break;
            case 42:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x2a));
                break;
            case 44:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x2c));
                break;
            case 45:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x2d));
                break;
            case 46:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x2e));
                break;
            case 49:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x31));
                break;
            case 51:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x33));
                break;
            case 52:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x34));
                break;
            case 53:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x35));
                break;
            case 55:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x37));
                break;
            case 65:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x41));
                break;
            case 66:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x42));
                break;
            case 67:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x43));
                break;
            case 81:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x51));
                break;
            case 88:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x58));
                break;
            case 89:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x59));
                break;
            case 96:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x60));
                break;
            case 97:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x61));
                break;
            case 98:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x62));
                break;
            case 99:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x63));
                break;
            case 100:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x64));
                break;
            case 101:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x65));
                break;
            case 102:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_code_0x66));
                break;

            default:
                MyUtils.showToast(ComfeApp.getInstance().getString(R.string.error_msg_default));
                break;
        }
    }

    /**
     * 成功
     * @param response 请求返回的response
     */
    public abstract void onSuccess(Response<T> response);

    /**
     * 用户未登陆时，发起自动登陆后回调
     */
    public void onAutoLogin(){

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtils.e("BaseCallback", "response.onFailure==" + t.getMessage());
        // Every failure shows the same fixed network error text, whatever the cause.
        MyUtils.showToast("网络错误");
        // onError gets only the message text, which for HTTP errors begins with "response
        // error,detail =" and may be null for throwables without a message.
        onError(t.getMessage());
    }

    /**
     * 特殊情况处理
     *
     * @param errorCode 返回的错误码
     */
    public void errorCode(int errorCode) {
        // The base behaviour routes the code to errorMsg; subclasses override this to handle
        // specific codes.
        errorMsg(errorCode);
    }

    /**
     * 失败或onFailure
     *
     * @param error 错误信息
     */
    public abstract void onError(String error);



}

/*
 * Declares a login that reports its outcome later through success or failure callbacks instead of
 * returning it.
 */
package com.qualetix.cloud.app.kinghonor.model;

public interface LoginModel {
    void login(String userName, String password, OnLoginListener loginListener);
    public interface OnLoginListener {
        //登录成功
        void onLoginSuccess();

        //登录失败
        void onLoginFail();
    }
}

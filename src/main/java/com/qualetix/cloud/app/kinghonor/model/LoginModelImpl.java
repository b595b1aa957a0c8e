package com.qualetix.cloud.app.kinghonor.model;

public class LoginModelImpl implements LoginModel {

    @Override
    public void login(String user, String password, OnLoginListener loginListener) {
    }
}

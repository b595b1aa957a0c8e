package com.qualetix.cloud.app.kinghonor.model;

public interface LoginSuccess {

    /**
     * Callback for refreshing state after a successful login.
     */
    public void loginSuccessRefresh();
}

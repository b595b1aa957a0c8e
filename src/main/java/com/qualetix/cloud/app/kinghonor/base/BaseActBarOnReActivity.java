/*
 * Abstract base that only redeclares the BaseActivity hooks and adds no receiver or timer.
 */
package com.qualetix.cloud.app.kinghonor.base;

import android.view.View;

public abstract class BaseActBarOnReActivity extends BaseActivity {

    @Override
    protected abstract View addChildView();

    @Override
    public abstract void initData();
}

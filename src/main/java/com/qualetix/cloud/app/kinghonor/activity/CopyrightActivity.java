package com.qualetix.cloud.app.kinghonor.activity;

import android.view.View;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;

/**
 *版权信息界面
 */
public class CopyrightActivity extends BaseActBarOnReActivity {


    /**
     * Shows a fixed layout only; there is nothing to load, so initData is empty.
     */
    @Override
    protected View addChildView() {
        return View.inflate(mContext, R.layout.activity_copyright, null);
    }

    @Override
    public void initData() {

    }
}

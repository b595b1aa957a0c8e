/*
 * A dialog whose only content is a ProgressBar, styled by the theme passed in. Touches outside it
 * do not dismiss it, but the back key keeps the Dialog default.
 */
package com.qualetix.cloud.app.kinghonor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * 网络请求时显示的等待框
 */
public class Loading_view extends Dialog {

    public Loading_view(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
        setCanceledOnTouchOutside(false);
    }
}

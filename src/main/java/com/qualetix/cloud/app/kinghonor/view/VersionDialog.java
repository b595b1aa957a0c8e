/*
 * Dialog that shows the dialog_version_info layout, styled with CustomDialogTheme by both public
 * constructors.
 */
package com.qualetix.cloud.app.kinghonor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.qualetix.cloud.app.kinghonor.R;

public class VersionDialog extends Dialog{
    public VersionDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogTheme);
    }

    public VersionDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialogTheme);
    }

    /**
     * This constructor keeps the platform default theme and sets cancelability and a cancel
     * listener instead.
     */
    protected VersionDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_info);
        // init runs after setContentView, so it can look up views from the inflated layout.
        init();
    }

    private void init() {

    }
}

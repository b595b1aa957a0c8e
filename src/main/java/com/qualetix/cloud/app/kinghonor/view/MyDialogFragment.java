/*
 * Non-cancelable, title-less, semi-transparent dialog that shows the progress bar from
 * my_dialog_fragment. The back key still dismisses it through its own key listener, even though
 * the fragment is marked non-cancelable.
 */
package com.qualetix.cloud.app.kinghonor.view;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.qualetix.cloud.app.kinghonor.R;

public class MyDialogFragment extends DialogFragment {
    private ProgressBar pbWaitLogin;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops outside touches and the default back handling from closing the dialog; the key
        // listener below handles back instead.
        this.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_dialog_fragment, null, false);
        pbWaitLogin = (ProgressBar) view.findViewById(R.id.pb_wait_login);
        // requestFeature must run before the window's content is set, so it is called here while
        // the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // An alpha of 0.8 makes the whole dialog window 80% opaque.
        lp.alpha = 0.8f;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    MyDialogFragment.this.dismiss();
                }
                // Returning false leaves the key event unconsumed, so it can still reach other
                // handlers.
                return false;
            }
        });
        return view;
    }
}

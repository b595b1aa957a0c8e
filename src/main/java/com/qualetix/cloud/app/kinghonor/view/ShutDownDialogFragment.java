/*
 * Non-cancelable, title-less, semi-transparent dialog built from shutdown_dialog_fragment. Tapping
 * the shut_down image is the only way out shown here, because the key listener swallows the back
 * key.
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
import android.widget.ImageView;

import com.qualetix.cloud.app.kinghonor.R;

public class ShutDownDialogFragment extends DialogFragment {
    private ImageView shutDown;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off cancel-on-outside-touch and the default back handling.
        this.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shutdown_dialog_fragment, null, false);
        shutDown = (ImageView) view.findViewById(R.id.shut_down);
        // Clicking the image dismisses the fragment and with it the dialog.
        shutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShutDownDialogFragment.this.dismiss();
            }
        });
        // requestFeature has to come before the window's content is set, so it is called while the
        // view is being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // An alpha of 0.8 makes the dialog window 80% opaque.
        lp.alpha = 0.8f;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes back presses, so back neither closes the dialog nor
                    // reaches the activity; other keys return false and pass through.
                    return true;
                }
                return false;
            }
        });
        return view;
    }
}

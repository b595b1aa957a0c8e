/*
 * Stand-in for the progress dialog library (com.maning.mndialoglibrary), which no registry
 * serves. Written from the app's calls only: a dialog with a horizontal progress bar and a text.
 */
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MProgressBarDialog {
    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView textView;

    private MProgressBarDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        textView = new TextView(context);
        layout.addView(progressBar);
        layout.addView(textView);
        dialog.setContentView(layout);
    }

    public void showProgress(int progress, String message, boolean animate) {
        progressBar.setProgress(progress);
        textView.setText(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Only the horizontal bar style exists here.
         */
        public Builder setStyle(int style) {
            return this;
        }

        public MProgressBarDialog build() {
            return new MProgressBarDialog(context);
        }
    }
}

/*
 * Shows a bundled HTML agreement page in a WebView, and when the button is pressed it reports
 * RESULT_OK to the activity that opened it and closes.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;

public class ReadProtocolActivity extends BaseActBarOnReActivity {

    private WebView readCent;
    private Button readBut;

    @Override
    protected View addChildView() {
        View view = View.inflate(mContext, R.layout.activity_read_protocol, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        readCent = view.findViewById(R.id.read_cent);
        readBut = view.findViewById(R.id.read_but);
    }

    @Override
    public void initData() {
        // JavaScript is switched on before the page loads so that any scripts in the asset page
        // run.
        readCent.getSettings().setJavaScriptEnabled(true);
        readCent.loadUrl("file:///android_asset/protocol.html");

        readBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result intent carries no extras, because RegisterActivity only checks the
                // result code under request code 301 and then ticks its agreement checkbox.
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();

            }
        });
    }
}

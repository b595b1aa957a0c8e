/*
 * Shows a dialog with a message and two buttons and passes each click to a listener that the
 * caller sets. Views are bound only in onCreate, which runs when the dialog is first shown, so
 * setMesage and setBtnSettingMesage have no effect before that. Listeners can be set at any time,
 * because the click handlers read the fields when a button is clicked. The dialog does not dismiss
 * itself, so listeners must do that.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.R;

public class PermissionTipDialog extends Dialog {

    private Button btnNegative,btnSetting;
    private OnClickListener negativeClickListener,positiveClickListener;
    private TextView mTvMessage;
    private Context mContext;

    public PermissionTipDialog(@NonNull Context context) {
        // Uses CustomDialogTheme as the default style.
        this(context, R.style.CustomDialogTheme);
    }

    public PermissionTipDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_tip);
        initDialog();
        setOnclickListener();
    }

    /**
     * A null listener makes its button do nothing.
     */
    private void setOnclickListener() {
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeClickListener != null) {
                    negativeClickListener.onClick();
                }
            }
        });

        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveClickListener != null) {
                    positiveClickListener.onClick();
                }
            }
        });
    }

    public void setPositiveButton(OnClickListener listener) {
        positiveClickListener = listener;
    }

    public void setNegativeButton(OnClickListener listener) {
        negativeClickListener = listener;
    }

    /**
     * Logs the message, then updates the text only if initDialog has already bound the view.
     */
    public void setMesage(String message) {
        LogUtils.e("PermissionTipDialog",message);
        if (mTvMessage!=null){
            LogUtils.e("PermissionTipDialog  mTvMessage != null",message);
            mTvMessage.setText(message);
        }
    }

    public void setBtnSettingMesage(String message) {
        if (btnSetting!=null){
            btnSetting.setText(message);
        }
    }

    /**
     * 由于创建对话框的时候,只有关于样式的代码,因此需要有些方法去绑定这些控件
     */
    private void initDialog() {
        mTvMessage = (TextView) findViewById(R.id.tv_message);
        btnNegative = (Button) findViewById(R.id.btn_negative);
        btnSetting = (Button) findViewById(R.id.btn_setting);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);

    }

    /**
     * Inside this class this interface shadows the inherited DialogInterface.OnClickListener; its
     * onClick takes no arguments, so a listener cannot tell which dialog or button fired.
     */
    public interface OnClickListener {
        void onClick();
    }
}

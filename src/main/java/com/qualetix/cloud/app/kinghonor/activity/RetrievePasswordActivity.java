/*
 * Handles the first step of a password reset: it takes a phone number, requests a verification
 * code and verifies it, then returns the account and commKey to the caller. The get-code button
 * validates only the account, requests a code, stores commKey from the reply and starts a
 * 60-second countdown on the button. Submit validates the account and the code, then sends the
 * stored commKey with the encoded code. On success, RESULT_OK with "account" and "commKey" extras
 * goes back to the caller and the screen closes.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallModel;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallback;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.ResetCheckcode;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.ResetVerification;
import com.qualetix.cloud.app.kinghonor.utils.Base64Utils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class RetrievePasswordActivity extends BaseActBarOnReActivity {
    private AutoCompleteTextView accountEdit;
    private LinearLayout checkForm;
    private EditText checkCodeEdit;
    private Button getCodeButton;

    private Button submitButton;

    /**
     * Created in initData, started by a successful code request and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Null until resetCheckcode succeeds; action sends it and also returns it to the caller.
     */
    private String commKey;

    @Override
    protected View addChildView() {
        View view = View.inflate(mContext,R.layout.activity_retrieve_password,null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        accountEdit = view.findViewById(R.id.account_edit);
        checkForm = view.findViewById(R.id.check_form);
        checkCodeEdit = view.findViewById(R.id.check_code_edit);
        getCodeButton = view.findViewById(R.id.get_code_button);
        submitButton = view.findViewById(R.id.submit_button);

        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = accountEdit.getText().toString().trim();
                // false skips the code check, since no code exists before one has been requested.
                if (validate(false)) {
                    resetCheckcode(account);
                }

            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountEdit.clearFocus();
                checkCodeEdit.clearFocus();
                // true also requires a non-empty code before the verification request is sent.
                if (validate(true)) {
                    action();
                }

            }
        });
    }

    private void action() {
        // The account is not part of the request; it is only read so it can be returned in the
        // result.
        final String username = accountEdit.getText().toString().trim();
        String checkCode = checkCodeEdit.getText().toString().trim();
        Map<String, String> paramsMap = new HashMap();
        paramsMap.put("commKey", commKey);
        paramsMap.put("verfCode", Base64Utils.getBase64(checkCode));
        paramsMap.put("clientType", "2");
        paramsMap.put("clientId", "1497082615921");
        paramsMap.put("clientVersion", "" + MyUtils.getVersionCode(this));

        HttpManager.getInstance().resetVerification(paramsMap)
                .enqueue(new BaseCallback<BaseCallModel<ResetVerification>>() {

                    @Override
                    public void onSuccess(Response<BaseCallModel<ResetVerification>> response) {

                        Intent intent = new Intent();
                        // The caller gets the trimmed account and the same commKey that was just
                        // verified, not a password.
                        intent.putExtra("account", username);
                        intent.putExtra("commKey", commKey);
                        setResult(RESULT_OK, intent);
                        RetrievePasswordActivity.this.finish();

                    }

                    @Override
                    public void errorCode(int code) {
                        super.errorCode(code);

                    }

                    @Override
                    public void onError(String error) {

                    }
                });

    }

    /**
     * 账号验证
     */
    private boolean validate(boolean checkCodeRequired) {
        String account = this.accountEdit.getText().toString().trim();
        // Both fields are trimmed; the account checks always run, and the code check runs only
        // when the caller asks for it.
        String checkCode = this.checkCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            MyUtils.showToast(getResources().getString(R.string.login_input_phone_number));
            return false;
        } else if (!MyUtils.isMobileNum(account)){
            MyUtils.showToast(getResources().getString(R.string.login_input_phone_number_correct));
            return false;
        }
        if (checkCodeRequired && TextUtils.isEmpty(checkCode)) {
            MyUtils.showToast(getResources().getString(R.string.toast_input_vfic_code));
            return false;
        }
        return true;
    }

    private void resetCheckcode(String account) {
        // Disabled until the countdown finishes or an error callback re-enables it, which blocks
        // duplicate requests.
        this.getCodeButton.setEnabled(false);
        Map<String, String> paramsMap = new HashMap();
        // Same parameters and encoding as the registration code request, sent to the reset
        // endpoint instead.
        paramsMap.put("actionId", Base64Utils.getBase64(account));
        paramsMap.put("orgId", "1010");
        paramsMap.put("clientType", "2");
        paramsMap.put("clientId", "1497082615921");
        paramsMap.put("clientVersion", "" + MyUtils.getVersionCode(this));

        HttpManager.getInstance().resetCheckcode(paramsMap)
                .enqueue(new BaseCallback<BaseCallModel<ResetCheckcode>>() {

                    @Override
                    public void onSuccess(Response<BaseCallModel<ResetCheckcode>> response) {
                        // The key from the reply is kept for action, and the countdown starts only
                        // after it is stored.
                        commKey = response.body().getCommKey();
                        time.start();

                    }

                    @Override
                    public void errorCode(int code) {
                        // The base class handles the code first, then the button is enabled again
                        // so the user can retry.
                        super.errorCode(code);
                        getCodeButton.setEnabled(true);
                    }

                    @Override
                    public void onError(String error) {
                        getCodeButton.setEnabled(true);
                    }
                });
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        // 60000 ms in total with 1000 ms ticks gives about a minute of countdown.
        time=new TimeCount(60000, 1000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks from touching the button after the activity is destroyed.
        time.cancel();
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // At the end of the countdown the button is enabled again and shows the resend text.
            getCodeButton.setEnabled(true);
            getCodeButton.setText(getResources().getString(R.string.resend));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Whole seconds through integer division, e.g. 12700 ms left shows "12s".
            getCodeButton.setText(millisUntilFinished / 1000 + "s");
        }
    }
}

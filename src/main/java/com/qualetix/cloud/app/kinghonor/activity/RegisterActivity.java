/*
 * Registers a new account from a phone number, a password typed twice, an agreement checkbox and a
 * verification code, using two server calls. The get-code button validates the form and requests a
 * code; its success stores commKey and starts a 60-second countdown that keeps the button disabled
 * and shows the seconds left. Submit validates again, requires a code, and sends the stored
 * commKey with the encoded code and password; on success the trimmed username and password go back
 * to the caller and the screen closes. The protocol button opens ReadProtocolActivity under
 * request code 301, and an OK result from it ticks the checkbox.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallModel;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallback;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.RegCheckcode;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.Register;
import com.qualetix.cloud.app.kinghonor.utils.Base64Utils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class RegisterActivity extends BaseActBarOnReActivity implements View.OnClickListener {
    private AutoCompleteTextView accountEdit;
    private EditText passwordEdit;
    private EditText passwordConfirmEdit;
    private LinearLayout checkForm;
    private EditText checkCodeEdit;
    private Button getCodeButton;
    private CheckBox acceptCheckbox;
    private Button gotoProtocolButton;
    private Button submitButton;

    /**
     * Created in initData, started only after a code request succeeds, and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Null until a code request succeeds; checkcode's success callback sets it and register sends
     * it back unchanged, so submit carries the key from the most recent successful request.
     */
    private String commKey;
    @Override
    protected View addChildView() {
        View view = View.inflate(mContext,R.layout.activity_register,null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        accountEdit = view.findViewById(R.id.account_edit);
        passwordEdit = view.findViewById(R.id.password_edit);
        passwordConfirmEdit = view.findViewById(R.id.password_confirm_edit);
        checkForm = view.findViewById(R.id.check_form);
        checkCodeEdit = view.findViewById(R.id.check_code_edit);
        getCodeButton = view.findViewById(R.id.get_code_button);
        acceptCheckbox = view.findViewById(R.id.accept_checkbox);
        gotoProtocolButton = view.findViewById(R.id.goto_protocol_button);
        submitButton = view.findViewById(R.id.submit_button);

        getCodeButton.setOnClickListener(this);
        gotoProtocolButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        // 60000 ms in total with 1000 ms ticks, so the button label counts down in whole seconds
        // for about a minute before onFinish re-enables it.
        time=new RegisterActivity.TimeCount(60000, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 301 matches the request code used when opening the protocol screen; only RESULT_OK ticks
        // the box, and backing out leaves it as it was.
        if (requestCode==301){
            if (resultCode==RESULT_OK){
                acceptCheckbox.setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity; a code is requested only after the whole form passes
        // validate, including password and agreement.
        if (v == getCodeButton) {
            if (this.validate()) {
                this.checkcode();
            }
        } else if (v == this.gotoProtocolButton) {

            Intent intent = new Intent(this, ReadProtocolActivity.class);
            startActivityForResult(intent,301);

        } else if (v == this.submitButton) {
            if (this.validate()) {
                // Submit needs everything validate checks plus a non-empty trimmed code, and it
                // shows a separate toast when the code is missing.
                String checkCode = this.checkCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(checkCode)) {
                    MyUtils.showToast(getResources().getString(R.string.toast_input_vfic_code));
                    return;
                }
                this.register(checkCode);
            }
        }
    }

    private void checkcode() {
        // The button is disabled before the request so repeated taps can't send duplicates; the
        // error callbacks re-enable it, and after a success the timer's onFinish does.
        this.getCodeButton.setEnabled(false);
        final String account = this.accountEdit.getText().toString().trim();
        Map<String, String> paramsMap = new HashMap();
        // The account goes as actionId after Base64Utils.getBase64; orgId, clientType and clientId
        // are fixed literals, the same ones RetrievePasswordActivity sends.
        paramsMap.put("actionId", Base64Utils.getBase64(account));
        paramsMap.put("orgId", "1010");
        paramsMap.put("clientType", "2");
        paramsMap.put("clientId", "1497082615921");
        // Concatenating with an empty string turns the version code into the String the map needs.
        paramsMap.put("clientVersion", "" + MyUtils.getVersionCode(this));
        HttpManager.getInstance().reg_checkcode(paramsMap)
                .enqueue(new BaseCallback<BaseCallModel<RegCheckcode>>() {

                    @Override
                    public void onSuccess(Response<BaseCallModel<RegCheckcode>> response) {
                        // The key is stored before the countdown starts, and the button stays
                        // disabled until the timer finishes.
                        commKey = response.body().getCommKey();
                        time.start();

                    }

                    @Override
                    public void errorCode(int code) {
                        // The base class handles the code first; the button is then enabled again
                        // so the user can retry at once without waiting for a countdown.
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
     * 验证输入信息（账号、密码、同意）
     */
    private boolean validate() {
        // Checks run in a fixed order (empty account, phone format, empty password, length, empty
        // confirmation, match, agreement), and the first failure shows one toast and returns
        // false, so the user sees one message at a time.
        String account = this.accountEdit.getText().toString().trim();
        String password = this.passwordEdit.getText().toString().trim();
        String passwordConfirm = this.passwordConfirmEdit.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            MyUtils.showToast(getResources().getString(R.string.login_input_phone_number));
            return false;
        } else if (!MyUtils.isMobileNum(account)){
            MyUtils.showToast(getResources().getString(R.string.login_input_phone_number_correct));
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            MyUtils.showToast(getResources().getString(R.string.login_input_password));
            return false;
        }
        // The bounds are inclusive and apply to the trimmed text: 6 and 16 characters pass, while
        // "12345" (5) or 17 characters show the register_pwd toast.
        if (password.length()<6 ||password.length()>16){
            MyUtils.showToast(getResources().getString(R.string.register_pwd));
            return false;
        }

        if (TextUtils.isEmpty(passwordConfirm)) {
            MyUtils.showToast(getResources().getString(R.string.toast_input_pwd_again));
            return false;
        }
        // Both values are trimmed, so "abc123 " and "abc123" count as equal.
        if (!password.equals(passwordConfirm)){
            MyUtils.showToast(getResources().getString(R.string.toast_pwd_contrast));
            return false;
        }
        if (!this.acceptCheckbox.isChecked()) {
            MyUtils.showToast(getResources().getString(R.string.toast_agreement));
            return false;
        }
        return true;
    }

    /**
     * 注册
     */
    private void register(String checkCode) {
        // The fields are read again at submit time and held final so the callback returns exactly
        // what was sent.
        final String username = this.accountEdit.getText().toString().trim();
        final String password = this.passwordEdit.getText().toString().trim();
        Map<String, String> paramsMap = new HashMap();
        paramsMap.put("commKey", commKey);
        // The code and password go through Base64Utils.getBase64, and the profile fields are sent
        // as empty strings.
        paramsMap.put("verfCode", Base64Utils.getBase64(checkCode));
        paramsMap.put("pwd", Base64Utils.getBase64(password));
        paramsMap.put("userName", "");
        paramsMap.put("sex", "");
        paramsMap.put("dob", "");
        paramsMap.put("nationality", "");
        paramsMap.put("address", "");
        paramsMap.put("clientType", "2");
        paramsMap.put("clientId", "1497082615921");
        paramsMap.put("clientVersion", "" + MyUtils.getVersionCode(this));

        HttpManager.getInstance().register(paramsMap)
                .enqueue(new BaseCallback<BaseCallModel<Register>>() {

                    @Override
                    public void onSuccess(Response<BaseCallModel<Register>> response) {
                        MyUtils.showToast(getResources().getString(R.string.succeed_register_user));
                        Intent intent = new Intent();
                        // The caller receives the trimmed, unencoded account and password under
                        // the keys "username" and "password" together with RESULT_OK.
                        intent.putExtra("username", username);
                        intent.putExtra("password", password);
                        setResult(RESULT_OK, intent);
                        RegisterActivity.this.finish();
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the button after the activity is destroyed;
        // calling it on a timer that never started is harmless.
        time.cancel();
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // At the end of the countdown the button accepts taps again and its label changes to
            // the resend text.
            getCodeButton.setEnabled(true);
            getCodeButton.setText(getResources().getString(R.string.resend));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division drops the fraction, so 5400 ms left shows "5s" and 999 ms shows
            // "0s".
            getCodeButton.setText(millisUntilFinished / 1000 + "s");
        }
    }

}

package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.model.LoginModel;
import com.qualetix.cloud.app.kinghonor.model.LoginModelImpl;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

/**
 * 登录界面：账号密码登录，可记住密码，可注册和找回密码
 */
public class LoginActivity extends BaseActBarOnReActivity implements View.OnClickListener, LoginModel.OnLoginListener {
    private static final int REQUEST_REGISTER = 221;
    private static final int REQUEST_RETRIEVE = 231;
    private static final int REQUEST_SET_NEW_PASSWORD = 232;

    private EditText accountEdit;
    private EditText passwordEdit;
    private CheckBox rememberPwdCheckbox;
    private Button loginButton;
    private Button registerButton;
    private Button forgetPwdButton;

    @Override
    protected View addChildView() {
        View inflate = View.inflate(mContext, R.layout.activity_login, null);
        accountEdit = (EditText) inflate.findViewById(R.id.account_edit);
        passwordEdit = (EditText) inflate.findViewById(R.id.password_edit);
        rememberPwdCheckbox = (CheckBox) inflate.findViewById(R.id.remember_pwd_checkbox);
        loginButton = (Button) inflate.findViewById(R.id.login_button);
        registerButton = (Button) inflate.findViewById(R.id.register_button);
        forgetPwdButton = (Button) inflate.findViewById(R.id.forget_pwd_button);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        forgetPwdButton.setOnClickListener(this);
        return inflate;
    }

    @Override
    public void initData() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        SPUtils sp = SPUtils.getInstance(this);
        boolean remember = sp.getBoolean("RPWDIS", false);
        accountEdit.setText(sp.getString("ACCOUNT", ""));
        rememberPwdCheckbox.setChecked(remember);
        if (remember) {
            passwordEdit.setText(sp.getString("PWD", ""));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == loginButton) {
            String account = accountEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                MyUtils.showToast(getString(R.string.login_input_phone_number));
            } else if (TextUtils.isEmpty(password)) {
                MyUtils.showToast(getString(R.string.login_input_password));
            } else {
                showLoading();
                new LoginModelImpl().login(account, password, this);
            }
        } else if (v == registerButton) {
            startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
        } else if (v == forgetPwdButton) {
            startActivityForResult(new Intent(this, RetrievePasswordActivity.class), REQUEST_RETRIEVE);
        }
    }

    @Override
    public void onLoginSuccess() {
        closeLoading();
        SPUtils sp = SPUtils.getInstance(this);
        sp.save("ACCOUNT", accountEdit.getText().toString().trim());
        sp.save("PWD", passwordEdit.getText().toString().trim());
        sp.save("RPWDIS", rememberPwdCheckbox.isChecked());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoginFail() {
        closeLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_RETRIEVE) {
            Intent intent = new Intent(this, SetNewPasswordActivity.class);
            intent.putExtra("account", data.getStringExtra("account"));
            intent.putExtra("commKey", data.getStringExtra("commKey"));
            startActivityForResult(intent, REQUEST_SET_NEW_PASSWORD);
        } else if (requestCode == REQUEST_REGISTER) {
            accountEdit.setText(data.getStringExtra("username"));
            passwordEdit.setText(data.getStringExtra("password"));
        } else if (requestCode == REQUEST_SET_NEW_PASSWORD) {
            accountEdit.setText(data.getStringExtra("account"));
            passwordEdit.setText(data.getStringExtra("password"));
        }
    }
}

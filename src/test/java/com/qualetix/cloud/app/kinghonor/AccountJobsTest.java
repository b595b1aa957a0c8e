package com.qualetix.cloud.app.kinghonor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.activity.LoginActivity;
import com.qualetix.cloud.app.kinghonor.activity.ReadProtocolActivity;
import com.qualetix.cloud.app.kinghonor.activity.RegisterActivity;
import com.qualetix.cloud.app.kinghonor.activity.RetrievePasswordActivity;
import com.qualetix.cloud.app.kinghonor.activity.SetNewPasswordActivity;
import com.qualetix.cloud.app.kinghonor.activity.UpdatePwdActivity;
import com.qualetix.cloud.app.kinghonor.activity.WelcomeActivity;
import com.qualetix.cloud.app.kinghonor.netty.NettyClient;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.cloud.CloudServer;
import stubs.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, through the screens as MainActivity joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        server = TestSupport.server();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Launches the app and waits for the login screen of a start without a saved login. */
    private static LoginActivity loginScreen(AppHost host) throws Exception {
        return host.runUntilInFront(LoginActivity.class);
    }

    private static MainActivity signIn(AppHost host, String account, String password, boolean remember)
            throws Exception {
        LoginActivity login = loginScreen(host);
        type(login, R.id.account_edit, account);
        type(login, R.id.password_edit, password);
        ((CheckBox) login.findViewById(R.id.remember_pwd_checkbox)).setChecked(remember);
        click(login, R.id.login_button);
        return host.runUntilInFront(MainActivity.class);
    }

    private static int deviceRows(AppHost host, MainActivity main) throws Exception {
        host.runUntil("the device list", () -> main.findViewById(R.id.listview) != null
                && ((ListView) main.findViewById(R.id.listview)).getCount() > 0);
        return ((ListView) main.findViewById(R.id.listview)).getCount();
    }

    /** Asks for a check code and waits until the app has it (its button counts down). */
    private static String checkCode(AppHost host, CloudServer server, Activity screen, String phone) throws Exception {
        click(screen, R.id.get_code_button);
        final TextView button = (TextView) screen.findViewById(R.id.get_code_button);
        host.runUntil("the check code", () -> button.getText().toString().endsWith("s"));
        return server.checkCode(phone);
    }

    @Test
    public void aFirstStartChecksTheVersionAndOpensTheLoginScreen() throws Exception {
        AppHost host = AppHost.launch();
        loginScreen(host);
        assertEquals(1, server.count("/appcheckvs.do"));
        assertEquals(0, server.count("/api/v1/user/login"));
    }

    @Test
    public void signingInShowsTheDevicesAndAWrongPasswordStaysWithTheAppsText() throws Exception {
        AppHost host = AppHost.launch();
        LoginActivity login = loginScreen(host);
        type(login, R.id.account_edit, "13800000001");
        type(login, R.id.password_edit, "not-the-password");
        click(login, R.id.login_button);
        host.runUntil("the refusal", () -> "账号或者密码错误".equals(TestSupport.lastToast()));
        assertTrue(host.front() instanceof LoginActivity);

        type(login, R.id.password_edit, "123456");
        click(login, R.id.login_button);
        MainActivity main = host.runUntilInFront(MainActivity.class);
        assertEquals(server.devicesOf("13800000001").size(), deviceRows(host, main));
    }

    @Test
    public void aRememberedPasswordSignsInByItselfOnTheNextStart() throws Exception {
        signIn(AppHost.launch(), "13800000001", "123456", true);

        TestSupport.newProcess();
        AppHost next = AppHost.launch();
        MainActivity main = next.runUntilInFront(MainActivity.class);
        next.runUntil("the welcome screen to end", () -> next.front() == main);
        assertEquals(server.devicesOf("13800000001").size(), deviceRows(next, main));
        assertEquals(2, server.count("/api/v1/user/login"));
    }

    @Test
    public void registeringFillsTheLoginAndTheSamePhoneIsRefusedTheSecondTime() throws Exception {
        AppHost host = AppHost.launch();
        click(loginScreen(host), R.id.register_button);
        for (int attempt = 0; attempt < 2; attempt++) {
            RegisterActivity register = host.runUntilInFront(RegisterActivity.class);
            type(register, R.id.account_edit, "13900000009");
            type(register, R.id.password_edit, "abcdef");
            type(register, R.id.password_confirm_edit, "abcdef");
            click(register, R.id.goto_protocol_button);
            click(host.runUntilInFront(ReadProtocolActivity.class), R.id.read_but);
            host.runUntilInFront(RegisterActivity.class);
            assertTrue(((CheckBox) register.findViewById(R.id.accept_checkbox)).isChecked());
            if (attempt == 1) {
                click(register, R.id.get_code_button);
                host.runUntil("the refusal", () -> "已存在手机号".equals(TestSupport.lastToast()));
                return;
            }
            type(register, R.id.check_code_edit, checkCode(host, server, register, "13900000009"));
            click(register, R.id.submit_button);
            LoginActivity login = host.runUntilInFront(LoginActivity.class);
            assertEquals("13900000009", ((TextView) login.findViewById(R.id.account_edit)).getText().toString());
            assertEquals("abcdef", ((TextView) login.findViewById(R.id.password_edit)).getText().toString());
            click(login, R.id.register_button);
        }
    }

    @Test
    public void aForgottenPasswordIsResetAndTheNewOneSignsIn() throws Exception {
        AppHost host = AppHost.launch();
        click(loginScreen(host), R.id.forget_pwd_button);
        RetrievePasswordActivity retrieve = host.runUntilInFront(RetrievePasswordActivity.class);
        type(retrieve, R.id.account_edit, "13800000003");
        type(retrieve, R.id.check_code_edit, checkCode(host, server, retrieve, "13800000003"));
        click(retrieve, R.id.submit_button);
        SetNewPasswordActivity setNew = host.runUntilInFront(SetNewPasswordActivity.class);
        type(setNew, R.id.new_password_edit, "newpass1");
        type(setNew, R.id.new_password_confirm_edit, "newpass1");
        click(setNew, R.id.submit_button);

        LoginActivity login = host.runUntilInFront(LoginActivity.class);
        assertEquals("newpass1", ((TextView) login.findViewById(R.id.password_edit)).getText().toString());
        type(login, R.id.account_edit, "13800000003");
        click(login, R.id.login_button);
        host.runUntilInFront(MainActivity.class);
    }

    @Test
    public void aChangedPasswordRefusesTheOldOne() throws Exception {
        AppHost host = AppHost.launch();
        MainActivity main = signIn(host, "13800000002", "654321", false);
        shadowOf(main).clickMenuItem(R.id.menu_update_pwd);
        UpdatePwdActivity update = host.runUntilInFront(UpdatePwdActivity.class);
        type(update, R.id.password_edit, "654321");
        type(update, R.id.new_password_edit, "7654321");
        type(update, R.id.new_password_confirm_edit, "7654321");
        click(update, R.id.submit_button);
        host.runUntilInFront(MainActivity.class);
        assertEquals("7654321", SPUtils.getInstance(main).getString("PWD", ""));

        TestSupport.newProcess();
        AppHost next = AppHost.launch();
        LoginActivity login = loginScreen(next);
        type(login, R.id.account_edit, "13800000002");
        type(login, R.id.password_edit, "654321");
        click(login, R.id.login_button);
        next.runUntil("the refusal", () -> "账号或者密码错误".equals(TestSupport.lastToast()));
        assertTrue(next.front() instanceof LoginActivity);
    }

    @Test
    public void aNewerVersionIsDownloadedAndOneNotOfThisAppGoesOnToTheApp() throws Exception {
        server.offerVersion(2, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost host = AppHost.launch();
        host.runUntil("the update dialog", () -> host.front() instanceof WelcomeActivity
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        loginScreen(host);
        assertEquals(1, server.count("/downloadappprogram.do"));
    }

    @Test
    public void theHeartbeatRunsAfterLoginAndADroppedLinkLogsInAgain() throws Exception {
        AppHost host = AppHost.launch();
        signIn(host, "13800000001", "123456", false);
        host.runUntil("two heartbeats", () -> server.count("/api/v1/user/heart") >= 2);

        server.dropClients();
        host.runUntil("the link to drop", () -> !NettyClient.getInstance().getConnectStatus());
        host.runUntil("the second login", () -> server.count("/api/v1/user/login") == 2);
        host.runUntil("heartbeats on the new link", () -> server.count("/api/v1/user/heart") >= 3);
        assertFalse(host.isEmpty());
    }
}

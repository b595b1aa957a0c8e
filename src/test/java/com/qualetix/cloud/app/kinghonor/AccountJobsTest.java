/*
 * Robolectric tests that drive the account screens end to end. Each test starts from
 * TestSupport.newProcess and a CloudServer, launches the app through AppHost, types into and
 * clicks real views, and waits with runUntil or runUntilInFront. It then checks screen state and
 * the request counts CloudServer recorded. The cases are the version check, login, remembered
 * login, registration, password reset and change, the update download, and the heartbeat with
 * reconnect.
 */
package com.qualetix.cloud.app.kinghonor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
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
import com.qualetix.cloud.app.kinghonor.base.AndroidAppBean;
import com.qualetix.cloud.app.kinghonor.netty.NettyClient;
import com.qualetix.cloud.app.kinghonor.retrofit.ApiRequest;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.cloud.CloudServer;
import stubs.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, through the screens as MainActivity joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Set in setUp before every test; the assertions read its request counts, issued check codes
     * and device lists.
     */
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before TestSupport.server(); tests that imitate a restart call it again before a
        // second AppHost.launch.
        TestSupport.newProcess();
        server = TestSupport.server();
    }

    /** Asks for a check code and waits until the app has it (its button counts down). */
    private static String checkCode(AppHost host, CloudServer server, Activity screen, String phone) throws Exception {
        // A countdown label ending in "s" is taken as proof that the request was answered, so the
        // server's code for the phone is read only after it exists.
        TestSupport.click(screen, R.id.get_code_button);
        final TextView button = (TextView) screen.findViewById(R.id.get_code_button);
        host.runUntil("the check code", () -> button.getText().toString().endsWith("s"));
        return server.checkCode(phone);
    }

    @Test
    public void aFirstStartChecksTheVersionAndOpensTheLoginScreen() throws Exception {
        AppHost host = AppHost.launch();
        TestSupport.loginScreen(host);
        // Exactly one version check and no login request: a first start with nothing remembered
        // stops at the login screen.
        assertEquals(1, server.count("/appcheckvs.do"));
        assertEquals(0, server.count("/api/v1/user/login"));
    }

    @Test
    public void aVersionCheckThatFailsOrAnswersAnErrorGoesOnToTheLoginScreen() throws Exception {
        // Nothing listens on port 1; the stand-in answers a path it does not know with 404.
        try {
            // Each pass points every request of a fresh ApiRequest at one URL through an
            // interceptor, puts it in HttpManager's static field, restarts the app and requires
            // the login screen. The first URL gives a connection failure and the second an HTTP
            // error.
            for (final String url : new String[]{"http://127.0.0.1:1/appcheckvs.do", "http://cloud.example/no-check.do"}) {
                OkHttpClient client = new OkHttpClient.Builder().addInterceptor(
                        chain -> chain.proceed(chain.request().newBuilder().url(url).build())).build();
                TestSupport.setStatic(HttpManager.class, "apiRequest", new Retrofit.Builder()
                        .baseUrl(AndroidAppBean.BaseURL).client(client)
                        .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                        .addConverterFactory(GsonConverterFactory.create()).build().create(ApiRequest.class));
                TestSupport.newProcess();
                TestSupport.loginScreen(AppHost.launch());
            }
        } finally {
            // Reset in finally so the rerouted client does not carry over into later tests.
            TestSupport.setStatic(HttpManager.class, "apiRequest", null);
        }
    }

    @Test
    public void signingInShowsTheDevicesAndAWrongPasswordStaysWithTheAppsText() throws Exception {
        AppHost host = AppHost.launch();
        LoginActivity login = TestSupport.loginScreen(host);
        TestSupport.type(login, R.id.account_edit, "13800000001");
        TestSupport.type(login, R.id.password_edit, "not-the-password");
        TestSupport.click(login, R.id.login_button);
        // A wrong password must produce the app's refusal toast and leave LoginActivity in front;
        // the same screen is then reused with the right password.
        host.runUntil("the refusal", () -> "账号或者密码错误".equals(TestSupport.lastToast()));
        assertTrue(host.front() instanceof LoginActivity);

        TestSupport.type(login, R.id.password_edit, "123456");
        TestSupport.click(login, R.id.login_button);
        MainActivity main = host.runUntilInFront(MainActivity.class);
        // The main screen's row count must match the server's device list for the account.
        assertEquals(server.devicesOf("13800000001").size(), TestSupport.deviceRows(host, main));
    }

    @Test
    public void aRememberedPasswordSignsInByItselfOnTheNextStart() throws Exception {
        // Signs in with the remember flag set. The next process then reaches MainActivity with no
        // typing, and a login count of 2 shows the second start sent its own login.
        TestSupport.signIn(AppHost.launch(), "13800000001", "123456", true);

        TestSupport.newProcess();
        AppHost next = AppHost.launch();
        MainActivity main = next.runUntilInFront(MainActivity.class);
        // Waits until this MainActivity is in front, meaning the welcome screen has gone.
        next.runUntil("the welcome screen to end", () -> next.front() == main);
        assertEquals(server.devicesOf("13800000001").size(), TestSupport.deviceRows(next, main));
        assertEquals(2, server.count("/api/v1/user/login"));
    }

    @Test
    public void registeringFillsTheLoginAndTheSamePhoneIsRefusedTheSecondTime() throws Exception {
        AppHost host = AppHost.launch();
        TestSupport.click(TestSupport.loginScreen(host), R.id.register_button);
        // Two passes. The first registers the phone and comes back through the login screen to
        // registration. The second fills the form again and expects the existing-phone toast as
        // soon as a code is requested.
        for (int attempt = 0; attempt < 2; attempt++) {
            RegisterActivity register = host.runUntilInFront(RegisterActivity.class);
            TestSupport.type(register, R.id.account_edit, "13900000009");
            TestSupport.type(register, R.id.password_edit, "abcdef");
            TestSupport.type(register, R.id.password_confirm_edit, "abcdef");
            TestSupport.click(register, R.id.goto_protocol_button);
            // Reading the protocol and tapping its button must return to the same RegisterActivity
            // with the accept box ticked.
            TestSupport.click(host.runUntilInFront(ReadProtocolActivity.class), R.id.read_but);
            host.runUntilInFront(RegisterActivity.class);
            assertTrue(((CheckBox) register.findViewById(R.id.accept_checkbox)).isChecked());
            if (attempt == 1) {
                TestSupport.click(register, R.id.get_code_button);
                host.runUntil("the refusal", () -> "已存在手机号".equals(TestSupport.lastToast()));
                return;
            }
            // checkCode runs before typing, so the typed code is the one the server issued for
            // this phone.
            TestSupport.type(register, R.id.check_code_edit, checkCode(host, server, register, "13900000009"));
            TestSupport.click(register, R.id.submit_button);
            LoginActivity login = host.runUntilInFront(LoginActivity.class);
            // After registering, the login screen arrives filled in with the new account and
            // password.
            assertEquals("13900000009", ((TextView) login.findViewById(R.id.account_edit)).getText().toString());
            assertEquals("abcdef", ((TextView) login.findViewById(R.id.password_edit)).getText().toString());
            TestSupport.click(login, R.id.register_button);
        }
    }

    @Test
    public void aForgottenPasswordIsResetAndTheNewOneSignsIn() throws Exception {
        AppHost host = AppHost.launch();
        TestSupport.click(TestSupport.loginScreen(host), R.id.forget_pwd_button);
        RetrievePasswordActivity retrieve = host.runUntilInFront(RetrievePasswordActivity.class);
        TestSupport.type(retrieve, R.id.account_edit, "13800000003");
        TestSupport.type(retrieve, R.id.check_code_edit, checkCode(host, server, retrieve, "13800000003"));
        TestSupport.click(retrieve, R.id.submit_button);
        SetNewPasswordActivity setNew = host.runUntilInFront(SetNewPasswordActivity.class);
        TestSupport.type(setNew, R.id.new_password_edit, "newpass1");
        TestSupport.type(setNew, R.id.new_password_confirm_edit, "newpass1");
        TestSupport.click(setNew, R.id.submit_button);

        LoginActivity login = host.runUntilInFront(LoginActivity.class);
        // The login screen arrives with the new password filled in; the test types only the
        // account before signing in with it.
        assertEquals("newpass1", ((TextView) login.findViewById(R.id.password_edit)).getText().toString());
        TestSupport.type(login, R.id.account_edit, "13800000003");
        TestSupport.click(login, R.id.login_button);
        host.runUntilInFront(MainActivity.class);
    }

    @Test
    public void aChangedPasswordRefusesTheOldOne() throws Exception {
        AppHost host = AppHost.launch();
        MainActivity main = TestSupport.signIn(host, "13800000002", "654321", false);
        // The password change is opened from MainActivity's options menu.
        shadowOf(main).clickMenuItem(R.id.menu_update_pwd);
        UpdatePwdActivity update = host.runUntilInFront(UpdatePwdActivity.class);
        TestSupport.type(update, R.id.password_edit, "654321");
        TestSupport.type(update, R.id.new_password_edit, "7654321");
        TestSupport.type(update, R.id.new_password_confirm_edit, "7654321");
        TestSupport.click(update, R.id.submit_button);
        host.runUntilInFront(MainActivity.class);
        // The new password must also be saved under the PWD preference key.
        assertEquals("7654321", SPUtils.getInstance(main).getString("PWD", ""));

        // This sign-in did not remember the password, so a restart lands on the login screen,
        // where the old password now gets the refusal toast.
        TestSupport.newProcess();
        AppHost next = AppHost.launch();
        LoginActivity login = TestSupport.loginScreen(next);
        TestSupport.type(login, R.id.account_edit, "13800000002");
        TestSupport.type(login, R.id.password_edit, "654321");
        TestSupport.click(login, R.id.login_button);
        next.runUntil("the refusal", () -> "账号或者密码错误".equals(TestSupport.lastToast()));
        assertTrue(next.front() instanceof LoginActivity);
    }

    @Test
    public void aNewerVersionIsDownloadedAndOneNotOfThisAppGoesOnToTheApp() throws Exception {
        server.offerVersion(2, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost host = AppHost.launch();
        // The update dialog must show while WelcomeActivity is still in front. Accepting it must
        // send one download request and still end on the login screen.
        host.runUntil("the update dialog", () -> host.front() instanceof WelcomeActivity
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TestSupport.loginScreen(host);
        assertEquals(1, server.count("/downloadappprogram.do"));
    }

    @Test
    public void theHeartbeatRunsAfterLoginAndADroppedLinkLogsInAgain() throws Exception {
        AppHost host = AppHost.launch();
        TestSupport.signIn(host, "13800000001", "123456", false);
        // At least two heartbeats show that the heartbeat repeats after login.
        host.runUntil("two heartbeats", () -> server.count("/api/v1/user/heart") >= 2);

        // After the server drops its clients the test waits for NettyClient to report
        // disconnected, then for a second login and a third heartbeat, so the app reconnects and
        // resumes on its own.
        server.dropClients();
        host.runUntil("the link to drop", () -> !NettyClient.getInstance().getConnectStatus());
        host.runUntil("the second login", () -> server.count("/api/v1/user/login") == 2);
        host.runUntil("heartbeats on the new link", () -> server.count("/api/v1/user/heart") >= 3);
        // The app must still have an activity after the reconnect.
        assertFalse(host.isEmpty());
    }
}

/*
 * Sends real HttpManager calls to CloudServer and uses Outcome to record which BaseCallback branch
 * each answer reaches. An accepted check-code request reaches onSuccess with a comm key and leaves
 * the server holding a code. A refused one reaches errorCode with 65 and shows the app's text for
 * that code as a toast. A call with an unknown token reaches onAutoLogin instead of errorCode.
 */
package com.qualetix.cloud.app.kinghonor.retrofit;

import com.qualetix.cloud.app.kinghonor.ComfeApp;
import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.TestSupport;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.PwdUpdate;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.RegCheckcode;
import com.qualetix.cloud.app.kinghonor.utils.Base64Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;
import stubs.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HttpCallTest {
    private CloudServer server;

    /** Records which of BaseCallback's outcomes a call reached. */
    private static class Outcome<T extends BaseCallModel> extends BaseCallback<T> {
        Response<T> success;
        Integer errorCode;
        boolean autoLogin;
        String error;

        @Override
        public void onSuccess(Response<T> response) {
            success = response;
        }

        @Override
        public void errorCode(int code) {
            super.errorCode(code);
            errorCode = code;
        }

        @Override
        public void onAutoLogin() {
            autoLogin = true;
        }

        @Override
        public void onError(String message) {
            error = message;
        }

        boolean done() {
            return success != null || errorCode != null || autoLogin || error != null;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        server = TestSupport.server();
    }

    /**
     * Builds the check-code request body. Only the phone number changes between tests and is sent
     * Base64-encoded as actionId; the other entries are fixed client fields.
     */
    private static Map<String, String> checkCodeRequest(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("actionId", Base64Utils.getBase64(phone));
        map.put("orgId", "1010");
        map.put("clientType", "2");
        map.put("clientId", "1497082615921");
        map.put("clientVersion", "1");
        return map;
    }

    @Test
    public void anAcceptedCallReachesOnSuccessWithTheServersKey() throws Exception {
        final Outcome<BaseCallModel<RegCheckcode>> outcome = new Outcome<>();
        HttpManager.getInstance().reg_checkcode(checkCodeRequest("13900000009")).enqueue(outcome);
        TestSupport.waitFor("the answer", outcome::done);

        assertNotNull(outcome.success);
        assertNotNull(outcome.success.body().getCommKey());
        assertNotNull(server.checkCode("13900000009"));
    }

    @Test
    public void aRefusedCallShowsTheAppsTextAndReachesErrorCode() throws Exception {
        final Outcome<BaseCallModel<RegCheckcode>> outcome = new Outcome<>();
        // 13800000001 is the account that logs in successfully in NettyLinkTest. Here the server
        // refuses it with code 65, which is 0x41 in hex and matches the error_msg_code_0x41 text
        // checked below.
        HttpManager.getInstance().reg_checkcode(checkCodeRequest("13800000001")).enqueue(outcome);
        TestSupport.waitFor("the answer", outcome::done);

        assertNull(outcome.success);
        assertEquals(Integer.valueOf(65), outcome.errorCode);
        assertEquals(ComfeApp.getInstance().getString(R.string.error_msg_code_0x41), TestSupport.lastToast());
    }

    @Test
    public void aStaleTokenLogsInAgainInsteadOfReportingAnError() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("identifier", "1001");
        // This token was never issued by the server, so the call fails as unauthorised and
        // BaseCallback turns that into onAutoLogin. errorCode must stay null, which shows the
        // failure is not also reported as an error.
        map.put("token", "no-such-token");
        map.put("pwd", Base64Utils.getBase64("123456"));
        map.put("newPwd", Base64Utils.getBase64("1234567"));
        final Outcome<BaseCallModel<PwdUpdate>> outcome = new Outcome<>();
        HttpManager.getInstance().pwdUpdate(map).enqueue(outcome);
        TestSupport.waitFor("the answer", outcome::done);

        assertEquals(true, outcome.autoLogin);
        assertNull(outcome.errorCode);
    }
}

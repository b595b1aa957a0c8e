/*
 * Drives NettyService's login against the CloudServer from stubs.cloud in a fresh process. The
 * credentials go into SPUtils first, and then the service is created, bound, given setEntry(true)
 * and told to connect. One test checks that a good login stores the user id and a token and fills
 * ComfeApp's device list with the server's statuses. The other checks that a wrong password leaves
 * no token and no devices.
 */
package com.qualetix.cloud.app.kinghonor.netty;

import android.content.Intent;

import com.qualetix.cloud.app.kinghonor.ComfeApp;
import com.qualetix.cloud.app.kinghonor.TestSupport;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00100Model;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.cloud.CloudServer;
import stubs.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NettyLinkTest {
    private CloudServer server;
    private SPUtils sp;

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        server = TestSupport.server();
        sp = SPUtils.getInstance(ComfeApp.getInstance());
    }

    @Test
    public void theServiceLogsInOnConnectAndKeepsTheTokenAndTheDevices() throws Exception {
        // Saved before the service is built, so the credentials are already stored when connect()
        // starts the login.
        sp.save("ACCOUNT", "13800000001");
        sp.save("PWD", "123456");
        NettyService service = Robolectric.buildService(NettyService.class).create().get();
        service.onBind(new Intent());
        service.setEntry(true);
        service.connect();

        // the flag is set last, after the user id, the devices and the token
        TestSupport.waitFor("the login", () -> ComfeApp.getInstance().isIsreconnectLogin());
        assertEquals(1001L, sp.getLong("USERID", -1));
        assertTrue(!sp.getString("token", "").isEmpty());
        List<UserDeviceModel> devices = ComfeApp.getInstance().getDevices();
        assertEquals(server.devicesOf("13800000001").size(), devices.size());
        UserDeviceModel first = devices.get(0);
        // server.status gives an untyped map value, so it is cast to Number and compared as an
        // int. The first device's status is taken to be a Device00100Model.
        assertEquals(((Number) server.status(first.getDeviceId()).get("workMode")).intValue(),
                ((Device00100Model) first.getStatus()).getWorkMode().intValue());
    }

    @Test
    public void aWrongPasswordStoresNoToken() throws Exception {
        sp.save("ACCOUNT", "13800000001");
        sp.save("PWD", "wrong-password");
        NettyService service = Robolectric.buildService(NettyService.class).create().get();
        service.onBind(new Intent());
        service.setEntry(true);
        service.connect();

        // This wait proves only that the login request reached the server once. Running the host
        // afterwards gives the reply's handling time to act, so the empty token checked below is
        // not just a reply that has not arrived yet.
        TestSupport.waitFor("the login answer", () -> server.count("/api/v1/user/login") == 1);
        new AppHost().runFor(500);
        assertEquals("", sp.getString("token", ""));
        assertTrue(ComfeApp.getInstance().getDevices().isEmpty());
    }
}

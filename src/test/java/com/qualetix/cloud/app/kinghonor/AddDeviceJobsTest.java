/*
 * Robolectric tests for adding a device from a signed-in MainActivity. A device ID arrives either
 * as a generated QR frame fed to CaptureActivity's camera or typed by hand, then passes through
 * the guide, the WiFi form and a bind screen. The checks run against CloudServer, what FTC_Service
 * recorded as sent, and a LanDevice. The fields hold the server, the launched host and the
 * MainActivity reached by signIn, so helpers chain and later menu clicks reuse main. Further tests
 * check refusals when WiFi is off and changing a bound device's WiFi.
 */
package com.qualetix.cloud.app.kinghonor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mxchip.ftc_service.FTC_Service;
import com.qualetix.cloud.app.kinghonor.activity.ChangeEasyLinkSettingActivity;
import com.qualetix.cloud.app.kinghonor.activity.ChangeNetworkActivity;
import com.qualetix.cloud.app.kinghonor.activity.DeviceHomeActivity;
import com.qualetix.cloud.app.kinghonor.activity.DeviceNetSetGuideActivity;
import com.qualetix.cloud.app.kinghonor.activity.DeviceSettingActivity;
import com.qualetix.cloud.app.kinghonor.activity.EasyLinkSettingActivity;
import com.qualetix.cloud.app.kinghonor.activity.InputForAddDeviceActivity;
import com.qualetix.cloud.app.kinghonor.activity.ScanVerifyActivity;
import com.qualetix.cloud.app.kinghonor.activity.SearchBindActivity;
import com.qualetix.cloud.app.kinghonor.activity.ServiceCentreActivity;
import com.qualetix.cloud.app.kinghonor.activity.WiFiSettingActivity;
import com.qualetix.cloud.app.kinghonor.zxing.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

import stubs.cloud.CloudServer;
import stubs.host.AppHost;
import stubs.lan.LanDevice;

import static com.qualetix.cloud.app.kinghonor.TestSupport.click;
import static com.qualetix.cloud.app.kinghonor.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The add-device jobs, from the app's own start to a bound device, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceJobsTest {
    private CloudServer server;
    private AppHost host;
    /**
     * Set by addDevice or by signIn; menu clicks and list checks need it, so a test must reach one
     * of those first.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        server = TestSupport.server();
        // Granted before launch, otherwise CaptureActivity.onResume returns without opening the
        // camera and showQrCode finds no camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host = AppHost.launch();
    }

    /** The phone joins a WiFi network, as Android reports it. */
    private static void onWifi(String ssid) {
        // Makes both NetUtil and MyWifiManager see WiFi: the active NetworkInfo becomes a
        // connected TYPE_WIFI and the WifiManager reports the SSID. The sticky connectivity
        // broadcast lets registered receivers react.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private CaptureActivity addDevice(String account, String password) throws Exception {
        main = TestSupport.signIn(host, account, password, false);
        shadowOf(main).clickMenuItem(R.id.menu_add_device);
        return host.runUntilInFront(CaptureActivity.class);
    }

    /** The camera shows a QR code of the text. */
    private static void showQrCode(CaptureActivity capture, String text) throws Exception {
        // Reads CaptureActivity's private camera field, so it must run after onResume has opened
        // the camera.
        Camera camera = (Camera) TestSupport.get(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // The QR matrix is drawn at preview size into a buffer of width×height×3/2 bytes; 640×480,
        // for example, gives 460800. Only the first width×height luminance bytes are written, dark
        // modules as 0 and light as 255, and the rest stays 0, which matches what onPreviewFrame
        // reads.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        // Delivers the frame to the registered preview callback, which is
        // CaptureActivity.onPreviewFrame.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** From the guide through the WiFi form, which shows the WiFi's name and the password last used. */
    private void wifiForm(String lastPassword, String password) throws Exception {
        // Checks that the SSID field shows the onWifi name and the password field shows
        // lastPassword before typing the new one. lastPassword is "" on a first bind and the
        // earlier password afterwards.
        click(host.runUntilInFront(DeviceNetSetGuideActivity.class), R.id.submit_button);
        WiFiSettingActivity wifi = host.runUntilInFront(WiFiSettingActivity.class);
        assertEquals("HomeWiFi", ((TextView) wifi.findViewById(R.id.wifi_ssid_editview)).getText().toString());
        assertEquals(lastPassword, ((TextView) wifi.findViewById(R.id.wifi_pwd_editview)).getText().toString());
        type(wifi, R.id.wifi_pwd_editview, password);
        click(wifi, R.id.submit_button);
    }

    private EasyLinkSettingActivity bound(String password) throws Exception {
        wifiForm("", password);
        EasyLinkSettingActivity easyLink = host.runUntilInFront(EasyLinkSettingActivity.class);
        // The bind counts as done once the success layout is visible.
        host.runUntil("the bind", () -> easyLink.findViewById(R.id.join_network_succeed_layoutview).getVisibility() == View.VISIBLE);
        return easyLink;
    }

    /** The name the device list has for the device, "" for none, or null when it isn't listed. */
    private static String listedName(String deviceId) {
        // Searches ComfeApp's device list by ID. An unnamed device maps to "", so the caller can
        // tell a listed but unnamed device from an absent one.
        for (com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel device : ComfeApp.getInstance().getDevices()) {
            if (device.getDeviceId().equals(deviceId)) {
                return device.getDeviceName() == null ? "" : device.getDeviceName();
            }
        }
        return null;
    }

    @Test
    public void aScannedDeviceJoinsTheWifiIsBoundAndNamedAndAnOwnedOneIsRefused() throws Exception {
        onWifi("HomeWiFi");
        // The scan leads to ScanVerifyActivity showing the ID, then through the WiFi form to a
        // bind. FTC_Service must have recorded the SSID, the key and the sent settings text, and
        // the server must list this account as owner.
        showQrCode(addDevice("13800000001", "123456"), "CCI0000000000101");
        ScanVerifyActivity verify = host.runUntilInFront(ScanVerifyActivity.class);
        assertEquals("设备ID：CCI0000000000101", ((TextView) verify.findViewById(R.id.tv_device_id)).getText().toString());
        click(verify, R.id.but_login);
        EasyLinkSettingActivity easyLink = bound("wifi-secret");
        assertEquals("HomeWiFi", FTC_Service.getInstence().getJoinedSsid());
        assertEquals("wifi-secret", FTC_Service.getInstence().getJoinedKey());
        assertTrue(FTC_Service.getInstence().getReceived().contains("'SPP Server Port':'63702'"));
        assertEquals("13800000001", server.ownerOf("CCI0000000000101"));
        // A name typed on the success page must reach the MainActivity device list.
        type(easyLink, R.id.device_name_edit, "书房净化器");
        click(easyLink, R.id.submit_button);
        host.runUntilInFront(MainActivity.class);
        host.runUntil("the new device in the list", () -> "书房净化器".equals(listedName("CCI0000000000101")));

        // A second device, owned by another account on the server, gets the already-bound toast
        // and returns to MainActivity with its owner unchanged. The WiFi form now remembers the
        // previous password.
        shadowOf(main).clickMenuItem(R.id.menu_add_device);
        showQrCode(host.runUntilInFront(CaptureActivity.class), "CCI0000000000002");
        click(host.runUntilInFront(ScanVerifyActivity.class), R.id.but_login);
        wifiForm("wifi-secret", "wifi-secret");
        host.runUntil("the refusal", () -> "设备已经被其他用户绑定".equals(TestSupport.lastToast()));
        host.runUntilInFront(MainActivity.class);
        assertEquals("13800000002", server.ownerOf("CCI0000000000002"));
    }

    @Test
    public void anIdTypedByHandTakesTheSamePathAndAWrongLengthIsRefused() throws Exception {
        onWifi("HomeWiFi");
        click(addDevice("13800000003", "111111"), R.id.input_button);
        InputForAddDeviceActivity input = host.runUntilInFront(InputForAddDeviceActivity.class);
        // An 11-character ID gets the length toast and keeps the input screen in front. The
        // 16-character ID that follows goes on to the guide with mup_type 2.
        type(input, R.id.device_id_edit, "CCI00000001");
        click(input, R.id.submit_button);
        assertEquals("设备ID应为16位", TestSupport.lastToast());
        assertTrue(host.front() == input);

        type(input, R.id.device_id_edit, "CCI0000000000102");
        click(input, R.id.submit_button);
        assertEquals(2, host.runUntilInFront(DeviceNetSetGuideActivity.class).getIntent().getIntExtra("mup_type", 0));
        click(bound("wifi-secret"), R.id.submit_button);
        host.runUntilInFront(MainActivity.class);
        // The wait needs the list view to exist and the device to be listed with an empty name,
        // since no name was typed.
        host.runUntil("the first device in the list", () -> main.findViewById(R.id.listview) != null
                && "".equals(listedName("CCI0000000000102")));
    }

    @Test
    public void aDeviceThatDropsTheLinkBeforeTheReplyShowsTheFailPage() throws Exception {
        onWifi("HomeWiFi");
        click(addDevice("13800000003", "111111"), R.id.input_button);
        InputForAddDeviceActivity input = host.runUntilInFront(InputForAddDeviceActivity.class);
        type(input, R.id.device_id_edit, "CCI0000000000102");
        click(input, R.id.submit_button);
        // Set before the WiFi form, so the bind ends on the fail page with the connecting layout
        // hidden.
        FTC_Service.getInstence().nextDeviceDropsLink();
        wifiForm("", "wifi-secret");
        EasyLinkSettingActivity easyLink = host.runUntilInFront(EasyLinkSettingActivity.class);
        host.runUntil("the fail page", () -> easyLink.findViewById(R.id.join_network_fail_layoutview).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, easyLink.findViewById(R.id.join_network_connecting_layoutview).getVisibility());
    }

    @Test
    public void aLanDeviceOfAnotherTypeIsFoundBoundListedAndNamedAndASecondBindShowsTheAppsMessage() throws Exception {
        onWifi("HomeWiFi");
        LanDevice.start("CCA0000000000101");
        // Two passes with the same ID. The first binds it through SearchBindActivity, checks that
        // the help centre receives the ID, names the device and reopens the scanner from the menu.
        // The second reaches SearchBindActivity again and must show the message layout with the
        // already-owned text.
        for (int attempt = 0; attempt < 2; attempt++) {
            CaptureActivity capture = attempt == 0 ? addDevice("13800000001", "123456")
                    : host.runUntilInFront(CaptureActivity.class);
            click(capture, R.id.input_button);
            InputForAddDeviceActivity input = host.runUntilInFront(InputForAddDeviceActivity.class);
            type(input, R.id.device_id_edit, "CCA0000000000101");
            click(input, R.id.submit_button);
            click(host.runUntilInFront(DeviceNetSetGuideActivity.class), R.id.submit_button);
            SearchBindActivity search = host.runUntilInFront(SearchBindActivity.class);
            if (attempt == 0) {
                host.runUntil("the bind", () -> search.findViewById(R.id.join_network_succeed_layoutview).getVisibility() == View.VISIBLE);
                click(search, R.id.help_centre_button);
                ServiceCentreActivity help = host.runUntilInFront(ServiceCentreActivity.class);
                assertEquals("CCA0000000000101", help.getIntent().getStringExtra("device_id"));
                // Finishing help directly returns to the SearchBindActivity that is still open.
                help.finish();
                host.runUntilInFront(SearchBindActivity.class);
                assertEquals("13800000001", server.ownerOf("CCA0000000000101"));
                type(search, R.id.device_name_edit, "客厅新风");
                click(search, R.id.submit_button);
                host.runUntilInFront(MainActivity.class);
                host.runUntil("the named device in the list", () -> "客厅新风".equals(listedName("CCA0000000000101")));
                shadowOf(main).clickMenuItem(R.id.menu_add_device);
            } else {
                host.runUntil("the refusal", () -> search.findViewById(R.id.join_network_message_layoutview).getVisibility() == View.VISIBLE);
                assertEquals("您已经拥有此设备", ((TextView) search.findViewById(R.id.message_textview)).getText().toString());
            }
        }
    }

    @Test
    public void offTheWifiTheGuideAndTheWifiScreenRefuse() throws Exception {
        // Without onWifi, tapping the verify button only shows the connect-to-WiFi toast.
        showQrCode(addDevice("13800000001", "123456"), "CCI0000000000101");
        click(host.runUntilInFront(ScanVerifyActivity.class), R.id.but_login);
        assertEquals("请先连接WiFi网络", TestSupport.lastToast());

        onWifi("HomeWiFi");
        // host.front() is still ScanVerifyActivity, because the refusal did not leave it.
        click(host.front(), R.id.but_login);
        DeviceNetSetGuideActivity guide = host.runUntilInFront(DeviceNetSetGuideActivity.class);
        // Clearing the active network after the screen has opened makes NetUtil return
        // NETWORK_NONE, so submit refuses and stays; the WiFi form is tested the same way.
        shadowOf((ConnectivityManager) guide.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(guide, R.id.submit_button);
        assertEquals("请将手机连接到设备所在的WiFi网络", TestSupport.lastToast());
        assertTrue(host.front() == guide);

        onWifi("HomeWiFi");
        click(guide, R.id.submit_button);
        WiFiSettingActivity wifi = host.runUntilInFront(WiFiSettingActivity.class);
        shadowOf((ConnectivityManager) wifi.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(wifi, R.id.submit_button);
        assertEquals("请将手机连接到设备所在的WiFi网络", TestSupport.lastToast());
        assertTrue(host.front() == wifi);
    }

    @Test
    public void aDevicesWifiIsChangedFromItsSettings() throws Exception {
        onWifi("HomeWiFi");
        main = TestSupport.signIn(host, "13800000001", "123456", false);
        // Its result is unused here; it runs before the device list is read.
        TestSupport.deviceRows(host, main);
        android.widget.ListView list = (android.widget.ListView) main.findViewById(R.id.listview);
        // Walks ComfeApp's list to the wanted device's index; if that ID is absent, get throws
        // IndexOutOfBoundsException.
        int bedroom = 0;
        while (!ComfeApp.getInstance().getDevices().get(bedroom).getDeviceId().equals("CCK0000000000001")) {
            bedroom++;
        }
        // performItemClick needs a row view, so one is built from the adapter. Setting row 0 then
        // opens DeviceSettingActivity.
        list.performItemClick(list.getAdapter().getView(bedroom, null, list), bedroom, bedroom);
        DeviceHomeActivity home = host.runUntilInFront(DeviceHomeActivity.class);
        android.widget.ListView settings = (android.widget.ListView) home.findViewById(R.id.setting_listview);
        settings.performItemClick(settings.getAdapter().getView(0, null, settings), 0, 0);
        click(host.runUntilInFront(DeviceSettingActivity.class), R.id.setting_chang_network_view);

        ChangeNetworkActivity change = host.runUntilInFront(ChangeNetworkActivity.class);
        type(change, R.id.wifi_pwd_editview, "new-secret");
        // Set before submit so the first send gets no answer; 70 s of idle main-looper time must
        // then show the fail page.
        FTC_Service.getInstence().nextDeviceSilent();
        click(change, R.id.submit_button);
        ChangeEasyLinkSettingActivity sending = host.runUntilInFront(ChangeEasyLinkSettingActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(View.VISIBLE, sending.findViewById(R.id.join_network_fail_layoutview).getVisibility());
        // The first retry drops the link and again shows the fail page. The second reaches a
        // device that receives the new key and settings text, and a further 60 s of idle time must
        // show the success page.
        FTC_Service.getInstence().nextDeviceDropsLink();
        click(sending, R.id.repeat_button);
        host.runUntil("the fail page", () -> sending.findViewById(R.id.join_network_fail_layoutview).getVisibility() == View.VISIBLE);
        click(sending, R.id.repeat_button);
        host.runUntil("the device to get the settings", () -> FTC_Service.getInstence().getReceived() != null);
        assertEquals("new-secret", FTC_Service.getInstence().getJoinedKey());
        assertTrue(FTC_Service.getInstence().getReceived().contains("'SPP Server':'spp.server.example'"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, sending.findViewById(R.id.join_network_succeed_layoutview).getVisibility());
    }
}

/*
 * Drives the app's device screens end to end under Robolectric, against the CloudServer that
 * TestSupport resets before each test, and checks both what each screen shows and what reaches the
 * server. Every test first clears the app's process-wide singletons, launches the app through
 * AppHost and signs in. It then walks from the main device list into a device page and its setting
 * pages, reading back server state. Waits go through host.runUntil, which runs the main looper
 * until a condition holds, so screen changes and server calls are observed only after the UI
 * thread has handled them.
 */
package com.qualetix.cloud.app.kinghonor;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.qualetix.cloud.app.kinghonor.activity.CityPickerActivity;
import com.qualetix.cloud.app.kinghonor.activity.Device00100SettingModeActivity;
import com.qualetix.cloud.app.kinghonor.activity.Device00100SettingNixieTubeTimePowerActivity;
import com.qualetix.cloud.app.kinghonor.activity.Device00100SettingStrainerWarnActivity;
import com.qualetix.cloud.app.kinghonor.activity.Device00100SettingTimePowerActivity;
import com.qualetix.cloud.app.kinghonor.activity.DeviceDetailsActivity;
import com.qualetix.cloud.app.kinghonor.activity.DeviceHomeActivity;
import com.qualetix.cloud.app.kinghonor.activity.DeviceOnekeySettingActivity;
import com.qualetix.cloud.app.kinghonor.activity.DeviceSettingActivity;
import com.qualetix.cloud.app.kinghonor.activity.FilterSetActivity;
import com.qualetix.cloud.app.kinghonor.activity.PermiSetActivity;
import com.qualetix.cloud.app.kinghonor.activity.SettingAliasActivity;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;
import com.qualetix.cloud.app.kinghonor.api.message.ctrl.CtrlWorkModeV20;
import com.qualetix.cloud.app.kinghonor.netty.NettyRequest;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubs.cloud.CloudServer;
import stubs.host.AppHost;

import static com.qualetix.cloud.app.kinghonor.TestSupport.click;
import static com.qualetix.cloud.app.kinghonor.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The device jobs, through the screens as the app joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * Device ids from the server's seed data; tests find their rows by id through position(), not
     * by fixed list index.
     */
    private static final String LIVING_ROOM = "CCI0000000000001"; // A's, B is a guest
    private static final String BEDROOM = "CCK0000000000001";     // A's, type 16004
    private static final String HOME_SYSTEM = "0JH0000000000001"; // A's rooms, B may only look

    /**
     * Reset in setUp, so each test starts from the seed data and its request counters.
     */
    private CloudServer server;
    /**
     * Replaced whenever a test relaunches the app after TestSupport.newProcess(), so helpers
     * always use the current host.
     */
    private AppHost host;
    /**
     * Set by signIn; helpers that read the device list need it set first.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Must run before the launch, so the new app does not reuse the last test's singletons or
        // its TCP link.
        TestSupport.newProcess();
        server = TestSupport.server();
        host = AppHost.launch();
    }

    /**
     * Returns only once the device list has at least one row, so the position and row helpers
     * never read an empty adapter; the login is never remembered.
     */
    private void signIn(String account, String password) throws Exception {
        main = TestSupport.signIn(host, account, password, false);
        TestSupport.deviceRows(host, main);
    }

    private ListView deviceList() {
        return (ListView) main.findViewById(R.id.listview);
    }

    /**
     * Scans the app's own device list and assumes the ListView adapter shows devices in that
     * order; returns -1 when the id is absent, which the unbinding test uses to prove removal.
     */
    private int position(String deviceId) {
        List<UserDeviceModel> devices = ComfeApp.getInstance().getDevices();
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getDeviceId().equals(deviceId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a fresh row with a null convertView, so it reads the adapter's current data even when
     * nothing has been laid out; an unknown id gives position -1, which this helper does not
     * guard.
     */
    private String rowText(String deviceId, int id) {
        int position = position(deviceId);
        View row = deviceList().getAdapter().getView(position, null, deviceList());
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Passes the position as both the position and the item id, and hands the listener a newly
     * built row view rather than an on-screen child.
     */
    private static void clickItem(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private DeviceHomeActivity openDevice(String deviceId) throws Exception {
        clickItem(deviceList(), position(deviceId));
        DeviceHomeActivity home = host.runUntilInFront(DeviceHomeActivity.class);
        // The device page counts as loaded once its name field has text; before that its setting
        // rows may not yet be usable.
        host.runUntil("the device page", () -> ((TextView) home.findViewById(R.id.device_home_name)).length() > 0);
        return home;
    }

    /**
     * The row index follows the setting list's order: 0 settings, 1 city, 2 alias, 3 filter and 4
     * one-key, as the page test lists them.
     */
    private <T extends Activity> T openSetting(DeviceHomeActivity home, int row, Class<T> type) throws Exception {
        clickItem((ListView) home.findViewById(R.id.setting_listview), row);
        return host.runUntilInFront(type);
    }

    private DeviceSettingActivity openSettings(String deviceId) throws Exception {
        return openSetting(openDevice(deviceId), 0, DeviceSettingActivity.class);
    }

    /**
     * Compares string forms, so an Integer expected value matches the server's Long with the same
     * digits, e.g. 2 and 2L both give "2"; a missing field reads "null" and keeps the wait
     * running.
     */
    private void statusBecomes(String deviceId, String field, Object value) throws Exception {
        host.runUntil(field + " = " + value,
                () -> String.valueOf(value).equals(String.valueOf(server.status(deviceId).get(field))));
    }

    /**
     * Reaches only the newest dialog, so it must be called after the click that opens that dialog.
     */
    private static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().getWindow().findViewById(id);
    }

    private void back() throws Exception {
        // The front activity is captured before finish(), so the wait ends when a different one is
        // in front or none is left.
        Activity front = host.front();
        front.finish();
        host.runUntil("going back", () -> host.isEmpty() || host.front() != front);
    }

    @Test
    public void theListShowsEachDevicesStatusAndFollowsRefreshesControlsAndPushes() throws Exception {
        signIn("13800000001", "123456");
        Map<String, Object> status = server.status(LIVING_ROOM);
        assertEquals("Living room", rowText(LIVING_ROOM, R.id.alias_textview));
        assertEquals("在线", rowText(LIVING_ROOM, R.id.online_textview));
        assertEquals("智能", rowText(LIVING_ROOM, R.id.mode_textview));
        // Only the leading digits are compared because the row may append a unit; intValue()
        // truncates, e.g. a returnAirTemp of 23.4 must show a row starting with "23".
        assertTrue(rowText(LIVING_ROOM, R.id.tempe_textview).startsWith("" + ((Number) status.get("returnAirTemp")).intValue()));
        assertTrue(rowText(LIVING_ROOM, R.id.humidity_textview).startsWith("" + ((Number) status.get("insideHumidity")).intValue()));
        assertTrue(rowText(LIVING_ROOM, R.id.pm25_textview).startsWith("" + status.get("insidePm25")));
        assertTrue(rowText(LIVING_ROOM, R.id.co2_textview).startsWith("" + status.get("co2")));
        assertTrue(rowText(LIVING_ROOM, R.id.tvoc_textview).startsWith("" + status.get("voc")));

        // The count is taken first so the wait needs exactly one more devices request, caused by
        // calling the main fragment's refresh listener directly.
        int requests = server.count("/api/v1/devices");
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager()
                .findFragmentById(R.id.main_container)).onRefresh();
        host.runUntil("the refresh", () -> server.count("/api/v1/devices") == requests + 1);

        // Feeds a control response into the app's push handling as if it came over the TCP link;
        // the row's mode text must change without a new request.
        NettyRequest.ctrlResponseToMsg(LIVING_ROOM, new CtrlWorkModeV20(5));
        host.runUntil("the update push", () -> "净化".equals(rowText(LIVING_ROOM, R.id.mode_textview)));
        // Toggling online state on the server must reach the open list as a push each way, back to
        // the original text.
        server.setOnline(LIVING_ROOM, false);
        host.runUntil("the logout push", () -> "离线".equals(rowText(LIVING_ROOM, R.id.online_textview)));
        server.setOnline(LIVING_ROOM, true);
        host.runUntil("the login push", () -> "在线".equals(rowText(LIVING_ROOM, R.id.online_textview)));
    }

    @Test
    public void backTwiceLeavesTheAppAndAnAccountWithoutDevicesGetsTheAddPage() throws Exception {
        signIn("13800000001", "123456");
        // Only a second back press finishes the main screen; the first just shows a toast and
        // leaves the activity running.
        main.onBackPressed();
        assertEquals("再按一次退出程序", TestSupport.lastToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // A fresh process and launch, so the account without devices signs in without state left
        // by the first login.
        TestSupport.newProcess();
        host = AppHost.launch();
        main = TestSupport.signIn(host, "13800000003", "111111", false);
        host.runUntil("the add page", () -> main.findViewById(R.id.clickadd) != null);
        // With no devices the main screen shows the add layout, so the device ListView is absent
        // rather than empty.
        assertEquals(null, main.findViewById(R.id.listview));
    }

    @Test
    public void theDevicePageOpensEachSettingForThatDevice() throws Exception {
        signIn("13800000001", "123456");
        DeviceHomeActivity home = openDevice(LIVING_ROOM);
        // Indexed by setting row, matching openSetting's row numbers.
        Class<?>[] pages = {DeviceSettingActivity.class, CityPickerActivity.class, SettingAliasActivity.class,
                FilterSetActivity.class, DeviceOnekeySettingActivity.class};
        for (int row = 0; row < pages.length; row++) {
            Activity page = openSetting(home, row, pages[row].asSubclass(Activity.class));
            // The settings page shows the id in a view, other pages get it as a "deviceId" extra,
            // and the one-key page's intent is not checked.
            if (page instanceof DeviceSettingActivity) {
                assertEquals(LIVING_ROOM, ((TextView) page.findViewById(R.id.device_id_view)).getText().toString());
            } else if (!(page instanceof DeviceOnekeySettingActivity)) {
                assertEquals(LIVING_ROOM, page.getIntent().getStringExtra("deviceId"));
            }
            // Each page is closed before the next row is tapped, so the device page is in front
            // again.
            back();
        }
    }

    @Test
    public void settingsShowTheDeviceSyncRenameAndSwitchItsFunctions() throws Exception {
        signIn("13800000001", "123456");
        DeviceSettingActivity settings = openSettings(LIVING_ROOM);
        assertEquals(LIVING_ROOM, ((TextView) settings.findViewById(R.id.device_id_view)).getText().toString());
        assertEquals("13800000001", ((TextView) settings.findViewById(R.id.device_own_view)).getText().toString());
        assertEquals("Living room", ((TextView) settings.findViewById(R.id.device_name_textview)).getText().toString());

        // The sync row toggles, so two taps must give the off toast then the on toast.
        click(settings, R.id.data_syn_view);
        host.runUntil("sync off", () -> "已关闭实时数据同步".equals(TestSupport.lastToast()));
        click(settings, R.id.data_syn_view);
        host.runUntil("sync on", () -> "已开启实时数据同步".equals(TestSupport.lastToast()));

        click(settings, R.id.device_name_view);
        ((EditText) inDialog(R.id.device_name_edit)).setText("客厅{");
        inDialog(R.id.submit_button).performClick();
        host.runUntil("the new name", () -> "客厅{".equals(((TextView) settings.findViewById(R.id.device_name_textview)).getText().toString()));

        click(settings, R.id.aux_heat_switch);
        statusBecomes(LIVING_ROOM, "auxHeatSw", 2);
        click(settings, R.id.anion_switch);
        statusBecomes(LIVING_ROOM, "anionSw", 1);
        click(settings, R.id.plasma_switch);
        statusBecomes(LIVING_ROOM, "plasmaSw", 2);
        // Only the last switch's toast is checked, after all three server values have changed.
        assertEquals("设置成功", TestSupport.lastToast());

        // Returning to the device page must show the name set in the dialog, then a rename through
        // the alias page must replace it.
        back();
        DeviceHomeActivity home = host.runUntilInFront(DeviceHomeActivity.class);
        TextView name = (TextView) home.findViewById(R.id.device_home_name);
        host.runUntil("the page with the new name", () -> "客厅{".equals(name.getText().toString()));
        SettingAliasActivity alias = openSetting(home, 2, SettingAliasActivity.class);
        type(alias, R.id.ll_input_et, "书房");
        click(alias, R.id.but_input_next);
        host.runUntilInFront(DeviceHomeActivity.class);
        host.runUntil("the renamed page", () -> "书房".equals(name.getText().toString()));
    }

    @Test
    public void unbindingWarnsOwnerAndGuestApartAndTakesTheDeviceOffTheList() throws Exception {
        // The guest account is used first, and its unbind warning must differ from the owner's.
        signIn("13800000002", "654321");
        click(openSettings(LIVING_ROOM), R.id.release_device_view);
        assertEquals("解绑后，您将不能再使用此设备", ((TextView) inDialog(R.id.warn_textview)).getText().toString());
        // Two backs close the settings page and the device page; the dialog is left unconfirmed,
        // so nothing is unbound.
        back();
        back();

        TestSupport.newProcess();
        host = AppHost.launch();
        signIn("13800000001", "123456");
        click(openSettings(LIVING_ROOM), R.id.release_device_view);
        assertEquals("解绑后，所有使用者都将失去此设备", ((TextView) inDialog(R.id.warn_textview)).getText().toString());
        // Confirming sends the owner back to the main list, which must drop the device while
        // keeping the other two.
        inDialog(R.id.submit_button).performClick();
        host.runUntilInFront(MainActivity.class);
        host.runUntil("the list without it", () -> position(LIVING_ROOM) < 0 && deviceList().getCount() == 2);
        // The owner's unbind leaves the server with no owner for the device.
        assertEquals(null, server.ownerOf(LIVING_ROOM));
    }

    @Test
    public void modeValveTimersAndFilterWarningAreReadBackFromTheDevice() throws Exception {
        signIn("13800000001", "123456");
        DeviceSettingActivity settings = openSettings(LIVING_ROOM);
        click(settings, R.id.work_mode_view);
        Device00100SettingModeActivity mode = host.runUntilInFront(Device00100SettingModeActivity.class);
        // The smart-mode view becomes visible only after the device's mode has been read back, so
        // taps before that could act on defaults.
        host.runUntil("the mode read back", () -> mode.findViewById(R.id.intel_mode_view).getVisibility() == View.VISIBLE);
        click(mode, R.id.hand_mode_button);
        click(mode, R.id.hand_button);
        statusBecomes(LIVING_ROOM, "workMode", 1);
        click(mode, R.id.fan_valve_switch);
        statusBecomes(LIVING_ROOM, "fanValve", 0);
        back();

        click(settings, R.id.time_powerdown_view);
        Device00100SettingTimePowerActivity timer = host.runUntilInFront(Device00100SettingTimePowerActivity.class);
        // The switch stays disabled until the timer values are read back.
        host.runUntil("the timer read back", () -> timer.findViewById(R.id.action_switch).isEnabled());
        ((NumberPicker) timer.findViewById(R.id.numberPicker)).setValue(4);
        click(timer, R.id.submit_button);
        statusBecomes(LIVING_ROOM, "timeShutdownVal", 120);
        statusBecomes(LIVING_ROOM, "timeShutdownSw", 1);
        back();

        click(settings, R.id.strainer_warn_view);
        Device00100SettingStrainerWarnActivity warn = host.runUntilInFront(Device00100SettingStrainerWarnActivity.class);
        // A checked 90-day option is the sign the filter setting was read back.
        host.runUntil("the filter read back", () -> ((android.widget.RadioButton) warn.findViewById(R.id.day90_radiobutton)).isChecked());
        click(warn, R.id.action_switch);
        statusBecomes(LIVING_ROOM, "strainerWarnSw", 0);
        click(warn, R.id.day180_radiobutton);
        // The two day options are exclusive, so choosing 180 must uncheck 90.
        assertFalse(((android.widget.RadioButton) warn.findViewById(R.id.day90_radiobutton)).isChecked());
        click(warn, R.id.submit_button);
        statusBecomes(LIVING_ROOM, "strainerSetTime", 180);
        click(warn, R.id.reset_time_button);
        // Resetting must set the remaining time to 180 * 24 = 4320, the chosen 180 days times 24.
        statusBecomes(LIVING_ROOM, "strainerRemainTime", 180 * 24);
        back();
        back();
        // Three backs close the filter page, the settings page and the device page, leaving the
        // main list in front.
        back();

        DeviceSettingActivity bedroom = openSettings(BEDROOM);
        // For this device the settings page shows the clock timer row.
        assertEquals(View.VISIBLE, bedroom.findViewById(R.id.time_powerdown_nixie_tube_view).getVisibility());
        click(bedroom, R.id.time_powerdown_nixie_tube_view);
        Device00100SettingNixieTubeTimePowerActivity clock = host.runUntilInFront(Device00100SettingNixieTubeTimePowerActivity.class);
        // The start time text matching the server's value shows the clock page has read the
        // device.
        host.runUntil("the clock read back", () -> "07:00".equals(((TextView) clock.findViewById(R.id.start_up_textview)).getText().toString()));
        TimePicker startUp = (TimePicker) clock.findViewById(R.id.startUpTimerPick);
        startUp.setCurrentHour(6);
        startUp.setCurrentMinute(30);
        click(clock, R.id.submit_button);
        // Times are stored as minutes since midnight: 6:30 gives 6 * 60 + 30 = 390, while the
        // untouched shutdown stays 22 * 60 = 1320.
        statusBecomes(BEDROOM, "timeStartupVal", 6 * 60 + 30);
        statusBecomes(BEDROOM, "timeShutdownVal", 22 * 60);
        click(clock, R.id.action_switch);
        statusBecomes(BEDROOM, "timeStartupSw", 0);
        // The long literal boxes to a Long, so this passes only if the server keeps the value as a
        // Long; the switch tap must not change it.
        assertEquals(6L * 60 + 30, server.status(BEDROOM).get("timeStartupVal"));

        // With an expired token the clock's times are never read: a tap on its switch is undone.
        back();
        // The saved token is overwritten in place, so the next server call from the app is
        // refused.
        SPUtils.getInstance(main).save("token", "expired");
        // The count for this device's detail requests is taken first, so the wait below needs a
        // new one.
        int asked = server.count("/api/v1/devices/" + BEDROOM);
        click(bedroom, R.id.time_powerdown_nixie_tube_view);
        Device00100SettingNixieTubeTimePowerActivity unread = host.runUntilInFront(Device00100SettingNixieTubeTimePowerActivity.class);
        host.runUntil("the refusal", () -> server.count("/api/v1/devices/" + BEDROOM) > asked);
        // Extra looper time lets the refusal be handled before the switch is tapped.
        host.runFor(500);
        click(unread, R.id.action_switch);
        assertFalse(((Switch) unread.findViewById(R.id.action_switch)).isChecked());
    }

    @Test
    public void theOwnerSeesTheOperatorsRenamesOneAndDeletesIt() throws Exception {
        signIn("13800000001", "123456");
        click(openSettings(LIVING_ROOM), R.id.permission_mgr_view);
        PermiSetActivity permissions = host.runUntilInFront(PermiSetActivity.class);
        ListView operators = (ListView) permissions.findViewById(R.id.permi_listview);
        // One operator is expected: the guest account bound in the seed data.
        host.runUntil("the operators", () -> operators.getCount() == 1);
        View row = operators.getAdapter().getView(0, null, operators);
        assertEquals("13800000002", ((TextView) row.findViewById(R.id.account_textview)).getText().toString());

        // Rows are rebuilt from the adapter after each change, since the first built row holds
        // stale text.
        row.findViewById(R.id.edit_button).performClick();
        ((EditText) inDialog(R.id.alias_edit)).setText("Bob 家");
        inDialog(R.id.submit_button).performClick();
        host.runUntil("the new alias", () -> "Bob 家".equals(((TextView) operators.getAdapter()
                .getView(0, null, operators).findViewById(R.id.alias_textview)).getText().toString()));

        operators.getAdapter().getView(0, null, operators).findViewById(R.id.delete_button).performClick();
        // The delete warning must quote the operator's new alias, showing the rename reached the
        // adapter.
        assertTrue(((TextView) inDialog(R.id.warn_textview)).getText().toString().contains("Bob 家"));
        inDialog(R.id.submit_button).performClick();
        host.runUntil("the operator gone", () -> operators.getCount() == 0);
        // The delete must also unbind the device from the guest account on the server.
        assertFalse(server.devicesOf("13800000002").contains(LIVING_ROOM));
    }

    @Test
    public void repliesToQuickRenamesAndDeletesLandOnTheirOwnOperators() throws Exception {
        // Binds a second guest, so the list holds two operators.
        server.bindGuest(LIVING_ROOM, 1003);
        signIn("13800000001", "123456");
        click(openSettings(LIVING_ROOM), R.id.permission_mgr_view);
        ListView operators = (ListView) host.runUntilInFront(PermiSetActivity.class).findViewById(R.id.permi_listview);
        host.runUntil("both operators", () -> operators.getCount() == 2);
        // Bob is deleted, then Carol renamed and deleted, each reply coming back before the next
        // request and all of them handled only afterwards.
        int[][] steps = {{0, R.id.delete_button}, {1, R.id.edit_button}, {1, R.id.delete_button}};
        // Thread.sleep blocks the test thread without running the main looper, so the list still
        // shows both rows and row 1 stays the second guest for the second and third steps.
        for (int[] step : steps) {
            int requests = server.count("/api/v1/ud/delete") + server.count("/api/v1/ud/update");
            operators.getAdapter().getView(step[0], null, operators).findViewById(step[1]).performClick();
            inDialog(R.id.submit_button).performClick();
            // Polls the server's counters, which change off the main thread, until this step's
            // request has arrived.
            while (server.count("/api/v1/ud/delete") + server.count("/api/v1/ud/update") == requests) {
                Thread.sleep(20);
            }
            // Gives the reply time to arrive before the next request, so the queued replies must
            // each be matched to their own operator once the looper runs.
            Thread.sleep(500);
        }
        // Running the looper handles all queued replies; both operators must be gone from the list
        // and from the server.
        host.runUntil("both operators gone", () -> operators.getCount() == 0);
        assertFalse(server.devicesOf("13800000002").contains(LIVING_ROOM));
        assertFalse(server.devicesOf("13800000003").contains(LIVING_ROOM));
    }

    @Test
    public void theWeatherCityIsPickedFromTheLetterIndexOrBySearchingItsPinyin() throws Exception {
        signIn("13800000001", "123456");
        CityPickerActivity picker = openSetting(openDevice(LIVING_ROOM), 1, CityPickerActivity.class);
        // The RecyclerView is taken as the first child of the indexable layout.
        RecyclerView cities = (RecyclerView) ((ViewGroup) picker.findViewById(R.id.indexableLayout)).getChildAt(0);
        // The list loads asynchronously; more than 400 items shows the full city list has arrived.
        host.runUntil("the city list", () -> cities.getAdapter().getItemCount() > 400);
        // Row 0 is a letter header and row 1 the first city under it.
        assertEquals("A", texts(cities, 0));
        assertEquals("鞍山", texts(cities, 1));

        click(picker, R.id.ll_default_search);
        // A pinyin query must narrow the search list to exactly one city.
        type(picker, R.id.ll_seartch_fragment_et, "changsha");
        ListView found = (ListView) picker.findViewById(R.id.recy);
        host.runUntil("the search result", () -> found.getAdapter() != null && found.getCount() == 1);
        View result = found.getAdapter().getView(0, null, found);
        assertEquals("长沙", ((TextView) result.findViewById(R.id.tv_name)).getText().toString());
        result.findViewById(R.id.tv_name).performClick();
        // Tapping the result stores that city's code for the device on the server and shows its
        // name on the picker.
        host.runUntil("the city stored", () -> "101250101".equals(server.weatherCityOf(LIVING_ROOM)));
        assertEquals("长沙", ((TextView) picker.findViewById(R.id.ll_default_location_city)).getText().toString());
    }

    private static String texts(RecyclerView list, int position) {
        // Binds a new holder rather than reading laid-out children; the view id choice fits only
        // rows 0 and 1 as used here.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(position == 0 ? R.id.tv_index : R.id.tv_name)).getText().toString();
    }

    @Test
    public void aRoomShowsItsReadingsAndTakesControlsButNotFromABrowseOnlyUser() throws Exception {
        signIn("13800000001", "123456");
        DeviceHomeActivity home = openDevice(HOME_SYSTEM);
        ListView rooms = (ListView) home.findViewById(R.id.room_listview);
        // The device page lists two rooms and one fresh-air unit from the server's status.
        host.runUntil("the rooms", () -> rooms.getCount() == 2);
        assertEquals(1, ((ListView) home.findViewById(R.id.fresh_air_listview)).getCount());
        clickItem(rooms, 0);
        DeviceDetailsActivity room = host.runUntilInFront(DeviceDetailsActivity.class);
        host.runUntil("the room", () -> ((TextView) room.findViewById(R.id.details_tv_set_temp)).length() > 0);
        assertEquals("23.4", ((TextView) room.findViewById(R.id.details_tv_temp)).getText().toString());
        assertEquals("48", ((TextView) room.findViewById(R.id.details_cen_hum_num)).getText().toString());
        assertEquals("520", ((TextView) room.findViewById(R.id.details_cen_co_num)).getText().toString());
        for (int pull = 1; pull <= 2; pull++) { // the second pull after an answered one asks again
            // The trailing slash counts only per-device detail requests, not list requests.
            int asked = server.count("/api/v1/devices/");
            room.onRefresh();
            host.runUntil("pull " + pull, () -> server.count("/api/v1/devices/") > asked);
            // Extra looper time lets the answer land before the next pull starts.
            host.runFor(500);
        }

        click(room, R.id.details_iv_top);
        host.runUntil("the set temperature", () -> "24.5".equals(roomField(0, "rfgrtSetTemp")));
        click(room, R.id.details_bot_tv_manual);
        host.runUntil("manual mode", () -> "1".equals(roomField(0, "workMode")));
        click(room, R.id.details_bot_iv_add);
        // The fan level sits inside the room's nested fanCoil map, so roomField cannot read it.
        host.runUntil("a higher fan level", () -> "3".equals(String.valueOf(((Map<?, ?>) room(0).get("fanCoil")).get("fanSetLevel"))));
        click(room, R.id.details_bot_off);
        host.runUntil("the room off", () -> "0".equals(roomField(0, "powerSwitch")));

        // The process is restarted so the browse-only account signs in from a fresh app state.
        TestSupport.newProcess();
        host = AppHost.launch();
        signIn("13800000002", "654321");
        clickItem((ListView) openDevice(HOME_SYSTEM).findViewById(R.id.room_listview), 1);
        DeviceDetailsActivity browsed = host.runUntilInFront(DeviceDetailsActivity.class);
        host.runUntil("the room", () -> ((TextView) browsed.findViewById(R.id.details_tv_set_temp)).length() > 0);
        click(browsed, R.id.details_iv_top);
        // The refusal is decided in the app, so a toast appears and, after the wait, the room's
        // set temperature on the server is unchanged.
        assertEquals("您只有浏览权限，不能操作设备", TestSupport.lastToast());
        host.runFor(500);
        assertEquals("22.0", roomField(1, "rfgrtSetTemp"));
    }

    private Map<?, ?> room(int index) {
        // Reads a room straight from the server's status map, whose "rooms" entry is a list of
        // maps.
        return (Map<?, ?>) ((List<?>) server.status(HOME_SYSTEM).get("rooms")).get(index);
    }

    private String roomField(int index, String field) {
        // The string form lets callers compare against text, e.g. an Integer 1 compares as "1".
        return String.valueOf(room(index).get(field));
    }

    @Test
    public void theFilterAndOneKeyPagesBehaveLocally() throws Exception {
        signIn("13800000001", "123456");
        DeviceHomeActivity home = openDevice(LIVING_ROOM);
        FilterSetActivity filter = openSetting(home, 3, FilterSetActivity.class);
        // The remaining-time block stays hidden until the filter switch is turned on.
        assertEquals(View.GONE, filter.findViewById(R.id.filter_ll_rem_time).getVisibility());
        click(filter, R.id.filter_switch_button);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.filter_ll_rem_time).getVisibility());
        ((android.widget.SeekBar) filter.findViewById(R.id.filter_ll_set_time_sb)).setProgress(9);
        click(filter, R.id.filter_ll_rem_time_but);
        // With the seek bar at 9, the reset button is expected to show 120 remaining.
        assertEquals("120", ((TextView) filter.findViewById(R.id.filter_ll_rem_time_num)).getText().toString());
        back();

        DeviceOnekeySettingActivity oneKey = openSetting(home, 4, DeviceOnekeySettingActivity.class);
        int before = server.count("/api/v1/user/ctrl/d/property");
        click(oneKey, R.id.but);
        // Submitting with no item chosen only shows a toast.
        assertEquals("最少选一项", TestSupport.lastToast());
        ((android.widget.SeekBar) oneKey.findViewById(R.id.cb_PM25_sb)).setProgress(35);
        assertEquals("35", ((TextView) oneKey.findViewById(R.id.cb_PM25_num)).getText().toString());
        // The unchanged counter shows neither the empty submit nor the slider sent a property
        // control request.
        assertEquals(before, server.count("/api/v1/user/ctrl/d/property"));
    }
}

package com.qualetix.cloud.app.kinghonor;

import android.app.Activity;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.activity.LoginActivity;
import com.qualetix.cloud.app.kinghonor.netty.NettyClient;
import com.qualetix.cloud.app.kinghonor.utils.LocationUtils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.netty.channel.EventLoopGroup;
import stubs.cloud.CloudServer;
import stubs.host.AppHost;


/**
 * What the tests share: the stand-in cloud server, and the app's process-wide singletons put back
 * to a new process's state.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** The stand-in cloud server, back at its seed data. */
    public static CloudServer server() {
        CloudServer server = CloudServer.get();
        server.reset();
        return server;
    }

    /**
     * Each Robolectric test has a new Application, but static singletons outlive it: a new process
     * would start without them and without the last test's TCP link.
     */
    public static void newProcess() throws Exception {
        setStatic(SPUtils.class, "instance", null);
        setStatic(MyUtils.class, "toast", null);
        setStatic(LocationUtils.class, "instance", null);
        setStatic(LocalBroadcastManager.class, "mInstance", null);
        NettyClient client = NettyClient.getInstance();
        EventLoopGroup group = (EventLoopGroup) get(client, "group");
        if (group != null && !group.isShuttingDown()) {
            client.setReconnectNum(0);
            client.disconnect();
            group.terminationFuture().await(10, TimeUnit.SECONDS);
        }
        client.setConnectStatus(false);
        client.setReconnectNum(Integer.MAX_VALUE);
    }

    /** Runs the main looper, its clock advancing with real time, until the condition holds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        new AppHost().runUntil(what, condition);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Launches the app and waits for the login screen of a start without a saved login. */
    public static LoginActivity loginScreen(AppHost host) throws Exception {
        return host.runUntilInFront(LoginActivity.class);
    }

    public static MainActivity signIn(AppHost host, String account, String password, boolean remember)
            throws Exception {
        LoginActivity login = loginScreen(host);
        type(login, R.id.account_edit, account);
        type(login, R.id.password_edit, password);
        ((CheckBox) login.findViewById(R.id.remember_pwd_checkbox)).setChecked(remember);
        click(login, R.id.login_button);
        return host.runUntilInFront(MainActivity.class);
    }

    public static int deviceRows(AppHost host, MainActivity main) throws Exception {
        host.runUntil("the device list", () -> main.findViewById(R.id.listview) != null
                && ((ListView) main.findViewById(R.id.listview)).getCount() > 0);
        return ((ListView) main.findViewById(R.id.listview)).getCount();
    }

    public static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    static Object get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}

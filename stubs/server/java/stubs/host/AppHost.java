package stubs.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.MainActivity;
import com.qualetix.cloud.app.kinghonor.netty.NettyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.cloud.CloudServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, which Android itself plays on a phone: under Robolectric it binds the app's
 * link service, launches MainActivity, starts each activity the app starts (pausing the one
 * below), hands results back to the activity that asked, and runs the main looper with its clock
 * keeping pace with real time. Run alone (the README's start command) it starts the stand-in cloud
 * server, launches the app and prints what the screen in front then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> startedBy = new ArrayList<>();

    @Test
    public void start() throws Exception {
        CloudServer.get();
        AppHost host = launch();
        host.runFor(8000);
        System.out.println(host.screen());
    }

    /** Binds the link service as Android would, then launches MainActivity. */
    public static AppHost launch() throws Exception {
        NettyService service = Robolectric.buildService(NettyService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), NettyService.class),
                service.onBind(new Intent()));
        AppHost host = new AppHost();
        host.push(Robolectric.buildActivity(MainActivity.class), null);
        return host;
    }

    public Activity front() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the app until the condition holds, or fails after about half a minute. */
    public void runUntil(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            if (condition.call()) {
                return;
            }
            step(100);
        }
        throw new AssertionError("timed out waiting for " + what + "; in front: " + screen());
    }

    public void runFor(long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            step(100);
        }
    }

    /** Runs until the activity in front is of that class, and returns it. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T runUntilInFront(final Class<T> type) throws Exception {
        runUntil(type.getSimpleName() + " in front", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !stack.isEmpty() && type.isInstance(front());
            }
        });
        return (T) front();
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    private void step(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(millis);
        while (startNext() || finishOne()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private boolean startNext() throws Exception {
        ShadowActivity.IntentForResult next = stack.isEmpty() ? null
                : shadowOf(front()).getNextStartedActivityForResult();
        if (next == null) {
            return false;
        }
        // An intent with no explicit component is only logged and dropped in this stub. Android
        // would resolve it to a matching activity, which may belong to another app, and when none
        // matches, the app's start call throws ActivityNotFoundException.
        if (next.intent.getComponent() == null) {
            System.out.println("[host] no activity of this app for " + next.intent);
            return true;
        }
        System.out.println("[host] start " + next.intent.getComponent().getShortClassName() + " for " + next.requestCode);
        Class<? extends Activity> type = front().getClassLoader()
                .loadClass(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Each start pushes a new instance on top, whatever the intent's flags or the activity's
        // launch mode say. Android honours those, for example reusing or clearing activities for
        // FLAG_ACTIVITY_CLEAR_TOP or singleTask.
        push(Robolectric.buildActivity(type, next.intent), next.requestCode >= 0 ? next.intent : null);
        return true;
    }

    private void push(ActivityController<? extends Activity> controller, Intent forResult) {
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        stack.add(controller);
        startedBy.add(forResult);
        controller.setup();
        if (below != null) {
            below.stop();
        }
    }

    private boolean finishOne() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing()) {
                continue;
            }
            System.out.println("[host] finished " + activity.getClass().getSimpleName() + " result " + shadowOf(activity).getResultCode());
            ActivityController<? extends Activity> finished = stack.remove(i);
            Intent forResult = startedBy.remove(i);
            boolean wasFront = i == stack.size();
            // The result goes to whichever activity sits directly below the finished one. Android
            // delivers it to the activity that called startActivityForResult, and to none if that
            // activity has already finished.
            if (forResult != null && i > 0) {
                shadowOf(stack.get(i - 1).get()).receiveResult(forResult,
                        shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            if (wasFront) {
                finished.pause();
                if (!stack.isEmpty() && !front().isFinishing()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                finished.stop();
            }
            finished.destroy();
            return true;
        }
        return false;
    }

    /** The front screen's title and the texts it shows. */
    public String screen() {
        if (stack.isEmpty()) {
            return "(the app has ended)";
        }
        StringBuilder text = new StringBuilder("[" + front().getTitle() + "]");
        texts(front().getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void texts(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.length() > 0) {
                text.append("\n  ").append(shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}

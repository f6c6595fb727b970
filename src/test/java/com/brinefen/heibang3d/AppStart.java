/*
 * Starts the app the way the launcher would and gives the other tests three shared helpers: launch
 * returns the running AppActivity, idle drains the main looper, and unity picks one game message
 * out of the captured log. Messages are read from ShadowLog under the "Unity" tag in the form
 * "object method text", so a test that wants only newer messages clears the log first.
 * launchActivity is kept static so tests can check afterwards whether it finished.
 */
package com.brinefen.heibang3d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start, with Robolectric as the Android host: starts LaunchActivity from the launcher intent,
 * lets the main looper run, follows the intent it starts into AppActivity and prints what reached
 * the Unity stand-in. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    static LaunchActivity launchActivity;

    @Test
    public void start() {
        AppActivity app = launch();
        System.out.println("LaunchActivity started " + app.getClass().getName() + " with cp_state=" + app.getCpState());
        System.out.println("messages to Unity: " + unityMessages().size());
        for (String message : unityMessages()) {
            System.out.println("to Unity: " + message);
        }
    }

    /**
     * Starts the launcher activity and the AppActivity it opens, as the host would.
     */
    static AppActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs the activity through create, start and resume; the idle that follows lets
        // posted work run before the started intent is read, so an activity started from a posted
        // task is not missed.
        launchActivity = (LaunchActivity) Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        idle();
        // If LaunchActivity started nothing, started is null and activityClass throws, so launch
        // fails instead of returning.
        Intent started = shadowOf(launchActivity).getNextStartedActivity();
        AppActivity app = (AppActivity) Robolectric.buildActivity(activityClass(started), started).setup().get();
        idle();
        return app;
    }

    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class comes from the component name in the intent, so the test follows whatever
            // activity was really started; an unknown class name becomes an IllegalStateException.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What reached the Unity stand-in, as "gameObject method message".
     */
    static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        // Collects every message logged under this tag since the last ShadowLog.clear, in logged
        // order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The text of the first message for the game's ChannelManager method, waiting up to the given
     * time for other threads; null when none came.
     */
    static String unity(String method, long waitMillis) throws InterruptedException {
        // A wait of 0 still makes one full pass, because the deadline is checked at the loop's
        // end, so messages already logged are found at once; otherwise the log is rescanned every
        // 20 ms until the deadline.
        long end = System.currentTimeMillis() + waitMillis;
        do {
            for (String message : unityMessages()) {
                // The split stops at two spaces, so the text may itself contain spaces:
                // "ChannelManager OnAlertOff " gives method OnAlertOff and text "". Every message
                // under the tag is expected to have at least the object and method parts.
                String[] parts = message.split(" ", 3);
                if (parts[0].equals("ChannelManager") && parts[1].equals(method)) {
                    // The first match wins, so when a method was sent twice the older text is
                    // returned; tests clear the log to see a later one.
                    return parts[2];
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }
}

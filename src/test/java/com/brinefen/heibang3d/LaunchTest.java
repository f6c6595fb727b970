/*
 * Tests LaunchActivity's hand-off to AppActivity. The server state that ChannelSDKApi reports
 * becomes AppActivity's cp_state, and a start with no network still opens AppActivity with 0. A
 * launch that only brings the task to the front finishes without starting anything or recording
 * the SDK init time. The server state is static in ChannelSDKApi, so it is reset after each test.
 */
package com.brinefen.heibang3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brinefen.sdk.imp.ChannelSDKApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void resetServer() {
        ChannelSDKApi.setServerState(0);
    }

    @Test
    public void launchOpensAppActivityWithTheServerState() {
        ChannelSDKApi.setServerState(1);
        AppActivity app = AppStart.launch();

        assertEquals(1, app.getCpState());
        assertTrue(AppStart.launchActivity.isFinishing());
    }

    @Test
    public void failedServerStateStillOpensAppActivity() {
        // With no active network the state request fails, and cp_state keeps its 0.
        SdkJobsTest.offline();
        AppActivity app = AppStart.launch();

        assertEquals(0, app.getCpState());
        assertTrue(AppStart.launchActivity.isFinishing());
    }

    @Test
    public void taskBroughtToFrontJustFinishes() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();

        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity());
        // 0 means the init-success time was never recorded on this path.
        assertEquals(0, ((AppApplication) launch.getApplication()).getInitSDKSuccessMillisecond());
    }

    @Test
    public void launchTimingsReachTheGameInOrder() throws Exception {
        AppStart.launch().sdkCommon(3, "{}");

        String common = AppStart.unity("OnCommon", 0);
        assertTrue(common, common.startsWith("3_"));
        // substring(2) drops the "3_" prefix, leaving JSON timestamps that must never decrease
        // from Launch through InitSDKSuccess and ServerState to AppActivityonCreate.
        JSONObject times = new JSONObject(common.substring(2));
        long launch = times.getLong("Launch");
        assertTrue(launch > 0);
        assertTrue(launch <= times.getLong("InitSDKSuccess"));
        assertTrue(times.getLong("InitSDKSuccess") <= times.getLong("ServerState"));
        assertTrue(times.getLong("ServerState") <= times.getLong("AppActivityonCreate"));
    }
}

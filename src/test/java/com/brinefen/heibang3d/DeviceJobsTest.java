/*
 * Tests what AppActivity reports about the device, mostly through sdkCommon, whose answer reaches
 * the game as OnCommon text of the form "job_json". Each test launches the app fresh. Tests that
 * replace CpuUtil.thermalFiles have it restored after each test, and the files they write live in
 * a per-test TemporaryFolder. Checks with a zero wait expect the answer to be logged by the time
 * the call returns or the looper is idled, while ping and the asset-pack calls are waited for.
 */
package com.brinefen.heibang3d;

import static com.brinefen.heibang3d.AppStart.idle;
import static com.brinefen.heibang3d.AppStart.launch;
import static com.brinefen.heibang3d.AppStart.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.WindowManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.FutureTask;

/**
 * Jobs 15 to 25: what AppActivity tells the game about the device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    private static final String[] THERMAL_FILES = CpuUtil.thermalFiles;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void restoreThermalFiles() {
        CpuUtil.thermalFiles = THERMAL_FILES;
    }

    /**
     * Writes US-ASCII text under the temporary folder, creating parent folders, and returns the
     * file so its path can go into thermalFiles.
     */
    private File write(String name, String text) throws Exception {
        File file = new File(folder.getRoot(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.US_ASCII));
        return file;
    }

    @Test
    public void emulatorCheckFindsAnEmulatorsPackage() throws Exception {
        AppActivity app = launch();
        // Job 1 answers with an isEmulator flag; this first call runs with no extra packages
        // installed and expects false.
        app.sdkCommon(1, "{}");
        assertEquals("1_{\"isEmulator\":false}", unity("OnCommon", 5000));

        PackageInfo bluestacks = new PackageInfo();
        bluestacks.packageName = "com.bluestacks";
        // Installing a package with this name makes the same check answer true.
        shadowOf(app.getPackageManager()).installPackage(bluestacks);
        // Cleared so that unity, which returns the first match, does not find the earlier false
        // answer again.
        ShadowLog.clear();
        app.sdkCommon(1, "{}");
        assertEquals("1_{\"isEmulator\":true}", unity("OnCommon", 5000));
    }

    @Test
    public void cpuTemperatureIsReadFromAThermalFile() throws Exception {
        // The missing file is tried first and skipped, so the answer must come from the second
        // file: 45000 millidegrees gives 45.
        CpuUtil.thermalFiles = new String[]{
                folder.getRoot() + "/missing", write("zone0", "45000\n").getPath()};
        launch().sdkCommon(2, "{}");

        assertEquals("2_{\"cpuTemp\":45}", unity("OnCommon", 0));
    }

    @Test
    public void noPlausibleThermalFileGivesZero() throws Exception {
        // Each path fails in a different way: there is no file, there is text that does not parse,
        // and there is -5, which is out of range. With no reading the job reports 0, so an empty
        // Maybe becomes 0 rather than no answer.
        CpuUtil.thermalFiles = new String[]{folder.getRoot() + "/missing",
                write("text", "hot").getPath(), write("cold", "-5").getPath()};
        launch().sdkCommon(2, "{}");

        assertEquals("2_{\"cpuTemp\":0}", unity("OnCommon", 0));
    }

    @Test
    public void pingReportsTheResultOfTheSystemPing() throws Exception {
        // Pings loopback twice with a one-second wait per reply; the 15 s wait covers the process
        // run, and "2 received" is matched in the system ping's own summary, so a ping command
        // must exist where the test runs.
        launch().sdkCommon(4, "{\"ip\":\"127.0.0.1\",\"pingCount\":\"2\",\"timeOut\":\"1\"}");

        String common = unity("OnCommon", 15000);
        assertTrue(common, common.startsWith("4_") && common.contains("2 received"));
    }

    @Test
    public void pingWithAMissingKeyOrABadNumberSendsNothing() throws Exception {
        AppActivity app = launch();
        // timeOut is missing here and pingCount is not a number in the next call; neither may
        // produce any OnCommon message within the one-second wait.
        app.sdkCommon(4, "{\"ip\":\"127.0.0.1\",\"pingCount\":\"2\"}");
        app.sdkCommon(4, "{\"ip\":\"127.0.0.1\",\"pingCount\":\"two\",\"timeOut\":\"1\"}");

        assertNull(unity("OnCommon", 1000));
    }

    @Test
    public void deviceIdComesFromAndroidIdOrTheBuild() {
        AppActivity app = launch();
        // A usable ANDROID_ID is turned into a name-based UUID of its UTF-8 bytes, so the same id
        // always maps to the same value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals(UUID.nameUUIDFromBytes("a1b2c3".getBytes(StandardCharsets.UTF_8)).toString(), app.getDeviceId_2());

        // With this ANDROID_ID the id is not used: getDeviceId_2 returns getUniqueID instead, and
        // that result must differ from the UUID the id would have given.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        String fromBuild = app.getUniqueID(app);
        assertEquals(fromBuild, app.getDeviceId_2());
        assertNotEquals(UUID.nameUUIDFromBytes("9774d56d682e549c".getBytes(StandardCharsets.UTF_8)).toString(), fromBuild);
    }

    @Test
    public void systemVersionIsTheDevices() {
        AppActivity app = launch();

        assertEquals(Build.VERSION.RELEASE, app.getSystemVersion());
        // Assumes the tests run at SDK level 35.
        assertEquals(35, app.getSystemVersionSDKInt());
    }

    @Test
    public void orientationChangesAreSentOnlyOnARealChange() throws Exception {
        AppActivity app = launch();
        // Starts at 1. Readings of 180 and 275 keep it at 1 and send nothing, while 90 changes it
        // to 2 and sends one message with empty text; idle runs anything the listener posted
        // before the log is read.
        assertEquals(1, app.getStatusBarOrientation());

        app.mOrientationListener.onOrientationChanged(180);
        app.mOrientationListener.onOrientationChanged(275);
        idle();
        assertNull(unity("OnStatusBarOrientationChange", 0));

        app.mOrientationListener.onOrientationChanged(90);
        idle();
        assertEquals(2, app.getStatusBarOrientation());
        assertEquals("", unity("OnStatusBarOrientationChange", 0));
    }

    @Test
    public void notchValuesComeFromTheWindow() {
        AppActivity app = launch();
        int id = app.getResources().getIdentifier("status_bar_height", "dimen", "android");

        // The window is fullscreen, yet getNotchStatusHeight still returns the system
        // status_bar_height dimension; the test device has no notch, so every other notch value is
        // 0, false or empty.
        assertTrue((app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(app.getResources().getDimensionPixelSize(id), app.getNotchStatusHeight());
        assertEquals(0, app.getNotchHeight());
        assertFalse(app.androidIsNotch());
        assertFalse(app.hasNotch());
        assertEquals(0, app.getNotchPadding());
        assertEquals("", app.getNotchRectsJson());
    }

    @Test
    public void alertButtonSendsOnAlertOff() throws Exception {
        launch().alertMessage("Update", "A new version is out", "OK");
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A new version is out", shadowOf(dialog).getMessage());
        // The dialog cannot be cancelled, so its button is the way to close it, and OnAlertOff is
        // sent only after the click, with empty text.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(unity("OnAlertOff", 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", unity("OnAlertOff", 0));
    }

    @Test
    public void mainObbPathIsGivenOnlyWhenTheFileIsThere() throws Exception {
        // Storage is marked mounted before launch; the obb path stays empty until the expected
        // main obb file exists, and then it is that file's path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppActivity app = launch();
        assertEquals("", app.getMainObbPath());

        File obb = new File(Environment.getExternalStorageDirectory(),
                "Android/obb/com.yofijoy.mafiaandroid/main.24.com.yofijoy.mafiaandroid.obb");
        obb.getParentFile().mkdirs();
        obb.createNewFile();
        assertEquals(obb.getPath(), app.getMainObbPath());
    }

    @Test
    public void internetCountsOnlyWithAnActiveNetwork() {
        AppActivity app = launch();
        assertTrue(BaseAppActivity.isInternetConnected(app));

        SdkJobsTest.offline();
        // offline cleared the active network, so the same app now reports no connection.
        assertFalse(BaseAppActivity.isInternetConnected(app));
    }

    /**
     * Calls getAssetPackStateInfo from another thread, as the game does, while the main looper
     * runs.
     */
    private static String stateInfo(AppActivity app, String pack) throws Exception {
        // The future runs on a new thread while this one keeps idling the main looper every 10 ms,
        // so any work the call posts there can run; get then returns the value or rethrows the
        // call's exception.
        FutureTask<String> call = new FutureTask<>(() -> app.getAssetPackStateInfo(pack));
        new Thread(call).start();
        while (!call.isDone()) {
            idle();
            Thread.sleep(10);
        }
        return call.get();
    }

    @Test
    public void assetPacksAreReadFromTheirFolders() throws Exception {
        AppActivity app = launch();
        // A 10-byte file under assetpacks/<name> counts as a fully installed pack: bytesDownloaded
        // is the file's size and progress is 100.
        File data = new File(app.getFilesDir(), "assetpacks/fast_follow_asset_pack/data.bin");
        data.getParentFile().mkdirs();
        Files.write(data.toPath(), new byte[10]);

        JSONObject installed = new JSONObject(stateInfo(app, "fast_follow_asset_pack"));
        assertEquals("fast_follow_asset_pack", installed.getString("assetPackName"));
        assertEquals(10, installed.getLong("bytesDownloaded"));
        assertEquals(100, installed.getInt("transferProgressPercentage"));
        assertEquals(data.getPath(), app.getAbsoluteAssetPath("fast_follow_asset_pack", "data.bin"));

        // A pack with no folder reports 0 bytes to download and gives no asset path.
        JSONObject missing = new JSONObject(stateInfo(app, "on_demand_asset_pack"));
        assertEquals(0, missing.getLong("totalBytesToDownload"));
        assertNull(app.getAbsoluteAssetPath("on_demand_asset_pack", "data.bin"));
    }

    @Test
    public void assetPacksAreNotReadyAfterAnOfflineStart() throws Exception {
        // Going offline before launch leaves asset packs unavailable: even a pack name that could
        // exist gives no path and an empty JSON object.
        SdkJobsTest.offline();
        AppActivity app = launch();

        assertNull(app.getAbsoluteAssetPath("fast_follow_asset_pack", "data.bin"));
        assertEquals("{}", stateInfo(app, "fast_follow_asset_pack"));
    }
}

/*
 * Connects the game's calls, inherited from BaseAppActivity, to YoFiSDK for init, login and
 * logout, payment, statistics, language, product queries and contact. It also answers numbered
 * utility requests for emulator detection, CPU temperature, launch timings and ping, and tracks
 * Play asset packs. Most SDK calls are posted to mHandler, and their results return through
 * runOnUiThread into the base class callbacks, while the shared flags sdk_init, sdk_login and
 * has_new_message record progress. The asset pack manager exists only if the device was online in
 * onCreate. State queries for a pack waiting for Wi-Fi either ask for cellular confirmation or
 * fetch both packs, and a state listener reacts to the download as it progresses.
 */
package com.brinefen.heibang3d;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.framgia.android.emulator.EmulatorDetector;
import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.brinefen.sdk.IFlashCallback;
import com.brinefen.sdk.OnLoginCallback;
import com.brinefen.sdk.OnQuerySkuDetailsCallback;
import com.brinefen.sdk.PayCallback;
import com.brinefen.sdk.SDKInitCallback;
import com.brinefen.sdk.YoFiSDK;
import com.brinefen.sdk.imp.middle.common.Constants;
import com.brinefen.sdk.imp.middle.data.GameData;
import com.brinefen.sdk.imp.middle.data.PayInfo;
import com.brinefen.sdk.web.WebResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends BaseAppActivity {
    /**
     * Class.getName gives the fully qualified name, so log lines are tagged
     * "com.brinefen.heibang3d.AppActivity".
     */
    private final String TAG = AppActivity.class.getName();
    private AssetManager assetManager;
    /**
     * Holds the stream last opened by getInputStreamFromAssetManager; it is a field and is not
     * cleared before each open.
     */
    private InputStream inputStream = null;
    private Context context;
    /**
     * Only showWifiConfirmationDialog sets this to true, and nothing resets it, so the cellular
     * confirmation is requested at most once per activity instance.
     */
    private boolean waitForWifiConfirmationShown = false;
    /**
     * Read and cleared by initClickedAssetPack, so a request for a pack is acted on at most once.
     */
    private boolean isFastFollow = false;
    private boolean isOnDemand = false;
    /**
     * Request code that onRequestPermissionsResult matches against to recognise the storage
     * permission answer.
     */
    private final int REQUEST_WRITE_PERMISSION = 111;
    /**
     * Pack names are the keys for getPackLocation, getPackStates and the packStates() map, so they
     * must match the packs as delivered.
     */
    private final String fastFollowAssetPack = "fast_follow_asset_pack";
    private final String onDemandAssetPack = "on_demand_asset_pack";
    private AssetPackManager assetPackManager;
    /**
     * Last pack state read; both getPackStates and getAssetPackStateInfo overwrite it from their
     * completion listeners.
     */
    private AssetPackState assetPackState;
    /**
     * Set only when a queried pack is WAITING_FOR_WIFI, and then compared against the 150 MiB
     * confirmation threshold.
     */
    private long totalSizeToDownloadInBytes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((AppApplication) getApplication()).setAppActivityonCreateMillisecond();

        super.onCreate(savedInstanceState);

        // Kept as a field; the anonymous callbacks below use AppActivity.this directly.
        context = this;
        // Sets up the bundled asset reader before the asset pack manager, since the two are
        // independent.
        initAssetManager();

        // The asset pack manager is only created here, and only if the device is online at this
        // moment. Without it the game's asset pack calls answer as for a pack that is not ready.
        initAssetPackManager();
    }

    /**
     * Init runs on mHandler. Success sets sdk_init to 2 and failure sets it to 0, so other code
     * can read the outcome from this shared flag.
     */
    @Override
    protected void sdkInit() {
        Log.i(TAG, "YoFiSDK sdkInit");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                YoFiSDK.init(AppActivity.this, true, new SDKInitCallback() {
                    @Override
                    public void onSuccess(String res) {
                        Log.i(TAG, "yofiSdkInit init onSuccess "
                                + "res:" + res);

                        // Success state; any login that was asked for before init finished is
                        // started right after.
                        sdk_init = 2;

                        // sdk_need_login lets a login request made during init wait for it instead
                        // of failing.
                        if(sdk_need_login) {
                            login();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.i(TAG, "yofiSdkInit init onFailed "
                                + "code:" + code);

                        sdk_init = 0;
                    }

                    @Override
                    public void onPromotionalPackages(final ArrayList<String> pkgs) {
                        Log.i(TAG, "yofiSdkInit init onPromotionalPackages "
                                + "package size:" + pkgs.size());

                        // True only for a non-empty list, for example three packages give true and
                        // an empty list gives false.
                        has_promotional_packages = pkgs.size() > 0;
                    }
                });
            }
        });
    }

    /**
     * Registers one callback that handles login success and failure, logout and new-message
     * notices. Login state goes into sdk_login, and results are relayed to the base class on the
     * UI thread.
     */
    @Override
    protected void sdkLogin() {
        Log.i(TAG, "YoFiSDK sdkLogin");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                YoFiSDK.login(AppActivity.this, new OnLoginCallback() {
                    @Override
                    public void onLoginSuccess(final String s) {
                        try {
                            // The success payload must contain code, accessToken and msg. If any
                            // is missing, getInt or getString throws, sdk_login stays unchanged
                            // and sdkLoginCallback is never called.
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String accessToken = jsonObject.getString("accessToken");
                            String msg = jsonObject.getString("msg");

                            // the token itself is never written to the log
                            Log.i(TAG, "YoFiSDK onLoginSuccess code:" + code
                                    + " accessToken:" + (accessToken.isEmpty() ? "" : "***") + " msg:" + msg);

                            sdk_login = 2;

                            // The raw SDK string, not the parsed fields, is what the game
                            // receives.
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    sdkLoginCallback(s);
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoginFailed(int code) {
                        try {
                            Log.i(TAG, "YoFiSDK onLoginFailed code:" + code);

                            sdk_login = 0;

                            // Failure goes through the same sdkLoginCallback as success, as JSON
                            // that holds only the code, for example code 5 becomes {"code":5}. The
                            // receiver therefore tells the two apart by content.
                            final JSONObject jo = new JSONObject();
                            jo.put("code", code);
                            final String s = jo.toString();

                            runOnUiThread(new Runnable(){
                                @Override
                                public void run()
                                {
                                    sdkLoginCallback(s);
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLogoutSuccess(final String s) {
                        Log.i(TAG, "YoFiSDK onLogoutSuccess s:" + s);

                        // Logout clears the login flag here, inside the login callback, and not in
                        // sdkLogout.
                        sdk_login = 0;

                        runOnUiThread(new Runnable(){
                            @Override
                            public void run()
                            {
                                sdkLogoutCallback(s);
                            }
                        });
                    }

                    @Override
                    public void onHaveNewMessages() {
                        Log.i(TAG, "YoFiSDK onHaveNewMessages");

                        // Only a flag is set; the game is not called back and must poll
                        // has_new_message.
                        has_new_message = true;
                    }
                });
            }
        });
    }

    /**
     * Only asks the SDK to log out. sdk_login is reset and the game notified by onLogoutSuccess in
     * the callback registered by sdkLogin.
     */
    @Override
    protected void sdkLogout()
    {
        Log.i(TAG, "YoFiSDK sdkLogout");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                YoFiSDK.logout();
            }
        });
    }

    /**
     * Dispatches a numbered utility request and answers through sdkCommonCallback with the same
     * event id. paramsJson is parsed first for every event, so invalid JSON drops even events 1 to
     * 3, which ignore it. Any JSONException is logged and produces no reply.
     */
    @Override
    protected void sdkCommon(final int event, String paramsJson)
    {
        Log.i(TAG, "sdkCommon id=" + event + ", json=" + paramsJson);

        try {
            JSONObject params = new JSONObject(paramsJson);
            switch(event) {
                // emulator detection
                case 1:
                    Log.i(TAG, "EmulatorDetector ready");

                    // Detection is asynchronous: the result arrives later in onResult, and the
                    // reply is sent from there as {"isEmulator":true} or {"isEmulator":false}.
                    EmulatorDetector.with(this)
                            .setCheckTelephony(true)
                            .addPackageName("com.bluestacks")
                            .setDebug(true)
                            .detect(new EmulatorDetector.OnEmulatorDetectorListener() {
                                @Override
                                public void onResult(boolean isEmulator) {
                                    try {
                                        JSONObject json = new JSONObject();
                                        json.put("isEmulator", isEmulator);

                                        Log.i(TAG, "sdkCommon sdkCommonCallback EmulatorDetector=" + json.toString());
                                        Log.i(TAG, "EmulatorDetector=" + isEmulator);

                                        // The reply is sent directly from the detector's callback,
                                        // not through runOnUiThread as the SDK results are.
                                        sdkCommonCallback(event, json.toString());
                                    }
                                    catch (Exception e) {
                                        // The event id is logged so a failed reply can be traced
                                        // to its request.
                                        Log.e(TAG, "sdkCommon JSONObject ERROR=" + event);
                                    }
                                }
                            });

                    break;

                // CPU temperature
                case 2:
                    Log.i(TAG, "CPU Temperature ready");

                    JSONObject json = new JSONObject();
                    // getCpuTemperature comes from the base class; its value is sent as the single
                    // "cpuTemp" field.
                    json.put("cpuTemp", getCpuTemperature());

                    Log.i(TAG, "sdkCommon sdkCommonCallback cpuTemp=" + json.toString());

                    sdkCommonCallback(event, json.toString());

                    break;

                // launch timings
                case 3:
                    Log.i(TAG, "ANDROID_LAUNCH_TIME");

                    // Four timestamps recorded on the application object at different launch
                    // stages. Each key is named after the stage whose time it holds.
                    AppApplication app = (AppApplication) getApplication();
                    json = new JSONObject();
                    json.put("Launch", app.getLaunchMillisecond());
                    json.put("ServerState", app.getServerStateMillisecond());
                    json.put("InitSDKSuccess", app.getInitSDKSuccessMillisecond());
                    json.put("AppActivityonCreate", app.getAppActivityonCreateMillisecond());

                    Log.i(TAG, "sdkCommon sdkCommonCallback ANDROID_LAUNCH_TIME=" + json.toString());

                    sdkCommonCallback(event, json.toString());

                    break;

                // ping
                case 4:
                    // All three keys are required: a missing key throws JSONException, which the
                    // outer catch logs, and no ping starts.
                    String ip = params.getString("ip");
                    String pingCount = params.getString("pingCount");
                    String timeOut = params.getString("timeOut");

                    Log.i(TAG, "检测ping");

                    // The ping runs on a new thread, and the reply is sent from that thread once
                    // PingNet.ping returns.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //最大次数，超时时间
                            PingNetEntity pingInfo = new PingNetEntity(ip,
                                    Integer.valueOf(pingCount), Integer.valueOf(timeOut), new StringBuffer());
                            pingInfo = PingNet.ping(pingInfo);

                            Log.i(TAG, "sdkCommon sdkCommonCallback ping=" + pingInfo.getResultStr());

                            // Unlike the other events, this reply is PingNet's result string, not
                            // JSON built here.
                            sdkCommonCallback(event, pingInfo.getResultStr());
                        }
                    }).start();

                    break;

                // Unknown ids get no reply at all, so a caller waiting on sdkCommonCallback would
                // not hear back.
                default:
                    Log.e(TAG, "No unity event=" + event);
                    break;
            }
        } catch (JSONException e) {
            Log.e(TAG, "sdkCommon params error" + e.toString());
        }
    }

    /**
     * Returns false when the JSON is malformed or when roleLevel or amount is not numeric. Returns
     * true once the payment is posted, which only means it has started; the outcome arrives later
     * through sdkPaySuccessCallback or sdkPayFailCallback.
     */
    @Override
    protected boolean sdkPay(String paramsJson)
    {
        Log.i(TAG, "YoFiSDK sdkPay");

        String orderId = "";
        String currencyCode = "";
        String price = "";
        String productId = "";
        String productName = "";
        String serverId = "";
        String serverName = "";
        String roleId = "";
        String roleName = "";
        String roleLevelS = "";
        String extraParam = "";

        try {
            JSONObject params = new JSONObject(paramsJson);

            // A missing key becomes "". For roleLevel and amount that "" fails the number parse
            // below, so in practice those two are required while the others may be empty.
            orderId = params.has("orderId") ? params.getString("orderId") : "";
            currencyCode = params.has("currencyCode") ? params.getString("currencyCode") : "";
            price = params.has("amount") ? params.getString("amount") : "";
            productId = params.has("productId") ? params.getString("productId") : "";
            productName = params.has("productName") ? params.getString("productName") : "";
            serverId = params.has("serverId") ? params.getString("serverId") : "";
            serverName = params.has("serverName") ? params.getString("serverName") : "";
            roleId = params.has("roleId") ? params.getString("roleId") : "";
            roleName = params.has("roleName") ? params.getString("roleName") : "";
            roleLevelS = params.has("roleLevel") ? params.getString("roleLevel") : "";
            extraParam = params.has("extraParam") ? params.getString("extraParam") : "";
        }
        catch (JSONException e) {
            Log.e(TAG, "sdkPay params error");
            return false;
        }

        final int roleLevel;
        try {
            // Parsed as a double and truncated, so "12.7" gives level 12 and "" throws and aborts
            // the payment.
            roleLevel = Double.valueOf(roleLevelS).intValue();
        }
        catch (Exception e) {
            Log.e(TAG, "sdkPay params error ex:" + e.toString());
            return false;
        }

        double dPrice = 0.0;
        try {
            // The amount is converted to hundredths before being handed over, e.g. "12.5" becomes
            // 1250.0 and is sent as "1250". It is rounded, as "19.99" gives 1998.9999999999998.
            dPrice = Double.valueOf(price) * 100.0;
        }
        catch (Exception e) {
            Log.e(TAG, "sdkPay params error ex:" + e.toString());
            return false;
        }

        final PayInfo payInfo = new PayInfo();

        payInfo.setCpOrderId(orderId);
        payInfo.setCurrencyCode(currencyCode);
        // Math.round turns the 1998.9999999999998 from "19.99" into 1999, sent as "1999".
        payInfo.setAmount(String.valueOf(Math.round(dPrice)));
        payInfo.setProductId(productId);
        payInfo.setProductName(productName);
        payInfo.setServerId(serverId);
        payInfo.setServerName(serverName);
        payInfo.setRoleId(roleId);
        payInfo.setRoleName(roleName);
        payInfo.setRoleLevel(roleLevel);
        payInfo.setExtraParam(extraParam);

        // The SDK pay call runs on mHandler; the PayInfo is built beforehand on the caller's
        // thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                YoFiSDK.pay(AppActivity.this, payInfo, new PayCallback() {
                    @Override
                    public void onSuccess(final String msg) {
                        Log.i(TAG, "YoFiSDK pay onSuccess res:" + msg);

                        runOnUiThread(new Runnable(){
                            @Override
                            public void run()
                            {
                                sdkPaySuccessCallback(msg);
                            }
                        });
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Log.i(TAG, "YoFiSDK pay onFailed code:" + code + " msg:" + msg);

                        // Only the numeric code reaches the game, for example code 3 arrives as
                        // "3"; msg is only logged.
                        final String s = String.valueOf(code);

                        runOnUiThread(new Runnable(){
                            @Override
                            public void run()
                            {
                                sdkPayFailCallback(s);
                            }
                        });
                    }
                });
            }
        });

        return true;
    }

    /**
     * Shared by the create-role, login and level-up reports, which differ only in submitType.
     * Unlike sdkPay, a missing or non-numeric number here becomes 0 and the data is still
     * submitted; only malformed JSON stops the submission.
     */
    private void yofiSdkStatis(String paramsJson, int submitType)
    {
        Log.i(TAG, "YoFiSDK yofiSdkStatis");

        String roleId = "";
        String roleName = "";
        String roleLevelS = "";
        String roleCreateTimeS = "";
        String serverId = "";
        String serverName = "";
        String battlePointS = "";
        String vipLevelS = "";

        try {
            JSONObject params = new JSONObject(paramsJson);

            // Missing keys become "", which the parses below turn into 0.
            roleId = params.has("roleId") ? params.getString("roleId") : "";
            roleName = params.has("roleName") ? params.getString("roleName") : "";
            roleLevelS = params.has("roleLevel") ? params.getString("roleLevel") : "";
            roleCreateTimeS = params.has("roleCreateTime") ? params.getString("roleCreateTime") : "";
            serverId = params.has("serverId") ? params.getString("serverId") : "";
            serverName = params.has("serverName") ? params.getString("serverName") : "";
            battlePointS = params.has("battlePoint") ? params.getString("battlePoint") : "";
            vipLevelS = params.has("vipLevel") ? params.getString("vipLevel") : "";
        }
        catch (JSONException e) {
            Log.e(TAG, "yofiSdkStatis params error" + e.toString());
            return;
        }

        int roleLevel = 0;
        try {
            // Double parse then truncation, for example "35.9" gives 35, and "" or "abc" leaves 0.
            roleLevel = Double.valueOf(roleLevelS).intValue();
        }
        catch (NumberFormatException numErr) {
            Log.i(TAG, "yofi yofiSdkStatis roleLevel error");
        }

        long roleCreateTime = 0;
        try {
            // Going through Double keeps whole values such as "1700000000" exact, because they
            // stay far below 2^53. A fractional part is dropped.
            roleCreateTime = Double.valueOf(roleCreateTimeS).longValue();
        }
        catch (NumberFormatException numErr) {
            Log.i(TAG, "yofi yofiSdkStatis roleCreateTime error " + roleCreateTimeS);
        }

        long battlePoint = 0;
        try {
            battlePoint = Double.valueOf(battlePointS).longValue();
        }
        catch (NumberFormatException numErr) {
            Log.i(TAG, "yofi yofiSdkStatis battlePoint error " + battlePointS);
        }

        int vipLevel = 0;
        try {
            vipLevel = Double.valueOf(vipLevelS).intValue();
        }
        catch (NumberFormatException numErr) {
            Log.i(TAG, "yofi yofiSdkStatis vipLevel error");
        }

        GameData gameData = new GameData();

        gameData.setRoleId(roleId);
        gameData.setRoleName(roleName);
        gameData.setRoleLevel(roleLevel);
        gameData.setRoleCreateTime(roleCreateTime);
        gameData.setServerId(serverId);
        gameData.setServerName(serverName);
        gameData.setBattlePoint(battlePoint);
        gameData.setVipLevel(vipLevel);

        // Sent synchronously on the caller's thread, not posted to mHandler as init, login and pay
        // are.
        YoFiSDK.submitGameData(gameData, submitType);
    }

    /**
     * Each of these three reports passes the same JSON through yofiSdkStatis with its own submit
     * type constant.
     */
    @Override
    protected void sdkStatisCreateRole(String paramsJson)
    {
        Log.i(TAG, "yofi sdkStatisCreateRole paramsJson:" + paramsJson);

        yofiSdkStatis(paramsJson, Constants.SUBMIT_TYPE.CREATE.getValue());
    }

    @Override
    protected void sdkStatisLogin(String paramsJson)
    {
        Log.i(TAG, "yofi sdkStatisLogin paramsJson:" + paramsJson);

        yofiSdkStatis(paramsJson, Constants.SUBMIT_TYPE.LOGIN.getValue());
    }

    @Override
    protected void sdkStatisLevelup(String paramsJson)
    {
        Log.i(TAG, "yofi sdkStatisLevelup paramsJson:" + paramsJson);

        yofiSdkStatis(paramsJson, Constants.SUBMIT_TYPE.LEVELUP.getValue());
    }

    /**
     * Copies every top-level key of the JSON into a Bundle as a string and records the event under
     * key. With the platform's org.json, getString turns non-string values into their text, for
     * example 3 becomes "3".
     */
    @Override
    protected void sdkStatisCustom(String key, String paramsJson)
    {
        Log.i(TAG, "yofi sdkStatisCustom key:" + key + " paramsJson:" + paramsJson);

        Bundle bundle = new Bundle();

        try {
            JSONObject paramsJo = new JSONObject(paramsJson);

            Iterator<String> iterator = paramsJo.keys();
            while(iterator.hasNext()) {
                String jkey = iterator.next();
                String value = paramsJo.getString(jkey);

                bundle.putString(jkey, value);
            }
        }
        catch (Exception e) {
            // The event is still recorded after a parse error, with whatever keys were copied
            // before it, possibly none.
            Log.e(TAG, "sdkStatisCustom params error" + e.toString());
        }

        YoFiSDK.eventRecord(key, bundle);
    }

    @Override
    protected void sdkGameStage(int stage)
    {
        Log.i(TAG, "sdkGameStage=" + stage);

        // Passed straight through on the caller's thread.
        YoFiSDK.gameStage(stage);
    }

    @Override
    protected boolean isBind()
    {
        return false;
    }

    @Override
    protected void sdkSwitchOrBindAccount()
    {
    }

    @Override
    protected String getLanguage()
    {
        // Called synchronously and returned to the game as is.
        String language = YoFiSDK.getLanguage(this);

        Log.i(TAG, "YoFiSDK getLanguage:" + language);

        return language;
    }

    /**
     * Expects a JSON array of product id strings, such as ["a","b"]. A parse error is swallowed,
     * and the query still runs with the ids read so far, possibly none. Only a success result is
     * relayed, via queryPurchaseCallback on the UI thread.
     */
    @Override
    protected void queryPurchase(String productIdArrayJson)
    {
        Log.i(TAG, "YoFiSDK queryPurchase productIdArrayJson:" + productIdArrayJson);

        ArrayList<String> array = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(productIdArrayJson);

            for(int i = 0; i < jsonArray.length(); i++) {
                String productId = jsonArray.getString(i);

                array.add(productId);
            }

        }
        catch (Exception e) {
        }

        YoFiSDK.querySkuDetailsAsync(this, array, new OnQuerySkuDetailsCallback() {
            @Override
            public void OnQuerySkuDetailsSuccess(final String s) {
                Log.i(TAG, "YoFiSDK querySkuDetailsAsync OnQuerySkuDetailsSuccess s:" + s);

                runOnUiThread(new Runnable(){
                    @Override
                    public void run()
                    {
                        queryPurchaseCallback(s);
                    }
                });
            }
        });
    }

    public void getCurrencyCode(String paramsJson) {
        Log.i(TAG, "YoFiSDK getCurrencyCode");

        mHandler.post(new Runnable() {
            @Override
            public void run() {

                String productIdStr = "muteng.gp.30";
                // The result is only written to the log; nothing is passed back to the game.
                YoFiSDK.getCurrencyCode(AppActivity.this, productIdStr, new IFlashCallback() {
                    @Override
                    public void onSuccess(String resultJson) {
                        Log.d(TAG, "YoFiSDK getCurrencyCode Success:" + resultJson);
                    }

                    @Override
                    public void onFailed(int errCode) {
                        Log.d(TAG, "YoFiSDK getCurrencyCode Failed:" + errCode);
                    }
                });
            }
        });
    }

    /**
     * Missing keys are sent as ""; malformed JSON returns without opening the contact screen.
     */
    @Override
    public void showContact(String paramsJson) {
        String roleId = "";
        String roleName = "";
        String serverId = "";
        String serverName = "";

        try {
            JSONObject params = new JSONObject(paramsJson);

            roleId = params.has("roleId") ? params.getString("roleId") : "";
            roleName = params.has("roleName") ? params.getString("roleName") : "";
            serverId = params.has("serverId") ? params.getString("serverId") : "";
            serverName = params.has("serverName") ? params.getString("serverName") : "";
        }
        catch (JSONException e) {
            Log.e(TAG, "showContact params error");
            return;
        }

        YoFiSDK.showContact(roleId, roleName, serverId, serverName);
    }

    public void getServerState() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The reported state is only logged. On failure, only the network-not-allowed code
                // shows a toast; other codes are ignored.
                YoFiSDK.getServerState(AppActivity.this, new IFlashCallback() {
                    @Override
                    public void onSuccess(String resultJson) {

                        try {
                            JSONObject jsonObject = new JSONObject(resultJson);
                            int s = jsonObject.getInt("state");

                            if (s == 1) {
                                Log.i(TAG, "YoFiSDK getServerState onSuccess s:" + s);
                            } else {
                                Log.i(TAG, "YoFiSDK getServerState onSuccess s:" + s);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (code == WebResult.NETWORK_NOT_ALLOWED.code) {
                            Toast.makeText(AppActivity.this, "网络没打开", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the bundled APK assets through a context created for this same package. On
     * NameNotFoundException, assetManager stays null.
     */
    private void initAssetManager() {
        try {
            assetManager = createPackageContext(getPackageName(), 0).getAssets();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private Boolean isPermissionGranted() {
        Boolean isGranted = true;

        // Runtime permission checks exist only from API 23; older versions grant storage
        // permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Read and write storage are requested together under one code, and the answer
                // arrives later in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
            }
        }

        return isGranted;
    }

    /**
     * Opens a file from the bundled assets, not from an asset pack, and copies it to the temporary
     * file through writeDataToFile.
     */
    private void getInputStreamFromAssetManager(String filePath) {
        try {
            inputStream = assetManager.open(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (inputStream != null) {
            writeDataToFile(inputStream);
        } else {
            Toast.makeText(this, "InputStream Empty", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a denial for this request code leads to a toast; a grant takes no further action
        // here.
        if (requestCode == REQUEST_WRITE_PERMISSION && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        } else if (requestCode == REQUEST_WRITE_PERMISSION && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(this, "Please provide the Permission for app to work", Toast.LENGTH_SHORT).show();
        }
        // The base class still receives every permission result, including ones for other request
        // codes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void writeDataToFile(InputStream inputStream) {
        // The target is ".tempFile" at the root of the app-specific external files directory.
        File tempFilePath = new File(getExternalFilesDir("") + File.separator + ".tempFile");
        try {
            if (!tempFilePath.exists()) {
                tempFilePath.createNewFile();
            }

            // Opened with append set to false, so each copy replaces the previous contents.
            FileOutputStream fileOutputStream = new FileOutputStream(tempFilePath, false);

            byte[] byteArray = new byte[8192];
            int readCount = 0;

            if (inputStream != null) {
                // Copies in 8 KiB chunks until read returns -1 at end of stream.
                while ((readCount = inputStream.read(byteArray)) != -1) {
                    fileOutputStream.write(byteArray, 0, readCount);
                }
            }

            fileOutputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * isInternetConnected comes from the base class. The null check keeps a single manager
     * instance if this runs again.
     */
    private void initAssetPackManager() {
        if (isInternetConnected(getApplicationContext())) {
            if (assetPackManager == null) {
                assetPackManager = AssetPackManagerFactory.getInstance(getApplicationContext());
            }
        } else {
            Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives progress for packs requested by registerListener's fetch, and is removed again in
     * onDestroy.
     */
    AssetPackStateUpdateListener assetPackStateUpdateListener = new AssetPackStateUpdateListener() {
        @Override
        public void onStateUpdate(AssetPackState state) {
            switch (state.status()) {
                case AssetPackStatus.PENDING:
                    Log.i(TAG, "Pending");
                    break;

                case AssetPackStatus.DOWNLOADING:
                    long totalBytes = state.totalBytesToDownload();
                    // Percentage of bytes received; for example 30 MiB of 120 MiB logs "25.00".
                    // With a total of 0 the double division yields NaN or Infinity rather than
                    // throwing.
                    double progress = (state.bytesDownloaded() * 100.0) / totalBytes;
                    Log.i(TAG, "PercentDone=" + String.format("%.2f", progress));

                    break;

                case AssetPackStatus.TRANSFERRING:
                    //  100% downloaded and assets are being transferred.
                    // No need to show UI, wait for completed.
                    break;

                case AssetPackStatus.COMPLETED:
                    // Completion continues only a pack flagged in isFastFollow or isOnDemand; with
                    // neither set it does nothing.
                    initClickedAssetPack();
                    break;

                case AssetPackStatus.FAILED:
                    Log.e(TAG, String.valueOf(state.errorCode()));
                    break;

                case AssetPackStatus.WAITING_FOR_WIFI:
                    // A download that needs cellular confirmation asks the user, at most once
                    // because of waitForWifiConfirmationShown.
                    showWifiConfirmationDialog();
                    break;

                case AssetPackStatus.NOT_INSTALLED:
                    //Asset pack not install
                    break;
            }
        }
    };

    /**
     * Reached only from the state listener, getPackStates and getAssetPackStateInfo, which all
     * need an existing assetPackManager, so it is non-null here. Accepting the dialog fetches the
     * packs through registerListener; declining only shows a toast.
     */
    private void showWifiConfirmationDialog() {
        if (!waitForWifiConfirmationShown) {
            assetPackManager.showCellularDataConfirmation(AppActivity.this)
                    .addOnSuccessListener(new OnSuccessListener<Integer>() {
                        @Override
                        public void onSuccess(Integer resultCode) {
                            if (resultCode == Activity.RESULT_OK) {
                                Log.d(TAG, "Confirmation dialog has been accepted.");
                                registerListener();
                            } else if (resultCode == Activity.RESULT_CANCELED) {
                                Log.d(TAG, "Confirmation dialog has been denied by the user.");
                                Toast.makeText(AppActivity.this, "Please Connect to Wifi to begin app files to download", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            // Set as soon as the dialog is requested, not when it is answered, so further
            // WAITING_FOR_WIFI updates cannot open a second one.
            waitForWifiConfirmationShown = true;
        }
    }

    private void registerListener() {

        // A path for "" is used as a readiness test: it is non-null only when the pack has a
        // location.
        String onDemand = getAbsoluteAssetPath(onDemandAssetPack, "");
        String fastFollow = getAbsoluteAssetPath(fastFollowAssetPack, "");

        // With both packs ready nothing is fetched and the flagged pack is handled at once.
        // Otherwise the listener is attached and both packs are fetched together, even if one of
        // them is already present.
        if (onDemand != null && fastFollow != null){
            initClickedAssetPack();
        }else {
            assetPackManager.registerListener(assetPackStateUpdateListener);
            List<String> packNames = new ArrayList<>();
            packNames.add(fastFollowAssetPack);
            packNames.add(onDemandAssetPack);
            assetPackManager.fetch(packNames);
        }
    }

    /**
     * Queries the fast-follow pack's state only while it has no location.
     */
    private void initFastFollow(){
        if (getAbsoluteAssetPath(fastFollowAssetPack, "") == null) {
            getPackStates(fastFollowAssetPack);
        }
    }

    /**
     * Queries the on-demand pack's state only while it has no location.
     */
    private void initOnDemand(){
        if (getAbsoluteAssetPath(onDemandAssetPack, "") == null) {
            getPackStates(onDemandAssetPack);
        }
    }

    /**
     * Fast-follow takes precedence, and only one pack is handled per call. Each flag is cleared
     * before acting, so a repeated COMPLETED update does not repeat the work.
     */
    private void initClickedAssetPack() {
        if (isFastFollow) {
            isFastFollow = false;
            initFastFollow();
        } else if (isOnDemand) {
            isOnDemand = false;
            initOnDemand();
        }
    }

    /**
     * Asynchronous state query for one pack. A pack WAITING_FOR_WIFI whose download is 150 MiB or
     * more asks for cellular confirmation, and a smaller one is fetched at once. The division
     * truncates: 157,286,400 bytes gives 150 and asks, while 157,286,399 gives 149 and fetches.
     */
    private void getPackStates(String pack){
        assetPackManager.getPackStates(Collections.singletonList(pack))
                .addOnCompleteListener(new OnCompleteListener<AssetPackStates>() {
                    @Override
                    public void onComplete(Task<AssetPackStates> task) {
                        try {
                            // getResult throws if the query failed; the catch below logs the
                            // message and nothing else happens.
                            AssetPackStates assetPackStates = task.getResult();
                            assetPackState = assetPackStates.packStates().get(pack);
                            if (assetPackState != null) {
                                if (assetPackState.status() == AssetPackStatus.WAITING_FOR_WIFI){
                                    totalSizeToDownloadInBytes = assetPackState.totalBytesToDownload();
                                    // A total of 0 takes neither branch, so nothing is fetched or
                                    // confirmed.
                                    if (totalSizeToDownloadInBytes > 0){
                                        if ((totalSizeToDownloadInBytes/(1024 * 1024)) >= 150){
                                            showWifiConfirmationDialog();
                                        }else {
                                            registerListener();
                                        }
                                    }
                                }
                                Log.d(TAG, "status: " + assetPackState.status() + ", name: " + assetPackState.name() + ", errorCode: "  + assetPackState.errorCode() + ", bytesDownloaded: " + assetPackState.bytesDownloaded() + ", totalBytesToDownload: " + assetPackState.totalBytesToDownload()+ ", transferProgressPercentage: " + assetPackState.transferProgressPercentage());
                            }
                        }catch (Exception ex){
                            Log.d("AppActivity", ex.getMessage());
                        }
                    }
                });
    }

    /**
     * Returns "{}" when there is no manager, when the pack is missing from the result, or when the
     * query fails. Otherwise it returns the pack's name, bytesDownloaded, totalBytesToDownload and
     * transferProgressPercentage as JSON.
     */
    public String getAssetPackStateInfo(String assetPackName) {
        JSONObject assetPackInfo = new JSONObject();
        if (assetPackManager == null) {
            return assetPackInfo.toString();
        }
        // The same pack check and 150 MiB rule as getPackStates. It also fills assetPackInfo
        // inside the completion listener, which runs on the main thread; this call waits for it,
        // so it must come from another thread, as the game's calls do.
        final CountDownLatch filled = new CountDownLatch(1);
        assetPackManager.getPackStates(Collections.singletonList(assetPackName))
                .addOnCompleteListener(new OnCompleteListener<AssetPackStates>() {
                    @Override
                    public void onComplete(Task<AssetPackStates> task) {
                        try {
                            AssetPackStates assetPackStates = task.getResult();
                            assetPackState = assetPackStates.packStates().get(assetPackName);
                            if (assetPackState != null) {
                                if (assetPackState.status() == AssetPackStatus.WAITING_FOR_WIFI){
                                    totalSizeToDownloadInBytes = assetPackState.totalBytesToDownload();
                                    if (totalSizeToDownloadInBytes > 0){
                                        if ((totalSizeToDownloadInBytes/(1024 * 1024)) >= 150){
                                            showWifiConfirmationDialog();
                                        }else {
                                            registerListener();
                                        }
                                    }
                                }
                                // Only these four values reach the caller; status and errorCode
                                // are only logged.
                                assetPackInfo.put("assetPackName", assetPackState.name());
                                assetPackInfo.put("bytesDownloaded", assetPackState.bytesDownloaded());
                                assetPackInfo.put("totalBytesToDownload", assetPackState.totalBytesToDownload());
                                assetPackInfo.put("transferProgressPercentage", assetPackState.transferProgressPercentage());
                                Log.d(TAG, "status: " + assetPackState.status() + ", name: " + assetPackState.name() + ", errorCode: " + assetPackState.errorCode() + ", bytesDownloaded: " + assetPackState.bytesDownloaded() + ", totalBytesToDownload: " + assetPackState.totalBytesToDownload() + ", transferProgressPercentage: " + assetPackState.transferProgressPercentage());
                            }
                        } catch (Exception ex) {
                            Log.d("AppActivity", ex.getMessage());
                        } finally {
                            // Counting down in finally releases the waiting caller even when the
                            // query throws.
                            filled.countDown();
                        }
                    }
                });
        try {
            filled.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns whatever has been filled so far, without
            // waiting further.
            Thread.currentThread().interrupt();
        }
        return assetPackInfo.toString();
    }

    /**
     * Gets the absolute path to a file within the given asset pack.
     *
     * @param assetPackName  Name of the asset pack.
     * @param relativeAssetPath File path relative to the asset pack's assets directory.
     * @return Absolute path of the asset, or null if the asset pack is not ready.
     */
    public String getAbsoluteAssetPath(String assetPackName, String relativeAssetPath) {
        // Joins the pack's assets directory with the relative path. An empty relative path gives
        // the directory itself, which is why other methods call it with "" to test readiness. A
        // relative path that is already absolute is returned on its own, and FilenameUtils.concat
        // can also return null for a path that cannot be normalised.
        AssetPackLocation assetPackPath = assetPackManager == null ? null : assetPackManager.getPackLocation(assetPackName);
        if (assetPackPath == null) {
            // asset pack is not ready
            return null;
        }
        return FilenameUtils.concat(assetPackPath.assetsPath(), relativeAssetPath);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed only if a manager exists; registerListener attaches it to that
        // same manager.
        super.onDestroy();
        // the manager is only created when the device was online at startup
        if (assetPackManager != null) {
            assetPackManager.unregisterListener(assetPackStateUpdateListener);
        }
    }

}

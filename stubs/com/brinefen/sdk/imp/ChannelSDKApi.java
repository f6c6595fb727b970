/*
 * Stand-in for the YoFi channel's services (account sign-in, Google Play Billing, the game server's
 * state, analytics), which this machine cannot reach. YoFiSDK hands every call to it. Billing answers
 * unpaid; only a test's own call to setPaid lets an order through.
 */
package com.brinefen.sdk.imp;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.brinefen.heibang3d.BaseAppActivity;
import com.brinefen.sdk.IFlashCallback;
import com.brinefen.sdk.OnLoginCallback;
import com.brinefen.sdk.OnQuerySkuDetailsCallback;
import com.brinefen.sdk.PayCallback;
import com.brinefen.sdk.SDKInitCallback;
import com.brinefen.sdk.imp.middle.data.GameData;
import com.brinefen.sdk.imp.middle.data.PayInfo;
import com.brinefen.sdk.interfaces.ISDKApi;
import com.brinefen.sdk.web.WebResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;

public class ChannelSDKApi implements ISDKApi {

    private static final String TAG = "ChannelSDKApi";

    /** Code of the unpaid answer. */
    public static final int PAY_UNPAID = 1;

    private static boolean paid = false;
    private static int serverState = 0;
    private static ArrayList<String> promotionalPackages = new ArrayList<>();
    private static boolean newMessages = false;

    private OnLoginCallback loginCallback;

    public static void setPaid(boolean paid) {
        ChannelSDKApi.paid = paid;
    }

    public static void setServerState(int state) {
        serverState = state;
    }

    public static void setPromotionalPackages(String... packages) {
        promotionalPackages = new ArrayList<>(Arrays.asList(packages));
    }

    public static void setNewMessages(boolean hasNew) {
        newMessages = hasNew;
    }

    private static String result(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int initialize(Activity activity, boolean isLandscape, SDKInitCallback initCallback) {
        Log.i(TAG, "initialize isLandscape=" + isLandscape);
        initCallback.onSuccess(result(0, "init success"));
        initCallback.onPromotionalPackages(new ArrayList<>(promotionalPackages));
        return 0;
    }

    @Override
    public void login(Activity activity, OnLoginCallback callback) {
        if (!BaseAppActivity.isInternetConnected(activity)) {
            callback.onLoginFailed(WebResult.NETWORK_NOT_ALLOWED.code);
            return;
        }
        loginCallback = callback;
        try {
            callback.onLoginSuccess(new JSONObject().put("code", 0)
                    .put("accessToken", UUID.randomUUID().toString()).put("msg", "login success").toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (newMessages) {
            callback.onHaveNewMessages();
        }
    }

    @Override
    public void logout() {
        if (loginCallback != null) {
            OnLoginCallback callback = loginCallback;
            loginCallback = null;
            callback.onLogoutSuccess(result(0, "logout success"));
        }
    }

    @Override
    public void pay(Context activity, PayInfo payInfo, PayCallback payCallback) {
        Log.i(TAG, "pay " + payInfo);
        if (paid) {
            payCallback.onSuccess(payInfo.toString());
        } else {
            payCallback.onFailed(PAY_UNPAID, "unpaid: no billing here");
        }
    }

    @Override
    public void showUserCenter(Activity context) {
    }

    @Override
    public void showContact(String userId, String ts, String sign) {
    }

    @Override
    public void showContact(String roleId, String roleName, String serverId, String serverName) {
        Log.i(TAG, "showContact roleId=" + roleId + " roleName=" + roleName
                + " serverId=" + serverId + " serverName=" + serverName);
    }

    @Override
    public void googleComment(Activity activity) {
    }

    @Override
    public void submitGameData(GameData gameData, int gamedataType) {
        Log.i(TAG, "submitGameData type=" + gamedataType + " " + gameData);
    }

    @Override
    public void destory(Context context) {
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getOS() {
        return "android";
    }

    @Override
    public int getAppChannel() {
        return 0;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public void showChat(String roleId, String roleName, String roleLevel, String serverId) {
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public void getCurrencyCode(Activity activity, String type, IFlashCallback flashCallback) {
        Locale locale = activity.getResources().getConfiguration().getLocales().get(0);
        try {
            flashCallback.onSuccess(new JSONObject().put("productId", type)
                    .put("currencyCode", Currency.getInstance(locale).getCurrencyCode()).toString());
        } catch (IllegalArgumentException | JSONException e) {
            // a locale without a country has no currency
            flashCallback.onFailed(-1);
        }
    }

    @Override
    public void bindEmail(Activity activity, IFlashCallback flashCallback) {
    }

    @Override
    public void getServerState(Activity activity, IFlashCallback flashCallback) {
        if (BaseAppActivity.isInternetConnected(activity)) {
            flashCallback.onSuccess("{\"state\":" + serverState + "}");
        } else {
            flashCallback.onFailed(WebResult.NETWORK_NOT_ALLOWED.code);
        }
    }

    @Override
    public void gameStage(int stage) {
        Log.i(TAG, "gameStage " + stage);
    }

    @Override
    public void eventRecord(String eventName, Bundle bundle) {
        Log.i(TAG, "eventRecord " + eventName + " " + bundle);
    }

    @Override
    public String getLanguage(Activity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Override
    public void querySkuDetailsAsync(Activity activity, ArrayList<String> list,
                                     OnQuerySkuDetailsCallback onQuerySkuDetailsCallback) {
        JSONArray skus = new JSONArray();
        try {
            for (String productId : list) {
                skus.put(new JSONObject().put("productId", productId));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        onQuerySkuDetailsCallback.OnQuerySkuDetailsSuccess(skus.toString());
    }
}

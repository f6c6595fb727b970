/*
 * Declares the operations a game calls on the SDK: initialization, login and logout, payment,
 * user-center, contact and chat views, game-data and event reporting, getters for device and app
 * details, and queries whose results arrive through callbacks instead of return values.
 */
package com.brinefen.sdk.interfaces;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.brinefen.sdk.IFlashCallback;
import com.brinefen.sdk.OnLoginCallback;
import com.brinefen.sdk.OnQuerySkuDetailsCallback;
import com.brinefen.sdk.PayCallback;
import com.brinefen.sdk.SDKInitCallback;
import com.brinefen.sdk.imp.middle.data.GameData;
import com.brinefen.sdk.imp.middle.data.PayInfo;

import java.util.ArrayList;

public interface ISDKApi {
    /**
     * 初始化
     *
     * @param isLandscape 是否是横屏
     */
    int initialize(Activity activity, boolean isLandscape, SDKInitCallback initCallback);

    void login(Activity activity, OnLoginCallback loginCallback);

    void logout();

    void pay(Context activity, PayInfo payInfo, PayCallback payCallback);

    void showUserCenter(Activity context);

    /**
     * This overload identifies the player by user id with a timestamp and signature, while the
     * next one takes role and server names and ids.
     */
    void showContact(String userId,String ts,String sign);

    void showContact(String roleId, String roleName, String serverId, String serverName);

    void googleComment(Activity activity);

    /**
     * The report kind is a plain int, so the implementation decides which codes are valid.
     */
    void submitGameData(GameData gameData, int gamedataType);

    void destory(Context context);

    public String getImei();

    public String getOS();

    public int getAppChannel();

    public String getModel();

    String getAppId();

    String getAppKey();

    void showChat(String roleId ,String roleName ,String roleLevel, String serverId);

    String getVersion();

    /**
     * 获取货币代码
     */
    void getCurrencyCode(Activity activity, String type, IFlashCallback flashCallback);

    /**
     * 绑定邮箱
     */
    void bindEmail(Activity activity, IFlashCallback flashCallback);

    /**
     * 获取服务区信息
     */
    void getServerState(Activity activity,IFlashCallback flashCallback);

    /**
     * 收集游戏数据
     */
    void gameStage(int stage);

    /**
     * 记录游戏自定义event事件
     * @param eventName 事件名称
     * @param bundle 事件参数
     */
    void eventRecord(String eventName, Bundle bundle);


    /**
     * 获取系统语言
     */
    String getLanguage(Activity activity);

    /**
     * Nothing is returned; results for the requested list of SKU ids arrive later through the
     * callback.
     */
    void querySkuDetailsAsync(Activity activity, ArrayList<String> list,
                              OnQuerySkuDetailsCallback mOnQuerySkuDetailsCallback);
}

/*
 * Base Unity activity that links the native SDK layer to the game: subclasses override the empty
 * sdk* hooks (init, login, logout, pay, bind, statistics), and the matching *Callback methods pass
 * results to the Unity GameObject named by UNITY_GAMEOBJECT_TAG through UnitySendMessage. onCreate
 * reads cp_state from the intent, starts SDK init, registers an orientation listener and then sets
 * up the notch, in that order. sdk_init and sdk_login each step through 0, 1 and 2, and login,
 * logout and pay check them before calling the hooks. The other public methods are device queries
 * the game can call: id, language, OBB path, network, CPU temperature and notch sizes.
 */
package com.brinefen.heibang3d;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.LocaleList;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import io.reactivex.observers.DisposableMaybeObserver;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import notchtools.geek.com.notchtools.NotchTools;

public class BaseAppActivity extends UnityPlayerActivity {

    // common tags
    private static final String TAG = BaseAppActivity.class.getName();

    /**
     * Joined between the external storage root and the package name in getMainObbPath, giving
     * /Android/obb/ where the separator is a slash.
     */
    public static final String ANDROID_OBB_PATH =
            File.separator + "Android" + File.separator + "obb" + File.separator;

    // Unity tags
    public String UNITY_GAMEOBJECT_TAG = "ChannelManager";

    //handler
    public Handler mHandler = new Handler();

    // protected parames

    /*********************
     * cp_state define 启用cp 状态服务器判断 默认不启用（0）
     * 0:不启用
     * 1:启用
     *********************    */
    protected int cp_state = 0;

    /*********************
     * sdk_init define SDK初始化标记，0：未初始化；1：正在初始化；2：初始化完成
     *********************    */
    protected int sdk_init = 0;

    /*********************
     * sdk_login define SDK登录标记，0：未登录；1：正在登录；2：登录完成
     *********************    */
    protected int sdk_login = 0;

    /*********************
     * sdk_need_login define SDK是否需要登录标记
     *********************    */
    protected boolean sdk_need_login = false;

    /*********************
     * orientationListener
     *********************    */
    int mStatusBarOrientation = 1;
    /**
     * Created in onCreate by orientationListener() and disabled again in onDestroy.
     */
    OrientationEventListener mOrientationListener;

    /*********************
     * notch_support define SDK是安卓刘海屏适配标志
     *********************    */
    boolean mHasNotch = false;
    int mNotchPadding = 0;
    //当前是否支持刘海屏 的json数据
    String mNotchRectsJson = "";

    /*********************
     * has_promotional_packages define 优惠礼包标志
     *********************    */
    protected boolean has_promotional_packages = false;

    /*********************
     * has_new_message define 是否有新消息标志
     *********************    */
    protected boolean has_new_message = false;
    //安卓最新版本是不是刘海屏
    boolean mAndroidIsNotch = false;
    //状态栏高度
    int mNotchStatusHeight = 0;
    //刘海高度
    int mNotchHeight = 0;
    /********************
     * override function
     **********************/

    @Override
    protected void onCreate(Bundle icicle) {
        Log.i(TAG, "BaseAppActivity onCreate");
        super.onCreate(icicle);
        // Runs after super.onCreate. paramsInit comes before baseSdkInit, so cp_state already
        // holds the intent value when a subclass's sdkInit runs.
        paramsInit();
        baseSdkInit();
        orientationListener();
        notchSupport();
    }

    /*********************
     * paramsInit define             参数初始化
     *********************    */
    private void paramsInit() {
        Intent intent = getIntent();
        // With no intent, cp_state keeps its default of 0.
        if (intent == null) return;

        // LaunchActivity puts the parsed server state here. When BaseLaunchActivity.changeActivity
        // opens the game instead, no extra is set and getIntExtra returns 0.
        cp_state = intent.getIntExtra("cp_state", 0);
    }

    public int getCpState() {
        return cp_state;
    }


    /*********************
     * hasPromotionalPackages define          是否有优惠礼包
     *********************    */
    public boolean hasPromotionalPackages() {
        return has_promotional_packages;
    }

    /*********************
     * hasNewMessage define          是否有新消息
     *********************    */
    public boolean hasNewMessage() {
        Log.d(TAG, "has_new_message:" + has_new_message);
        return has_new_message;
    }

    /*****************
     * readNewMessage define     消息已读
     ****************    */
    public void readNewMessage() {
        has_new_message = false;
    }

    /*****************
     * baseSdkInit define     SDK基本初始化函数
     ****************    */
    private void baseSdkInit() {
        // Sets 1 (in progress) before calling the hook, so a login() that arrives during init only
        // records sdk_need_login. The base sdkInit puts it back to 0, so sdk_init ends at 0 unless
        // a subclass overrides sdkInit.
        sdk_init = 1;
        sdkInit();
    }


    /*****************
     * sdkInit define     SDK初始化函数 子类实现 并初始化主要SDK
     ****************    */
    protected void sdkInit() {
        // Default hook: it undoes the 1 set by baseSdkInit and leaves sdk_init at 0 (not
        // initialised).
        sdk_init = 0;
    }

    ;

    /********************************************************************************
     * login 			 				公有
     * @ values            无参数
     * @ return  		 				boolean
     ********************************************************************************/
    public boolean login() {
        Log.i(TAG, "AppActivity login");
            // Branches on sdk_init. At 0 it retries sdkInit and sets sdk_need_login. At 2 it
            // starts sdkLogin unless sdk_login is already 1. Any other value only sets
            // sdk_need_login. The method always returns true, so the result says nothing about
            // success; the outcome comes back through sdkLoginCallback.
            if (sdk_init == 0) {
                //未初始化
                Log.i(TAG, "AppActivity login sdk not init");
                // Calls sdkInit directly, not baseSdkInit, so sdk_init is not set to 1 here and
                // only the hook decides its new value.
                sdkInit();
                sdk_need_login = true;
            } else if (sdk_init == 2) {
                //初始化
                sdk_need_login = false;

                if (sdk_login == 1) {
                    // 正在登陆中
                    Log.i(TAG, "AppActivity login wait for login result");
                } else {
                    // Set to 1 before the hook runs, so a second login() while the first is still
                    // pending only logs. This class never sets sdk_login to 2; isSdkLogin becomes
                    // true only once something else assigns it.
                    sdk_login = 1;
                    sdkLogin();
                }
            } else {
                //初始化中
                Log.i(TAG, "AppActivity login sdk init no result");
                sdk_need_login = true;
            }

        return true;
    }

    private boolean isSdkLogin() {
        // Only 2 counts as logged in; 1 (login in progress) does not, so pay refuses and logout
        // takes the not-logged-in branch while a login is pending.
        return sdk_login == 2;
    }

    /*****************
     * sdkLogin define     SDK登录函数 子类实现 子类调用sdkLoginCallback回调
     ****************    */
    protected void sdkLogin() {
    }

    ;

    protected void sdkLoginCallback(String token) {
        // Only passes the token to Unity's OnLoginSuccess; sdk_login is left unchanged.
        UnityPlayer.UnitySendMessage(UNITY_GAMEOBJECT_TAG, "OnLoginSuccess", token);
    }

    protected boolean isBind() {
        // The base answer is always false.
        return false;
    }

    /*****************
     * switchOrBind define     SDK账号绑定和切换函数 子类实现 子类调用sdkBindSuccessCallback回调
     ****************    */
    protected void sdkSwitchOrBindAccount() {
    }

    ;

    protected void sdkBindSuccessCallback(String token) {
        // Bind success and switch-or-bind failure both only forward the token to Unity and change
        // no state here.
        UnityPlayer.UnitySendMessage(UNITY_GAMEOBJECT_TAG, "OnBindSuccess", token);
    }

    protected void sdkSwitchOrBindFailCallback(String token) {
        UnityPlayer.UnitySendMessage(UNITY_GAMEOBJECT_TAG, "OnSwitchOrBindFail", token);
    }

    /********************************************************************************
     * logout 			 				登出 注销
     * @ values            无参数
     * @ return  		 				void
     ********************************************************************************/
    public void logout() {
        Log.i(TAG, "logout");
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }, 1000);

        Log.i(TAG, "logout");
        // When sdk_login is not 2, OnLogoutSuccess is sent at once with an empty token and the SDK
        // is not called. Otherwise the sdkLogout hook must report back through sdkLogoutCallback.
        // Neither branch resets sdk_login.
        if (!isSdkLogin()) {
            // 未登录时直接回调登出成功
            sdkLogoutCallback("");
        } else {
            sdkLogout();
        }
    }

    ;

    /*****************
     * sdkLogout define     SDK登出函数 子类实现 子类调用sdkLogoutCallback回调
     ****************    */
    protected void sdkLogout() {
    }

    ;

    protected void sdkLogoutCallback(String token) {
        UnityPlayer.UnitySendMessage(UNITY_GAMEOBJECT_TAG, "OnLogoutSuccess", token);
    }

    /********************************************************************************
     * pay 			 					支付函数
     * @ values     pay_info            参数
     * @ return  		 				boolean 成功则true；失败则false
     ********************************************************************************/
    public boolean pay(final String pay_info) {
        // Returns false unless sdk_login is 2. Otherwise it returns the hook's boolean, which is
        // always false in this base class.
        if (!isSdkLogin()) return false;
        return sdkPay(pay_info);
    }

    ;

    /*****************
     * sdkPay define     支付函数 子类实现 成功调用sdkPaySuccessCallback回调 失败或提交成功
     ****************    */
    protected boolean sdkPay(String pay_info) {
        return false;
    }

    ;

    protected void sdkPaySuccessCallback(String token) {
        UnityPlayer.UnitySendMessage(UNITY_GAMEOBJECT_TAG, "OnPaySuccess", token);
    }

    protected void sdkPayFailCallback(String token) {
        UnityPlayer.UnitySendMessage(UNITY_GAMEOBJECT_TAG, "OnPayFail", token);
    }

    /**
     * Empty hook that takes a type code and an info string; results for it go to Unity through
     * sdkCommonCallback.
     */
    protected void sdkCommon(int common_type, String common_info) {
    }

    ;

    /**********************
     * sdkCommonCallback define     通用行为回调
     * @ value common_type
     * @ return
     *********************    */
    protected void sdkCommonCallback(Integer common_type, String common_info) {
        // Joins the type and the info with an underscore: type 3 with info "ok" sends "3_ok". By
        // string concatenation a null info gives "3_null".
        UnityPlayer.UnitySendMessage(UNITY_GAMEOBJECT_TAG, "OnCommon", common_type + "_" + common_info);
    }

    public void showContact(final String common_info) {
    }

    ;


    /**
     * On API 24 and later it uses the first entry of the default LocaleList; on earlier versions
     * it uses Locale.getDefault(). Both give language-country, such as "en-US", or "en-" when the
     * locale has no country.
     */
    protected String getLanguage() {
        String lang;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = LocaleList.getDefault().get(0);
            String language = locale.getLanguage();
            String country = locale.getCountry();
            lang = language + "-" + country;
        } else {
            String language = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();
            lang = language + "-" + country;
        }
        return lang;
    }

    protected void queryPurchase(String type) {
        // The base version reports an empty JSON array at once, so Unity always gets
        // OnQueryPurchaseSuccess with "[]" whatever the type.
        queryPurchaseCallback("[]");
    }


    protected void queryPurchaseCallback(String token) {
        UnityPlayer.UnitySendMessage(UNITY_GAMEOBJECT_TAG, "OnQueryPurchaseSuccess", token);
    }


    public String getDeviceId_2() {
        return getUniqueID(this);
    }

    /**
     * Tries three sources in turn, each used only when the one before gave an empty result. First
     * is a name-based UUID made from the UTF-8 bytes of ANDROID_ID, then getUUID() built from
     * Build fields, then a random UUID. The first two give the same value on every call on one
     * device; the random one changes on each call.
     */
    public String getUniqueID(Context acty) {
        final String androidId = Settings.Secure.getString(
                acty.getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceId = null;
        // An empty ANDROID_ID, or one equal to the constant listed here, is skipped and the code
        // falls through to getUUID().
        if (!TextUtils.isEmpty(androidId)
                && !"9774d56d682e549c".equals(androidId)) {
            try {
                UUID uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                deviceId = uuid.toString();
            } catch (UnsupportedEncodingException e) {
                // "utf8" is an accepted charset alias, so this catch is not expected to run; if it
                // does, deviceId stays null and the next fallback is used.
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getUUID();
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
        }

        return deviceId;
    }


    //由Build字段和SERIAL生成的UUID
    private static String getUUID() {


        // Builds a 15-character digit string: "35" followed by one digit for each of 13 Build
        // fields, the field's length mod 10. For example, BRAND "google" (length 6) adds "6". The
        // string's hashCode becomes the UUID's most significant long.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10); //15 位

        String uuid = null;

        try {
            // Build.SERIAL's hashCode becomes the least significant long, and each int hash is
            // sign-extended to a long. If reading SERIAL throws, the hash of the literal "serial"
            // is used instead, so the result stays the same across calls.
            uuid = new UUID(m_szDevIDShort.hashCode(), Build.SERIAL.hashCode()).toString();

        } catch (Exception e) {

            uuid = new UUID(m_szDevIDShort.hashCode(), "serial".hashCode()).toString();
        }

        return uuid;

    }

    /*****************
     * orientationListener define      横竖屏检测
     ****************    */
    private void orientationListener() {
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Maps the sensor reading in degrees to a code: 260 to 280 gives 1 and 80 to 100
                // gives 2. Anything else, including -1 for an unknown orientation, gives 0 and is
                // ignored, so the last code is kept between the bands.
                int newOrientation = 0;

                if (rotation >= 260 && rotation <= 280) {
                    newOrientation = 1;
                } else if (rotation >= 80 && rotation <= 100) {
                    newOrientation = 2;
                }


                // Reports only a change of code, so the small jitter inside one band sends
                // nothing.
                if (newOrientation != 0 && newOrientation != mStatusBarOrientation) {
                    Log.i(TAG, "statusBarOrientation changed to " + newOrientation);
                    mStatusBarOrientation = newOrientation;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The message carries no data; the game reads the new code through
                            // getStatusBarOrientation.
                            UnityPlayer.UnitySendMessage(UNITY_GAMEOBJECT_TAG, "OnStatusBarOrientationChange", "");
                        }
                    });
                }
            }
        };

        // If the device cannot detect orientation, the listener stays disabled and
        // mStatusBarOrientation stays at its initial 1.
        if (mOrientationListener.canDetectOrientation()) {
            Log.v(TAG, "Can detect orientation");
            mOrientationListener.enable();
        } else {
            Log.v(TAG, "Cannot detect orientation");
            mOrientationListener.disable();
        }
    }

    public int getStatusBarOrientation() {
        return mStatusBarOrientation;
    }

    /**************
     * notchSupport define   刘海屏适配
     ***********   **/
    public void notchSupport() {
        // Runs the NotchTools onCreate full-screen step and then stores the status-bar and notch
        // heights.
        NotchTools.getFullScreenTools().fullScreenUseStatusForActivityOnCreate(this);
        setNotchData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // The NotchTools focus step runs only when focus is gained, and before the superclass
            // handles the change.
            NotchTools.getFullScreenTools().fullScreenUseStatusForOnWindowFocusChanged(this);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**************
     * hasNotch() define   是否已获取到刘海屏
     ***********   **/
    public boolean hasNotch() {
        Log.i(TAG, "get mHasNotch" + mHasNotch);
        return mHasNotch;
    }

    /**************
     * getNotchPadding() define   获取notch-enable 渠道的notchPadding
     ***********   **/
    public int getNotchPadding() {
        Log.i(TAG, "get mNotchPadding" + mNotchPadding);
        return mNotchPadding;
    }

    /**************
     * getNotchRectsJson() define   获取notch-enable 渠道的json适配数据
     ***********   **/
    public String getNotchRectsJson() {
        Log.i(TAG, "get mNotchPadding" + mNotchPadding);
        return mNotchRectsJson;
    }

    private void setNotchData() {
        // Both heights are read once, when notchSupport runs in onCreate; the getters return these
        // stored values until setNotchData runs again.
        mNotchStatusHeight = NotchTools.getFullScreenTools().getStatusHeight(getWindow());
        mNotchHeight = NotchTools.getFullScreenTools().getNotchHeight(getWindow());
    }
    /*******
     *
     *androidIsNotch() 通过NotchTools判断当前窗口是否是刘海屏
     *return   mAndroidIsNotch
     *****/
    public boolean androidIsNotch() {
        // Unlike the stored-value getters, this asks NotchTools on every call and updates
        // mAndroidIsNotch as it goes.
        mAndroidIsNotch = NotchTools.getFullScreenTools().isNotchScreen(getWindow());
        return mAndroidIsNotch;
    }
    /*******
     *
     *getNotchStatusHeight() 系统状态栏的高度
     *****/
    public int getNotchStatusHeight() {
        return mNotchStatusHeight;
    }

    /*******
     *
     *getNotchHeight() 刘海高度
     *****/
    public int getNotchHeight() {
        return mNotchHeight;
    }

    /*******
     *
     *  用于提示信息
     *  alertMessage()
     title; 提示信息标题
     message; 提示信息正文内容
     btnStr; 提示信息按钮内容
     *****/
    public void alertMessage(final String title, final String message, final String btnStr) {
        // mHandler was created by the no-argument constructor during activity construction, so it
        // is bound to the main thread's looper; the dialog is built on the UI thread even when
        // alertMessage is called from another thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseAppActivity.this);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(btnStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UnityPlayer.UnitySendMessage(UNITY_GAMEOBJECT_TAG, "OnAlertOff", "");
                    }
                });
                // Not cancelable, so back or an outside touch cannot close it; only the button
                // does, and the button is what sends OnAlertOff to Unity.
                builder.setCancelable(false);
                builder.create().show();
            }
        });
    }
    /*******
     *
     *  getMainObbPath()
     *****/
    public String getMainObbPath() {
        // Returns the full path of main.<versionCode>.<package>.obb in <external
        // storage>/Android/obb/<package>/ when that file exists, and "" otherwise. For example,
        // version code 24 with package com.example.app gives
        // .../Android/obb/com.example.app/main.24.com.example.app.obb.
        String mainObbPath = "";
        String packagename = getPackageName();
        int vc = 0;
        PackageManager pm = getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(packagename, 0);
            vc = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e){
            // If the app's own package lookup fails the result is "", so callers only need to
            // check for an empty string.
            return "";
        }

        String state = Environment.getExternalStorageState();
        // Any state other than MEDIA_MOUNTED, for example read-only, counts as no storage and
        // gives "".
        boolean sdCardExist = state.equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            File fullObbPath = new File(sdcardDir.toString()+ANDROID_OBB_PATH+packagename);
            Log.d(TAG,"期望File为" + fullObbPath);
            // A version code of 0 or less gives "" without checking any file.
            if(fullObbPath.exists() && vc > 0) {
                mainObbPath = fullObbPath + File.separator + "main." + vc + "." + packagename + ".obb";
                Log.d(TAG,"期望str3为" + mainObbPath);
                // Requires a regular file, so a directory with that name does not count.
                if(new File(mainObbPath).isFile()) {
                    return mainObbPath;
                }
            }
        }
        return "";
    }
    /*******
     *
     *  安卓当前版本
     *****/
    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public int getSystemVersionSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "BaseAppActivity onResume");
        super.onResume();

    }

    @Override
    protected void onPause() {
        Log.i(TAG, "BaseAppActivity onPause");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "BaseAppActivity onDestroy");
        super.onDestroy();
        // Stops the sensor updates registered in onCreate.
        mOrientationListener.disable();
    }

    public static boolean isInternetConnected(Context context) {
        // Returns true only for an active network of type Wi-Fi or mobile; other types such as
        // Ethernet or VPN, or no active network, give false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    public static int getCpuTemperature() {

        // A one-element array lets the anonymous observer store the result, because captured
        // locals must be effectively final.
        final int[] cpuTemperatureValue = {0};

        // The value is read right after subscribeWith and dispose. The method therefore returns
        // the temperature only if the Maybe emitted during subscription; otherwise, and on error
        // or empty completion, it returns 0.
        CpuUtil.getCpuTemperatureFinder()
                .subscribeWith(new DisposableMaybeObserver<CpuTemperatureResult>() {
                    @Override
                    public void onSuccess(CpuTemperatureResult cpuTemperatureResult) {
                        Log.i(TAG, "CpuTemperatureResult path " + cpuTemperatureResult.getFilePath() +
                                " temp " + cpuTemperatureResult.getTemp());
                        cpuTemperatureValue[0] = cpuTemperatureResult.getTemp();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                })
                .dispose();

        return cpuTemperatureValue[0];
    }

    /**
     * Empty hooks for subclasses: the game stage, and statistics events for role creation,
     * level-up, login and custom name/value pairs.
     */
    protected void sdkGameStage(int stage) {

    }

    //统计接口
    protected void sdkStatisCreateRole(String roleInfo) {

    }

    protected void sdkStatisLevelup(String levelInfo) {

    }

    protected void sdkStatisLogin(String loginInfo) {

    }

    protected void sdkStatisCustom(String event_name, String event_value) {
    }
}

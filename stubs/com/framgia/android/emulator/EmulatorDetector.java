/*
 * Small working replacement for the EmulatorDetector library (not served here): checks the build
 * properties that mark an emulator, the telephony operator when asked, and whether a named package
 * (an emulator's own app) is installed. Detection runs on its own thread.
 */
package com.framgia.android.emulator;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class EmulatorDetector {

    public interface OnEmulatorDetectorListener {
        void onResult(boolean isEmulator);
    }

    private static final String TAG = "EmulatorDetector";

    private final Context mContext;
    private final List<String> mPackageNames = new ArrayList<>();
    private boolean isCheckTelephony = false;
    private boolean isDebug = false;

    private EmulatorDetector(Context context) {
        mContext = context;
    }

    public static EmulatorDetector with(Context context) {
        return new EmulatorDetector(context);
    }

    public EmulatorDetector setCheckTelephony(boolean checkTelephony) {
        isCheckTelephony = checkTelephony;
        return this;
    }

    public EmulatorDetector addPackageName(String packageName) {
        mPackageNames.add(packageName);
        return this;
    }

    public EmulatorDetector setDebug(boolean debug) {
        isDebug = debug;
        return this;
    }

    public void detect(final OnEmulatorDetectorListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onResult(checkBuild() || (isCheckTelephony && checkTelephony()) || checkPackages());
            }
        }).start();
    }

    private boolean checkBuild() {
        boolean found = Build.FINGERPRINT.startsWith("generic")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.HARDWARE.equals("vbox86")
                || Build.PRODUCT.startsWith("sdk_")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
        log("build " + found);
        return found;
    }

    /**
     * Only compares the network operator name with "android". The EmulatorDetector library's
     * telephony check also tests known emulator phone numbers, device IDs and IMSI values, and
     * needs the READ_PHONE_STATE permission, so results here can differ from the library's.
     */
    private boolean checkTelephony() {
        TelephonyManager telephony = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // emulators name their network operator "Android"
        boolean found = telephony != null && "android".equalsIgnoreCase(telephony.getNetworkOperatorName());
        log("telephony " + found);
        return found;
    }

    private boolean checkPackages() {
        PackageManager packageManager = mContext.getPackageManager();
        for (String packageName : mPackageNames) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                log("package " + packageName + " installed");
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    private void log(String message) {
        if (isDebug) {
            Log.d(TAG, message);
        }
    }
}

/*
 * Small working replacement for the NotchTools library (not served here): full-screen flags on the
 * window, the status bar height from the system's dimension, and the notch from the window's
 * display cutout (0 / false where there is none).
 */
package notchtools.geek.com.notchtools;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

public class NotchTools {

    private static final NotchTools FULL_SCREEN_TOOLS = new NotchTools();

    public static NotchTools getFullScreenTools() {
        return FULL_SCREEN_TOOLS;
    }

    /**
     * Full screen, with the content allowed into the notch area.
     */
    public void fullScreenUseStatusForActivityOnCreate(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }

    /**
     * Hides the system bars again, as they come back when the window loses focus.
     */
    public void fullScreenUseStatusForOnWindowFocusChanged(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public int getStatusHeight(Window window) {
        Resources resources = window.getContext().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public int getNotchHeight(Window window) {
        DisplayCutout cutout = getCutout(window);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    public boolean isNotchScreen(Window window) {
        DisplayCutout cutout = getCutout(window);
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    private static DisplayCutout getCutout(Window window) {
        // Below Android P this stub reports no cutout and no notch, unlike NotchTools, which also
        // asks the vendor notch APIs of older phones.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}

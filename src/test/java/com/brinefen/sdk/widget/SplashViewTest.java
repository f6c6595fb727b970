/*
 * Builds a real Activity under Robolectric, looks up both splash ids by name, and checks that a
 * SplashView built with true holds only the land view and one built with false holds only the port
 * view.
 */
package com.brinefen.sdk.widget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashViewTest {

    @Test
    public void eachOrientationShowsItsOwnLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getIdentifier returns 0 when no id by that name is defined, so both lookups depend on
        // these ids existing in the app's resources.
        int land = activity.getResources().getIdentifier("yofi_splash_land", "id", activity.getPackageName());
        int port = activity.getResources().getIdentifier("yofi_splash_port", "id", activity.getPackageName());

        SplashView landscape = new SplashView(activity, true);
        assertNotNull(landscape.findViewById(land));
        assertNull(landscape.findViewById(port));

        SplashView portrait = new SplashView(activity, false);
        assertNotNull(portrait.findViewById(port));
        assertNull(portrait.findViewById(land));
    }
}

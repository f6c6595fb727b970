/*
 * Looks up a layout id by its name at run time through Resources.getIdentifier, searching only the
 * app's own package.
 */
package com.brinefen.sdk.utils;

import android.content.Context;

public class ResourceIdUtil {

    /**
     * Id of the named layout in the app's own package, or 0 when there is none.
     */
    public static int getLayout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}

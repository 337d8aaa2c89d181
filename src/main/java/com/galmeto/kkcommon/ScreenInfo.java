/*
 * Caches the screen's pixel width and height and the system status bar height in static fields,
 * which init fills from the context's resources.
 */
package com.galmeto.kkcommon;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenInfo {

    public static int screenWidth;
    public static int screenHeight;
    public static int statusBarHeight;

    public static void init(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // A missing status_bar_height resource gives id 0, which leaves statusBarHeight at its
        // previous value (0 before any successful lookup).
        if (id > 0) {
            statusBarHeight = res.getDimensionPixelSize(id);
        }
    }
}

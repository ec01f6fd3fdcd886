/* Stand-in for the KF5 help-centre SDK: finds the app's resources by name (0 when missing). Uses the context
   given to init, else the running application. */
package com.kf5sdk.utils;

import android.content.Context;

public class ResourceIDFinder {

    private static Context context;

    public static void init(Context context) {
        ResourceIDFinder.context = context.getApplicationContext();
    }

    private static int find(String name, String type) {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return 0;
            }
            if (context == null) {
                return 0;
            }
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getResLayoutID(String name) {
        return find(name, "layout");
    }

    public static int getResIdID(String name) {
        return find(name, "id");
    }

    public static int getResColorID(String name) {
        return find(name, "color");
    }

    public static int getResDimenID(String name) {
        return find(name, "dimen");
    }

    public static int getResStringID(String name) {
        return find(name, "string");
    }

    public static int getResDrawableID(String name) {
        return find(name, "drawable");
    }
}

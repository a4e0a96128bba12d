// Stand-in for the Tencent Weibo SDK's persistence helper: string values kept in one
// SharedPreferences file; a key never saved reads as "".
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;

public class Util {
    private static final String PREFERENCES = "tencent_weibo";

    public static void saveSharePersistent(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getSharePersistent(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }
}

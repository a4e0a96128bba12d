// Stand-in for the Tencent Weibo SDK's single sign-on helper. No Tencent Weibo client can be
// installed here, so auth always tells the registered listener onWeiBoNotInstalled; the Authorize
// page then reports to the same listener.
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;

public class AuthHelper {
    private static OnAuthListener listener;

    public static void register(Context context, long appId, String appSecret, OnAuthListener listener) {
        AuthHelper.listener = listener;
    }

    public static void auth(Context context, String extra) {
        listener.onWeiBoNotInstalled();
    }

    public static OnAuthListener getListener() {
        return listener;
    }
}

// Stand-in for the Tencent Weibo SDK's friend API: the followed list comes from the stand-in
// Weibo server (WeiboServer), reqnum entries from startindex, answered on the main looper.
package com.tencent.weibo.sdk.android.api;

import android.content.Context;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;
import com.tencent.weibo.sdk.android.network.WeiboServer;

import org.json.JSONException;

public class FriendAPI {
    private final AccountModel account;

    public FriendAPI(AccountModel account) {
        this.account = account;
    }

    /** format, mode, install, modelClass and resultType change nothing here: the answer is JSON. */
    public void friendIDolListName(Context context, String format, int reqnum, int startindex, int mode,
            int install, HttpCallback callback, Class<?> modelClass, int resultType) {
        try {
            WeiboServer.answer(callback, WeiboServer.followedPage(account.getAccessToken(), startindex, reqnum));
        } catch (JSONException e) {
            WeiboServer.answer(callback, null);
        }
    }
}

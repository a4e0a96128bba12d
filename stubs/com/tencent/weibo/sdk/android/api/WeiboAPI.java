// Stand-in for the Tencent Weibo SDK's weibo API: a post goes to the stand-in Weibo server
// (WeiboServer), answered on the main looper.
package com.tencent.weibo.sdk.android.api;

import android.content.Context;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;
import com.tencent.weibo.sdk.android.network.WeiboServer;

import org.json.JSONException;

public class WeiboAPI {
    private final AccountModel account;

    public WeiboAPI(AccountModel account) {
        this.account = account;
    }

    /** format, modelClass and resultType change nothing here: the answer is JSON. */
    public void addWeibo(Context context, String content, String format, HttpCallback callback,
            Class<?> modelClass, int resultType) {
        try {
            WeiboServer.answer(callback, WeiboServer.post(account.getAccessToken(), content));
        } catch (JSONException e) {
            WeiboServer.answer(callback, null);
        }
    }
}

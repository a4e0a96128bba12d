// Stand-in for the Tencent Weibo server, which can't be had: accounts, the tokens issued to them,
// their followed lists and their posts, kept in memory for this process. A run or test gives the
// followed lists (follow) and reads the posts back (posts). Answers reach the caller's HttpCallback
// on the main looper, as a network answer would.
package com.tencent.weibo.sdk.android.network;

import android.os.Handler;
import android.os.Looper;

import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.tencent.weibo.sdk.android.model.ModelResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class WeiboServer {
    public static final long TOKEN_LIFETIME_SECONDS = 7 * 24 * 3600;

    private static final Map<String, String> accountByToken = new HashMap<String, String>();
    private static final Map<String, String> openIdByAccount = new HashMap<String, String>();
    private static final Map<String, List<JSONObject>> followedByAccount = new HashMap<String, List<JSONObject>>();
    private static final Map<String, List<String>> postsByAccount = new HashMap<String, List<String>>();
    private static long lastPostId;

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static <T> List<T> listOf(Map<String, List<T>> lists, String account) {
        List<T> list = lists.get(account);
        if (list == null) lists.put(account, list = new ArrayList<T>());
        return list;
    }

    /** The authorization page's part: a new access token for the account. */
    public static synchronized WeiboToken authorize(String account) {
        if (!openIdByAccount.containsKey(account)) openIdByAccount.put(account, newId());
        WeiboToken token = new WeiboToken();
        token.accessToken = newId();
        token.expiresIn = TOKEN_LIFETIME_SECONDS;
        token.openID = openIdByAccount.get(account);
        accountByToken.put(token.accessToken, account);
        return token;
    }

    /** The account now follows the account (openid, name), after those it followed before. */
    public static synchronized void follow(String account, String openid, String name) throws JSONException {
        listOf(followedByAccount, account).add(new JSONObject().put("openid", openid).put("name", name));
    }

    /** What the account has posted, oldest first. */
    public static synchronized List<String> posts(String account) {
        return new ArrayList<String>(listOf(postsByAccount, account));
    }

    /** count followed entries from start, or null for an unknown token or a start past the end. */
    public static synchronized JSONObject followedPage(String accessToken, int start, int count) throws JSONException {
        String account = accountByToken.get(accessToken);
        if (account == null) return null;
        List<JSONObject> followed = listOf(followedByAccount, account);
        if (start >= followed.size()) return null;
        JSONArray info = new JSONArray();
        for (JSONObject entry : followed.subList(start, Math.min(start + count, followed.size()))) info.put(entry);
        return new JSONObject().put("data", new JSONObject().put("info", info));
    }

    /** Posts the text for the token's account, or null for an unknown token or an empty text. */
    public static synchronized JSONObject post(String accessToken, String text) throws JSONException {
        String account = accountByToken.get(accessToken);
        if (account == null || text == null || text.isEmpty()) return null;
        listOf(postsByAccount, account).add(text);
        return new JSONObject().put("data", new JSONObject().put("id", ++lastPostId)
                .put("time", System.currentTimeMillis() / 1000L));
    }

    /** Hands the answer to the callback on the main looper. */
    public static void answer(final HttpCallback callback, final Object obj) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(new ModelResult(obj));
            }
        });
    }
}

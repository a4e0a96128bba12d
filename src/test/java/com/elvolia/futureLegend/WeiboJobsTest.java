/*
 * Tests MainPage_Activity's two start buttons and its Tencent Weibo jobs. Authorization takes two
 * steps. First, pressed or the authorize button leads the AuthHelper stub to report
 * onWeiBoNotInstalled, and an Authorize intent is started. Then confirmOnAuthorizePage builds that
 * page, types an account and confirms, after which the activity is expected to save the token in
 * the Weibo Util preferences. syncFriends and sendWeibo read that token, and since WeiboServer
 * answers on the main looper, tests idle before checking toasts or Unity messages.
 */
package com.elvolia.futureLegend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.Authorize;
import com.tencent.weibo.sdk.android.component.GeneralInterfaceActivity;
import com.tencent.weibo.sdk.android.network.WeiboServer;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The start, its buttons and the Tencent Weibo jobs, through the launched activity. */
@RunWith(RobolectricTestRunner.class)
public class WeiboJobsTest {
    private MainPage_Activity activity;

    @Before
    public void launch() {
        // WeiboServer keeps its accounts in static maps, so the tests that use it each pick their
        // own account name and do not see each other's follows or posts.
        activity = Robolectric.buildActivity(MainPage_Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the account name on the Authorize page that the activity started. */
    private void confirmOnAuthorizePage(String account) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started
        // activity can be read only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Authorize.class.getName(), intent.getComponent().getClassName());
        Authorize page = Robolectric.buildActivity(Authorize.class, intent).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(account);
        form.getChildAt(1).performClick();
        // Authorize calls finish after reporting, whether the name passed or failed.
        assertTrue(page.isFinishing());
    }

    private void authorize(String account) {
        activity.pressed(activity);
        confirmOnAuthorizePage(account);
    }

    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.LOG_TAG)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void startShowsBothButtonsWithTheirWords() {
        Button authorize = activity.findViewById(R.id.authorize);
        Button common = activity.findViewById(R.id.commoninterface);
        assertEquals("授权", authorize.getText().toString());
        assertEquals("通用接口", common.getText().toString());
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(authorize.isShown() && common.isShown());
    }

    @Test
    public void authorizeButtonOpensTheAuthorizePage() {
        activity.findViewById(R.id.authorize).performClick();
        // The AuthHelper stub always answers onWeiBoNotInstalled, which the activity is expected
        // to toast before it starts the Authorize page.
        assertEquals("onWeiBoNotInstalled", ShadowToast.getTextOfLatestToast());
        assertEquals(Authorize.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void generalInterfaceButtonOpensItsActivity() {
        activity.findViewById(R.id.commoninterface).performClick();
        assertEquals(GeneralInterfaceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pressedAuthorizesAndSavesTheToken() throws Exception {
        // Seconds, the unit AUTHORIZETIME is expected in; the saved time must lie between this and
        // the end of the test.
        long before = System.currentTimeMillis() / 1000L;
        activity.pressed(activity);
        assertEquals("onWeiBoNotInstalled", ShadowToast.getTextOfLatestToast());
        confirmOnAuthorizePage("ann");
        Context app = activity.getApplicationContext();
        String token = Util.getSharePersistent(app, "ACCESS_TOKEN");
        // post returns null for a token the server never issued, so a non-null answer proves the
        // saved token came from it. It also leaves a probe post for ann.
        assertTrue(WeiboServer.post(token, "probe") != null);
        assertTrue(!Util.getSharePersistent(app, "OPEN_ID").isEmpty());
        // 7 * 24 * 3600 = 604800 seconds.
        assertEquals(String.valueOf(WeiboServer.TOKEN_LIFETIME_SECONDS), Util.getSharePersistent(app, "EXPIRES_IN"));
        assertEquals(String.valueOf(BuildConfig.WEIBO_APP_ID), Util.getSharePersistent(app, "CLIENT_ID"));
        // getSharePersistent also gives "" for a key never saved, so this holds whether an empty
        // refresh token is stored or none at all.
        assertEquals("", Util.getSharePersistent(app, "REFRESH_TOKEN"));
        long time = Long.parseLong(Util.getSharePersistent(app, "AUTHORIZETIME"));
        assertTrue(time >= before && time <= System.currentTimeMillis() / 1000L);
    }

    @Test
    public void emptyAccountNameFailsTheAuthorization() {
        // Authorize trims the name, so a single space becomes empty and goes to onAuthFail with
        // ERROR_EMPTY_ACCOUNT, which is -1.
        authorize(" ");
        assertEquals("result : " + Authorize.ERROR_EMPTY_ACCOUNT, ShadowToast.getTextOfLatestToast());
        // A key never saved reads as "", so this shows no token was stored.
        assertEquals("", Util.getSharePersistent(activity, "ACCESS_TOKEN"));
    }

    @Test
    public void syncFriendsSendsEveryFollowedAccountOnceInOrder() throws Exception {
        StringBuilder expected = new StringBuilder();
        // 35 follows give the expected FriendResult argument id0$name0!id1$name1! and so on to
        // id34$name34!, each entry being the openid, a dollar sign and the name, ended by an
        // exclamation mark.
        for (int i = 0; i < 35; i++) {
            WeiboServer.follow("syncer", "id" + i, "name" + i);
            expected.append("id").append(i).append("$name").append(i).append("!");
        }
        authorize("syncer");
        activity.syncFriends(activity);
        // FriendAPI hands each answer to the main looper, so it must be idled before reading.
        idle();
        // Exactly one Unity message carrying all 35 entries in follow order; a repeated or missing
        // entry would change the string.
        assertEquals(Collections.singletonList("FriendWindow.FriendResult: " + expected), unityMessages());
        // The Downjoy dialogs shown after a sync still get this activity's window token.
        activity.DJLogout(activity);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().getWindow().getAttributes().token);
    }

    @Test
    public void syncFriendsWithoutTokenAsksForAuthorization() {
        // Nothing is authorized yet, so ACCESS_TOKEN reads as "" and the activity is expected to
        // ask for authorization by toast instead.
        activity.syncFriends(activity);
        idle();
        assertEquals("请先授权", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), unityMessages());
    }

    @Test
    public void sendWeiboPostsForTheAuthorizedAccount() {
        authorize("poster");
        activity.sendWeibo("hello");
        idle();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // Only hello is there, stored once for poster.
        assertEquals(Arrays.asList("hello"), WeiboServer.posts("poster"));
        // The server answers null for an empty text and stores nothing, and the activity is
        // expected to show its error toast.
        activity.sendWeibo("");
        idle();
        assertEquals("发生异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendWeiboWithoutTokenAsksForAuthorization() {
        activity.sendWeibo("hello");
        idle();
        assertEquals("请先授权", ShadowToast.getTextOfLatestToast());
    }
}

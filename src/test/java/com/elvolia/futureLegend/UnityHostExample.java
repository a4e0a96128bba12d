/*
 * Plays one whole session against MainPage_Activity with the inputs given in the constants:
 * Downjoy login, player info, payment, Weibo authorization, friend sync, a post, logout and
 * destroy. After each step, report prints only what is new since the previous report: Unity
 * messages, the latest toast and each newly shown dialog. The three counters track where the
 * previous report stopped.
 */
package com.elvolia.futureLegend;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tencent.weibo.sdk.android.component.Authorize;
import com.tencent.weibo.sdk.android.network.WeiboServer;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The start: does the Unity host's part. Android (Robolectric) launches MainPage_Activity, then the
 * public methods are called as a Unity scene calls them, and what comes back after each step is
 * printed. Skipped by the normal test run; run it with: mvn test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    // The example's input.
    static final String DOWNJOY_PLAYER = "ann";
    static final String WEIBO_ACCOUNT = "ann_weibo";
    /**
     * Each row is an openid and a name, followed by WEIBO_ACCOUNT before syncFriends.
     */
    static final String[][] FOLLOWED = {{"w1", "Bob"}, {"w2", "Cid"}, {"w3", "Dee"}};
    static final String WEIBO_TEXT = "Hello from the example";

    /**
     * These index into Robolectric's log and dialog lists, which only grow during the run. Toasts
     * are compared by count alone, so if two toasts appear between reports, only the second one's
     * text is printed.
     */
    private int messagesSeen, toastsSeen, dialogsSeen;

    private void report(String step) {
        // Idled first so answers posted to the main looper, such as WeiboServer callbacks and
        // dialog dismiss listeners, have run before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + step);
        List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag(UnityPlayer.LOG_TAG);
        for (; messagesSeen < messages.size(); messagesSeen++) System.out.println("UnitySendMessage " + messages.get(messagesSeen).msg);
        if (toastsSeen < ShadowToast.shownToastCount()) System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        toastsSeen = ShadowToast.shownToastCount();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            // The cast expects every shown dialog to be an AlertDialog.
            ShadowAlertDialog alert = shadowOf((AlertDialog) dialogs.get(dialogsSeen));
            // A titled dialog prints as title: message, and an untitled one, as Util.alert builds
            // it, prints its message alone.
            System.out.println("dialog " + (TextUtils.isEmpty(alert.getTitle()) ? "" : alert.getTitle() + ": ") + alert.getMessage());
        }
    }

    /**
     * Leaves the looper alone; the report that follows idles it, which runs the pressed dialog's
     * dismiss listener.
     */
    private static AlertDialog pressOk() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void run() throws Exception {
        ActivityController<MainPage_Activity> host = Robolectric.buildActivity(MainPage_Activity.class).setup();
        MainPage_Activity activity = host.get();
        report("launched");

        activity.DJLoading(activity);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(DOWNJOY_PLAYER);
        pressOk();
        report("DJLoading, " + DOWNJOY_PLAYER + " typed in the login dialog");

        activity.DJPersonalInfo(activity);
        report("DJPersonalInfo");

        activity.DJPay(activity);
        report("DJPay");
        // Pressing Pay dismisses the payment dialog, and the stub then reports it unpaid.
        pressOk();
        report("Pay pressed in the payment dialog");

        activity.pressed(activity);
        report("pressed");
        // Robolectric records the started intent without launching it, so the Authorize page is
        // built here from that intent.
        Authorize page = Robolectric.buildActivity(Authorize.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Authorize's content is one vertical LinearLayout, with the account field as child 0 and
        // the confirm button as child 1.
        ViewGroup form = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(WEIBO_ACCOUNT);
        form.getChildAt(1).performClick();
        report(WEIBO_ACCOUNT + " confirmed on the Authorize page");

        // The follows must be on the server before the sync, because followedPage reads the list
        // when it is asked.
        for (String[] followed : FOLLOWED) WeiboServer.follow(WEIBO_ACCOUNT, followed[0], followed[1]);
        activity.syncFriends(activity);
        report("syncFriends");

        activity.sendWeibo(WEIBO_TEXT);
        // posts returns a copy of the account's posts, oldest first.
        report("sendWeibo; the server holds " + WeiboServer.posts(WEIBO_ACCOUNT));

        activity.DJLogout(activity);
        report("DJLogout");

        host.pause().stop().destroy();
        report("finished");
    }
}

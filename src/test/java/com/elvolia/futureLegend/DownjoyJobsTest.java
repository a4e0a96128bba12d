/*
 * Tests the Downjoy side of MainPage_Activity by calling its DJ methods as Unity would. Each test
 * checks three things through Robolectric's shadows: the newest alert dialog's message, the newest
 * toast, and the UnitySendMessage calls read back from the log under UnityPlayer.LOG_TAG. Every
 * helper acts on the dialog shown last, so the order of calls decides which dialog is read or
 * pressed.
 */
package com.elvolia.futureLegend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.downjoy.util.Util;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Downjoy jobs, through the activity's public methods as the Unity scripts call them. */
@RunWith(RobolectricTestRunner.class)
public class DownjoyJobsTest {
    /**
     * Kept beside the activity so destroyLogsThePlayerOut can drive the rest of the lifecycle.
     */
    private ActivityController<MainPage_Activity> controller;
    private MainPage_Activity activity;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so it is ready for the DJ
        // calls.
        controller = Robolectric.buildActivity(MainPage_Activity.class).setup();
        activity = controller.get();
    }

    /**
     * Call this right after the step that opened the wanted dialog, since any later dialog
     * replaces it as the latest.
     */
    private static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String latestAlert() {
        return shadowOf(latestDialog()).getMessage().toString();
    }

    private static void press(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click dismisses the dialog, but dismiss listeners such as member-center back or the
        // unpaid payment run only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the name in the login dialog that DJLoading opens, and confirms. */
    private void login(String name) {
        activity.DJLoading(activity);
        ((EditText) shadowOf(latestDialog()).getView()).setText(name);
        press(latestDialog());
    }

    @Test
    public void loginSendsMerchantThenUserNameToUnity() {
        login("ann");
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.LOG_TAG)) messages.add(item.msg);
        // The merchant message comes before the user name, each in the form object.method:
        // argument.
        assertEquals(Arrays.asList("LoginWindow.MerChant: DJ912", "LoginWindow.DJResult: ann"), messages);
        // The stub counts a player as logged in while dj_username is stored in its preferences.
        assertTrue(Util.isLogined(activity));
    }

    @Test
    public void loginWithEmptyNameAlertsTheError() {
        login("");
        // The stub trims the name, so an empty one goes to onLoginError and nothing is stored.
        assertTrue(latestAlert().startsWith("onLoginError:"));
        assertFalse(Util.isLogined(activity));
    }

    @Test
    public void memberCenterShowsThenReportsItsClosing() {
        activity.DJPersonal(activity);
        assertTrue(latestAlert().startsWith("onMemberCenterError:"));
        login("ann");
        activity.DJPersonal(activity);
        assertTrue(latestAlert().contains("ann"));
        press(latestDialog());
        // Back dismisses the member center, whose dismiss listener calls onMemberCenterBack, and
        // the activity is expected to alert exactly that name.
        assertEquals("onMemberCenterBack", latestAlert());
    }

    @Test
    public void playerInfoAlertsTheLoggedInPlayer() {
        activity.DJPersonalInfo(activity);
        assertTrue(latestAlert().startsWith("onLogoutError:"));
        login("bob");
        activity.DJPersonalInfo(activity);
        // The stub draws mid from 1 to Integer.MAX_VALUE - 1, so it never starts with 0, and
        // createdDate is the login time in milliseconds. The first argument shows the actual text
        // when the match fails.
        assertTrue(latestAlert(), latestAlert().matches("mid:[1-9][0-9]*\n username:bob\n nickname:bob\n(.|\n)*createdDate[1-9][0-9]*"));
    }

    @Test
    public void logoutEndsTheLogin() {
        activity.DJLogout(activity);
        assertTrue(latestAlert().startsWith("onLogoutError:"));
        login("ann");
        activity.DJLogout(activity);
        assertEquals("logout ok", latestAlert());
        assertFalse(Util.isLogined(activity));
    }

    @Test
    public void paymentNeedsLoginAndAnswersUnpaid() {
        activity.DJPay(activity);
        // Without a login the payment is refused with a toast rather than a dialog.
        assertEquals("您还没有登录...", ShadowToast.getTextOfLatestToast());
        login("ann");
        activity.DJPay(activity);
        // The payment dialog shows productName + ": " + money, and a money of 0.01f prints as
        // 0.01.
        assertTrue(latestAlert().startsWith("测试商品: 0.01"));
        press(latestDialog());
        // Dismissing the payment dialog always reports ERROR_UNPAID in the stub. Here it is
        // expected as the code, a bar, the message and then the order number.
        assertTrue(latestAlert(), latestAlert().matches("onPaymentError:[0-9]+\\|.+\n orderNo:.+"));
    }

    @Test
    public void destroyLogsThePlayerOut() {
        login("ann");
        // Destroy is expected to log the player out, which clears the stub's preferences and shows
        // the logout alert.
        controller.pause().resume().pause().stop().destroy();
        assertEquals("logout ok", latestAlert());
        assertFalse(Util.isLogined(activity));
    }
}

// Stand-in for the Downjoy sign-in and payment SDK, which can't be had and isn't rebuilt. Its login
// dialog takes any non-empty user name and logs that player in on this device (kept in
// SharedPreferences until a logout); its payment is a billing stand-in that always answers unpaid.
package com.downjoy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.downjoy.util.Util;

import java.util.Random;
import java.util.UUID;

public class Downjoy {
    public static final String PLAYER_PREFERENCES = "downjoy_player";
    public static final int ERROR_EMPTY_NAME = 1;
    public static final int ERROR_NOT_LOGGED_IN = 2;
    public static final int ERROR_UNPAID = 3;

    private static Downjoy instance;

    public static synchronized Downjoy getInstance(Context context, String merchantId, String appId,
            String serverSeqNum, String appKey) {
        if (instance == null) instance = new Downjoy();
        return instance;
    }

    public void resume(Context context) {}

    public void pause() {}

    public synchronized void destroy() {
        instance = null;
    }

    private static SharedPreferences player(Context context) {
        return context.getSharedPreferences(PLAYER_PREFERENCES, Context.MODE_PRIVATE);
    }

    private static DownjoyError notLoggedIn() {
        return new DownjoyError(ERROR_NOT_LOGGED_IN, "not logged in");
    }

    public void openLoginDialog(final Context context, final CallbackListener listener) {
        final EditText name = new EditText(context);
        new AlertDialog.Builder(context).setTitle("Downjoy login").setView(name)
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String username = name.getText().toString().trim();
                        if (username.isEmpty()) {
                            listener.onLoginError(new DownjoyError(ERROR_EMPTY_NAME, "empty user name"));
                            return;
                        }
                        long mid = 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
                        String token = UUID.randomUUID().toString().replace("-", "");
                        player(context).edit().putLong("dj_mid", mid).putString("dj_username", username)
                                .putString("dj_token", token)
                                .putLong("dj_createdDate", System.currentTimeMillis()).commit();
                        Bundle bundle = new Bundle();
                        bundle.putString("dj_mid", String.valueOf(mid));
                        bundle.putString("dj_username", username);
                        bundle.putString("dj_nickname", username);
                        bundle.putString("dj_token", token);
                        listener.onLoginSuccess(bundle);
                    }
                }).show();
    }

    public void getInfo(Context context, CallbackListener listener) {
        if (!Util.isLogined(context)) {
            listener.onInfoError(notLoggedIn());
            return;
        }
        SharedPreferences player = player(context);
        Bundle bundle = new Bundle();
        bundle.putLong("dj_mid", player.getLong("dj_mid", 0));
        bundle.putString("dj_username", player.getString("dj_username", ""));
        bundle.putString("dj_nickname", player.getString("dj_username", ""));
        bundle.putString("dj_gender", "");
        bundle.putInt("dj_level", 1);
        bundle.putString("dj_avatarUrl", "");
        bundle.putLong("dj_createdDate", player.getLong("dj_createdDate", 0));
        listener.onInfoSuccess(bundle);
    }

    public void openMemberCenterDialog(Context context, final CallbackListener listener) {
        if (!Util.isLogined(context)) {
            listener.onMemberCenterError(notLoggedIn());
            return;
        }
        SharedPreferences player = player(context);
        new AlertDialog.Builder(context).setTitle("Downjoy member center")
                .setMessage(player.getString("dj_username", "") + " (mid " + player.getLong("dj_mid", 0) + ")")
                .setPositiveButton("Back", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onMemberCenterBack();
                    }
                }).show();
    }

    public void logout(Context context, CallbackListener listener) {
        if (!Util.isLogined(context)) {
            listener.onLogoutError(notLoggedIn());
            return;
        }
        player(context).edit().clear().commit();
        listener.onLogoutSuccess();
    }

    public void openPaymentDialog(Context context, float money, String productName, String extInfo,
            final CallbackListener listener) {
        final String orderNo = UUID.randomUUID().toString().replace("-", "");
        new AlertDialog.Builder(context).setTitle("Downjoy payment")
                .setMessage(productName + ": " + money + "\norder " + orderNo)
                .setPositiveButton("Pay", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onPaymentError(new DownjoyError(ERROR_UNPAID, "unpaid"), orderNo);
                    }
                }).show();
    }
}

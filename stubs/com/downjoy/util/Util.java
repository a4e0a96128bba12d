// Stand-in for the Downjoy SDK's helpers: the login state that the Downjoy stand-in keeps, an alert
// dialog and a toast.
package com.downjoy.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.downjoy.Downjoy;

public class Util {
    public static boolean isLogined(Context context) {
        return context.getSharedPreferences(Downjoy.PLAYER_PREFERENCES, Context.MODE_PRIVATE)
                .contains("dj_username");
    }

    public static void alert(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

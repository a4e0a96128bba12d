// Stand-in for the Unity engine's player. The engine can't be had: each message that the game
// scripts would receive is written to the Android log instead, tag "UnitySendMessage", as
// "gameObject.method: message".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static final String LOG_TAG = "UnitySendMessage";

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(LOG_TAG, gameObject + "." + method + ": " + message);
    }
}

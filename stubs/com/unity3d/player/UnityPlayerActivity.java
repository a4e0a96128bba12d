// Stand-in for the Unity engine's host activity. The engine can't be had and isn't rebuilt: this is a
// plain Activity, so the project's activity runs under Android (Robolectric) without the engine's view.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}

// Stand-in for the Tencent Weibo SDK's general-interface screen: a plain Activity.
package com.tencent.weibo.sdk.android.component;

import android.app.Activity;

public class GeneralInterfaceActivity extends Activity {
}

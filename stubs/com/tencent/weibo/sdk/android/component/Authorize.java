// Stand-in for the Tencent Weibo SDK's web authorization page. The user types an account name and
// confirms: the stand-in Weibo server issues a token for it and the registered listener gets
// onAuthPassed; an empty name gets onAuthFail. Then the page closes.
package com.tencent.weibo.sdk.android.component;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.network.WeiboServer;

public class Authorize extends Activity {
    public static final int ERROR_EMPTY_ACCOUNT = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText account = new EditText(this);
        Button confirm = new Button(this);
        confirm.setText("Authorize");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = account.getText().toString().trim();
                OnAuthListener listener = AuthHelper.getListener();
                if (name.isEmpty()) listener.onAuthFail(ERROR_EMPTY_ACCOUNT, "empty account name");
                else listener.onAuthPassed(name, WeiboServer.authorize(name));
                finish();
            }
        });
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(account);
        page.addView(confirm);
        setContentView(page);
    }
}

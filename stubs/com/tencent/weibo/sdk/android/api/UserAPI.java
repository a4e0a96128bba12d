// Stand-in for the Tencent Weibo SDK's user API: only the type, which the activity declares and never calls.
package com.tencent.weibo.sdk.android.api;

public class UserAPI {
}

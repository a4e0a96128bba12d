// Stand-in for the Tencent Weibo SDK's request result: the answer's object, null when there is no data.
package com.tencent.weibo.sdk.android.model;

public class ModelResult {
    private final Object obj;

    public ModelResult(Object obj) {
        this.obj = obj;
    }

    public Object getObj() {
        return obj;
    }
}

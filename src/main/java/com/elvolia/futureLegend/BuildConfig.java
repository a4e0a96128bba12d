package com.elvolia.futureLegend;

public final class BuildConfig {
    public final static boolean DEBUG = true;
    // 修改此处为腾讯微博申请的appid
    public final static long WEIBO_APP_ID = 0L;
}

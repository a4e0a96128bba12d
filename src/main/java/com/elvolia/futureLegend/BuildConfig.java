package com.elvolia.futureLegend;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

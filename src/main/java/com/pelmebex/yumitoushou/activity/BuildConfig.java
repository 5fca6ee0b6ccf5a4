package com.pelmebex.yumitoushou.activity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

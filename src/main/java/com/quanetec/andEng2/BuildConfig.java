package com.quanetec.andEng2;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

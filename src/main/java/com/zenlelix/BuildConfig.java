package com.zenlelix;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

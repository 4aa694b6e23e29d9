package com.jaldetia;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

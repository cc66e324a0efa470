package com.melvazo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

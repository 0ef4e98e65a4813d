package com.telnovo.khaos.duoku;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

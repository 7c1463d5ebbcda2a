package com.drasarel.minnesotabasketballnews;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

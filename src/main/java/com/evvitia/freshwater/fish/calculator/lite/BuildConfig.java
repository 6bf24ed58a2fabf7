package com.evvitia.freshwater.fish.calculator.lite;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

/*
 * Sends messages to Android's Log under one fixed tag, with one static method per level; the
 * private constructor blocks instantiation.
 */
package com.draledex.module_features_base.utils;

import android.util.Log;

/**
 * Wrapper utility to avoid calling the android Log system directly.
 */
public class MyLogs {
    private static final String LOG_TAG = "BRINETO";

    private MyLogs() {
    }

    public static void d(String message) {

        Log.d(LOG_TAG, message);

    }

    public static void i(String message) {

        Log.i(LOG_TAG, message);
    }

    public static void e(String message) {

        Log.e(LOG_TAG, message);

    }

    /**
     * Uses error level and frames the message in asterisks so it stands out.
     */
    public static void t(String message) {

        Log.e(LOG_TAG, "************" + message + "*************** ");

    }
}

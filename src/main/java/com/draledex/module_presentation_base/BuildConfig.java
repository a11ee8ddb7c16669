package com.draledex.module_presentation_base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.draledex.module_presentation_base";
    public static final String BUILD_TYPE = "release";
    public static final String FILE_PROVIDER_AUTHORITY_PREFIX = "com.studies.lib";
    public static final String FILE_PROVIDER_AUTHORITY_SUFFIX = ".fileprovider";
    public static final String FLAVOR = "comnicia";
}

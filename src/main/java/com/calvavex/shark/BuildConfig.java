package com.calvavex.shark;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.calvavex.shark";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qdb_Android_Baidu";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "v1.0.0";
}

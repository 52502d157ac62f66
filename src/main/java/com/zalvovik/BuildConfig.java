/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.zalvovik;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.zalvovik";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from build type: debug
  public static final long ADJUST_SECRET_ID = 0L;
  public static final long ADJUST_SECRET_INFO1 = 0L;
  public static final long ADJUST_SECRET_INFO2 = 0L;
  public static final long ADJUST_SECRET_INFO3 = 0L;
  public static final long ADJUST_SECRET_INFO4 = 0L;
}

package com.brinefen.heibang3d;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.yofijoy.mafiaandroid";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "chQuanniOverseaGooglePlay";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "1.0.19";
  // Fields from product flavor: chQuanniOverseaGooglePlay
  public static final int SDK_ID = 151;
}

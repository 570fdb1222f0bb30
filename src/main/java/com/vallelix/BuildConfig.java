package com.vallelix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "chat.bambam.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bambamGoogle";
  public static final int VERSION_CODE = 40403;
  public static final String VERSION_NAME = "2.5.1";
  // Field from product flavor: bambam
  public static final String FLAVOR_product = "bambam";
  // Field from product flavor: google
  public static final String FLAVOR_market = "google";
}

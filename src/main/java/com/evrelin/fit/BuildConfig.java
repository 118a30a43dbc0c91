package com.evrelin.fit;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrelin.fit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zh";
  public static final int VERSION_CODE = 2024052209;
  public static final String VERSION_NAME = "zh_1.0";
  public static final String TEST_VERSION_NAME = "test_2024052209";
  public static final boolean isOverseas = false;
}

package com.vallelia.ajio.network;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.vallelia.ajio.network";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";

  public static final String DEFAULT_BASEURL = "https://www.store.example";
}

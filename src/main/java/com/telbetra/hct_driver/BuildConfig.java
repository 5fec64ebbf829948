package com.telbetra.hct_driver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telbetra.hct_driver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "HCT";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.1.0";
  public static final String API_DEBUG_ENDPOINT = "http://203.0.113.10:7090/";
  public static final String API_ENDPOINT = "http://api.example:7090/";
  public static final String UPDATE_DEBUG_ENDPOINT = "http://192.168.0.52:8585/api/appVersion/checkUpdate/";
  public static final String UPDATE_ENDPOINT = "http://update.example:8686/api/appVersion/checkUpdate/";
  public static final String WX_APPID = "";
  public static final String WX_SECRET = "";
  public static final String QQ_APPID = "";
  public static final String QQ_APPKEY = "";
}

package com.valratix.gharpar;

public final class BuildConfig {
   public static final String APPLICATION_ID = "com.valratix.gharpar";
   public static final String BASE_URL = "https://api.service-host.example";
   public static final String BUILD_TYPE = "release";
   public static final boolean DEBUG = false;
   public static final String PAYMENT_URL_LIVE = "https://app.service-host.example";
   public static final String S3_REPO = "storage-live";
   public static final int VERSION_CODE = 86;
   public static final String VERSION_NAME = "3.3.1";
}

package com.rentatix.gov.in.te_poll_telugu;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.rentatix.gov.in.te_poll_telugu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
  public static final String SERVER_URL = "https://voterslip.example/VoterSlipServiceImplPort?wsdl";
}

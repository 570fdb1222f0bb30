// Stand-in for the AppsFlyer SDK (an attribution service, not reached here): does nothing.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
  private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

  public static AppsFlyerLib getInstance() {
    return INSTANCE;
  }

  public void setDebugLog(boolean shouldEnable) {
  }

  public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
    return this;
  }

  public void start(Context context, String devKey) {
  }
}

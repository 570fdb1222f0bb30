// Stand-in for React Native's I18nUtil: keeps whether RTL is allowed in the app's shared preferences.
package com.facebook.react.modules.i18nmanager;

import android.content.Context;
import android.content.SharedPreferences;

public class I18nUtil {
  private static final I18nUtil INSTANCE = new I18nUtil();

  public static I18nUtil getInstance() {
    return INSTANCE;
  }

  public void allowRTL(Context context, boolean allowRTL) {
    preferences(context).edit().putBoolean("allowRTL", allowRTL).apply();
  }

  public boolean isRTLAllowed(Context context) {
    return preferences(context).getBoolean("allowRTL", false);
  }

  private static SharedPreferences preferences(Context context) {
    return context.getSharedPreferences("I18nUtil", Context.MODE_PRIVATE);
  }
}

// Stand-in for React Native's ReactNativeHost: builds the instance manager once from the app's settings.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
  private ReactInstanceManager mReactInstanceManager;

  /**
   * Ignores the application, which React Native's host keeps for getApplication().
   */
  protected ReactNativeHost(Application application) {
  }

  public ReactInstanceManager getReactInstanceManager() {
    if (mReactInstanceManager == null) {
      mReactInstanceManager = new ReactInstanceManager(
          getPackages(), getJSBundleFile(), getJSMainModuleName(), getUseDeveloperSupport());
    }
    return mReactInstanceManager;
  }

  public abstract boolean getUseDeveloperSupport();

  protected abstract List<ReactPackage> getPackages();

  protected String getJSBundleFile() {
    return null;
  }

  protected String getJSMainModuleName() {
    return "index.android";
  }
}

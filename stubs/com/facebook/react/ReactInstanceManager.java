// Stand-in for React Native's ReactInstanceManager: holds what it was built from.
package com.facebook.react;

import java.util.List;

public class ReactInstanceManager {
  private final List<ReactPackage> mPackages;
  private final String mJSBundleFile;
  private final String mJSMainModuleName;
  private final boolean mUseDeveloperSupport;

  /**
   * This stub only stores these values; React Native's manager also loads the bundle from them.
   */
  ReactInstanceManager(List<ReactPackage> packages, String jsBundleFile, String jsMainModuleName, boolean useDeveloperSupport) {
    mPackages = packages;
    mJSBundleFile = jsBundleFile;
    mJSMainModuleName = jsMainModuleName;
    mUseDeveloperSupport = useDeveloperSupport;
  }

  public List<ReactPackage> getPackages() {
    return mPackages;
  }

  public String getJSBundleFile() {
    return mJSBundleFile;
  }

  public String getJSMainModuleName() {
    return mJSMainModuleName;
  }

  public boolean getUseDeveloperSupport() {
    return mUseDeveloperSupport;
  }
}

// Stand-in for the PackageList that React Native's autolinking generates from the app's native dependencies.
package com.facebook.react;

import com.facebook.reactnative.androidsdk.FBSDKPackage;
import com.oney.WebRTCModule.WebRTCModulePackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  public List<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.asList(new FBSDKPackage(), new WebRTCModulePackage()));
  }
}

// Stand-in for CodePush with no update installed: the bundle built into the app is loaded.
package com.microsoft.codepush.react;

import android.content.Context;

import com.facebook.react.ReactPackage;

public class CodePush implements ReactPackage {
  public CodePush(String deploymentKey, Context context, boolean isDebugMode) {
  }

  public static String getJSBundleFile() {
    return "assets://index.android.bundle";
  }
}

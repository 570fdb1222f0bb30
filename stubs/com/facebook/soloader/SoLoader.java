// Stand-in for SoLoader, which loads native libraries (none run on a JVM).
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
  public static void init(Context context, boolean nativeExopackage) {
  }
}

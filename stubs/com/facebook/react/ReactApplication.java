// Stand-in for React Native's ReactApplication (its runtime is native and can't run on a JVM).
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}

// Stand-in for the Facebook SDK's React package: registers nothing.
package com.facebook.reactnative.androidsdk;

import com.facebook.react.ReactPackage;

public class FBSDKPackage implements ReactPackage {
}

// Stand-in for the WebRTC React package: registers nothing.
package com.oney.WebRTCModule;

import com.facebook.react.ReactPackage;

public class WebRTCModulePackage implements ReactPackage {
}

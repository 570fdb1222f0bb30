// Stand-in for React Native's OkHttpClientProvider: React's networking takes its HTTP clients from here.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider {
  private static OkHttpClientFactory sFactory;

  public static void setOkHttpClientFactory(OkHttpClientFactory factory) {
    sFactory = factory;
  }

  public static OkHttpClient createClient() {
    return sFactory != null ? sFactory.createNewNetworkModuleClient() : new OkHttpClient();
  }
}

/*
 * Supplies React's networking with OkHttp clients whose responses are cached on disk under the
 * cache directory of the context given at construction.
 */
package com.vallelix.networking;

import android.content.Context;

import com.facebook.react.modules.network.OkHttpClientFactory;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Builds the HTTP clients that React's networking uses, with a response cache in the app's cache
 * directory.
 */
public class HttpClientFactory implements OkHttpClientFactory {

  /**
   * 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB); past this size OkHttp evicts older cached
   * responses.
   */
  private static final long CACHE_SIZE = 10 * 1024 * 1024;

  private final Context mContext;

  public HttpClientFactory(Context context) {
    mContext = context;
  }

  @Override
  public OkHttpClient createNewNetworkModuleClient() {
    // Each call builds a new client with a new Cache object, and every one of them points at the
    // same cacheDir/http-cache folder.
    return new OkHttpClient.Builder()
        .cache(new Cache(new File(mContext.getCacheDir(), "http-cache"), CACHE_SIZE))
        .build();
  }
}

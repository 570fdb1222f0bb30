/*
 * Sets up the app process at launch and supplies React Native with its single host. The host
 * starts from the autolinked package list, drops the Facebook SDK package when no app id is
 * configured, and replaces the WebRTC package. It then adds the app's own modules and CodePush,
 * which also decides which JavaScript bundle file is loaded. onCreate loads native libraries
 * first, then starts AppsFlyer tracking, installs a custom OkHttp client factory and allows
 * right-to-left layouts. The static getter gives other code one shared volume broadcaster.
 */
package com.vallelix;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.reactnative.androidsdk.FBSDKPackage;
import com.facebook.soloader.SoLoader;
import com.microsoft.codepush.react.CodePush;
import com.oney.WebRTCModule.WebRTCModulePackage;
import com.vallelix.modules.ApplicationConfigurationPackage;
import com.vallelix.modules.DefaultPreferencePackage;
import com.vallelix.modules.ExtendedWebRTCModulePackage;
import com.vallelix.modules.SoundPlayerPackage;
import com.vallelix.modules.VideoThumbnailPackage;
import com.vallelix.modules.WeChatEmptyPackage;
import com.vallelix.networking.HttpClientFactory;
import com.vallelix.services.volume.VolumeChangeBroadcaster;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MainApplication extends Application implements ReactApplication {

  /**
   * Created when the class loads, so the one shared instance exists before onCreate and can be
   * reached from anywhere through the static getter.
   */
  private static VolumeChangeBroadcaster mVolumeChangeBroadcaster = new VolumeChangeBroadcaster();
  /**
   * Passed to AppsFlyer init in onCreate; each of its callbacks returns without acting on the data
   * it receives.
   */
  private static AppsFlyerConversionListener mAppsFlyerConversionListener = new AppsFlyerConversionListener() {
    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
    }

    @Override
    public void onConversionDataFail(String errorMessage) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
    }

    @Override
    public void onAttributionFailure(String errorMessage) {
    }
  };

  public static VolumeChangeBroadcaster getVolumeChangeBroadcaster() {
    return mVolumeChangeBroadcaster;
  }

  /**
   * Built once per application instance and returned by getReactNativeHost, so every caller gets
   * the same package list and bundle settings.
   */
  private final ReactNativeHost mReactNativeHost =
      new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          // Developer support follows the build flag, which is false in this release
          // configuration.
          return BuildConfig.DEBUG;
        }

        @Override
        protected List<ReactPackage> getPackages() {
          List<ReactPackage> packages = new PackageList(this).getPackages();
          Iterator<ReactPackage> iterator = packages.iterator();

          while (iterator.hasNext()) {
            final ReactPackage reactPackage = iterator.next();

            // The Facebook SDK package is removed only when the facebook_app_id resource is empty.
            // continue skips the next check, since calling remove twice on the same element would
            // throw IllegalStateException.
            if (getString(R.string.facebook_app_id).isEmpty() && reactPackage instanceof FBSDKPackage) {
              iterator.remove();
              continue;
            }

            // The autolinked WebRTC package is removed here, and ExtendedWebRTCModulePackage is
            // added below in its place. Removing through the iterator avoids
            // ConcurrentModificationException.
            if (reactPackage instanceof WebRTCModulePackage) {
              iterator.remove();
            }
          }

          // These packages are added after the pruning loop, so the filters above never remove
          // them.
          packages.add(new ReactVideoPackage());
          packages.add(new ApplicationConfigurationPackage());
          packages.add(new ExtendedWebRTCModulePackage());
          packages.add(new DefaultPreferencePackage());
          packages.add(new SoundPlayerPackage());
          packages.add(new VideoThumbnailPackage());
          packages.add(new WeChatEmptyPackage());

          packages.add(
            new CodePush(
              BuildConfig.FLAVOR_product == "krymtiv" ? "" :
              BuildConfig.FLAVOR_product == "bambam" ? "" : "",
              getApplicationContext(),
              BuildConfig.DEBUG
            )
          );

          return packages;
        }

        @Override
        protected String getJSBundleFile() {
          // CodePush chooses which JavaScript bundle file the host loads.
          return CodePush.getJSBundleFile();
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }
      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Native libraries must be loadable before any React Native code needs them, so this comes
    // first.
    SoLoader.init(this, /* native exopackage */ false);
    // getReactInstanceManager creates the host's instance manager at this point; the call it is
    // passed to does nothing in this build.
    initializeFlipper(this, getReactNativeHost().getReactInstanceManager());

    AppsFlyerLib.getInstance().setDebugLog(BuildConfig.DEBUG);
    // init registers the dev key and listener before start begins tracking with the same key.
    AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), mAppsFlyerConversionListener, getApplicationContext());
    AppsFlyerLib.getInstance().start(this, getString(R.string.appsflyer_dev_key));

    // Set during startup so that OkHttp clients React Native builds afterwards come from
    // HttpClientFactory.
    OkHttpClientProvider.setOkHttpClientFactory(new HttpClientFactory(getApplicationContext()));
    I18nUtil.getInstance().allowRTL(getApplicationContext(), true);
  }

  /**
   * Flipper is not bundled in release builds, so this does nothing.
   *
   * @param context
   * @param reactInstanceManager
   */
  private static void initializeFlipper(
          Context context, ReactInstanceManager reactInstanceManager) {
  }
}

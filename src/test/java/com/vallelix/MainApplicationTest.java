/*
 * Checks under Robolectric what MainApplication sets up at start: that RTL is allowed, the HTTP
 * client factory, one shared volume broadcaster, the host's package order and bundle settings, and
 * the constants the AppConfig module reports. Each test reads the app and its instance manager
 * through fields.
 */
package com.vallelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.microsoft.codepush.react.CodePush;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

  /**
   * JUnit makes a new test instance per method and Robolectric a new application per test, so no
   * state carries from one test to the next.
   */
  private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
  /**
   * The host builds its instance manager on the first call and keeps it, so every later read sees
   * the same package list.
   */
  private final ReactInstanceManager manager = app.getReactNativeHost().getReactInstanceManager();

  @Test
  public void startAllowsRtlInstallsHttpClientFactoryAndSharesOneVolumeBroadcaster() {
    assertTrue(I18nUtil.getInstance().isRTLAllowed(app));
    // Compares the cache folder's parent, so this holds whatever subfolder name the factory uses.
    assertEquals(app.getCacheDir(), OkHttpClientProvider.createClient().cache().directory().getParentFile());
    // Needs the very same object from both calls; two equal ones would fail.
    assertSame(MainApplication.getVolumeChangeBroadcaster(), MainApplication.getVolumeChangeBroadcaster());
  }

  @Test
  public void reactHostRegistersTheAppsPackagesInOrder() {
    List<String> names = new ArrayList<>();
    manager.getPackages().forEach(p -> names.add(p.getClass().getSimpleName()));
    // The expected list leaves out FBSDKPackage and WebRTCModulePackage, which PackageList
    // returns, so the host must drop or replace them; the order is also what lets the next test
    // pick index 1.
    assertEquals(Arrays.asList("ReactVideoPackage", "ApplicationConfigurationPackage", "ExtendedWebRTCModulePackage",
        "DefaultPreferencePackage", "SoundPlayerPackage", "VideoThumbnailPackage", "WeChatEmptyPackage", "CodePush"), names);
    // The host must take its bundle path from CodePush, so any bundle CodePush reports is the one
    // loaded.
    assertEquals(CodePush.getJSBundleFile(), manager.getJSBundleFile());
    assertEquals("index", manager.getJSMainModuleName());
    assertFalse(manager.getUseDeveloperSupport());
  }

  @Test
  public void appConfigModuleGivesBuildDeviceAndLocaleConstants() {
    // Fixing these Build values makes the expected currentDevice exact: "Android/15; Maker Phone".
    ShadowBuild.setManufacturer("Maker");
    ShadowBuild.setModel("Phone");
    ShadowBuild.setVersionRelease("15");
    // Sets ANDROID_ID so the module's fingerprint can be compared with a known value.
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
    // Index 1 relies on the package order asserted in reactHostRegistersTheAppsPackagesInOrder.
    ReactPackage appConfigPackage = manager.getPackages().get(1);
    ReactContextBaseJavaModule module = (ReactContextBaseJavaModule)
        appConfigPackage.createNativeModules(new ReactApplicationContext(app)).get(0);
    Map<String, Object> constants = module.getConstants();

    assertEquals("AppConfig", module.getName());
    assertEquals("chat.bambam.android", constants.get("appId"));
    assertEquals(app.getString(R.string.product_name), constants.get("productName"));
    assertEquals(Map.of("clientId", ""), constants.get("google"));
    assertEquals("2.5.1", constants.get("appVersion"));
    assertEquals("40403", constants.get("appVersionCode"));
    assertEquals("Android/15; Maker Phone", constants.get("currentDevice"));
    assertEquals("abc123", constants.get("fingerprint"));
    // Only a lower bound: the module may count more cores than the JVM reports as available.
    assertTrue((int) constants.get("cpuCores") >= Runtime.getRuntime().availableProcessors());
    assertEquals("okhttp/3.14.9", constants.get("httpEngine"));
    // The framework's "ru" and "ru-RU" both resolve to values-ru.
    assertEquals(Arrays.asList("en", "ru", "ru"), constants.get("supportedLocalizations"));
  }
}

/*
 * Boots the app under Robolectric and prints what its React host was set up with: bundle path,
 * main module, developer-support flag, each package with its native modules' names and constants,
 * the RTL setting and the HTTP cache folder. It asserts nothing, so it fails only if a step
 * throws.
 */
package com.vallelix;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.facebook.react.modules.network.OkHttpClientProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The README's start: the app as Android creates it from the manifest, and what its React host holds.
@RunWith(RobolectricTestRunner.class)
public class AppStart {

  @Test
  public void start() {
    // Robolectric creates the application class named in the manifest, so this cast holds only
    // while that class is MainApplication.
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    ReactInstanceManager manager = app.getReactNativeHost().getReactInstanceManager();
    System.out.println("bundle: " + manager.getJSBundleFile());
    System.out.println("main module: " + manager.getJSMainModuleName());
    System.out.println("developer support: " + manager.getUseDeveloperSupport());
    // One context serves every package, so all modules are built over the same application.
    ReactApplicationContext context = new ReactApplicationContext(app);
    for (ReactPackage reactPackage : manager.getPackages()) {
      System.out.println("package: " + reactPackage.getClass().getName());
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        // The cast throws ClassCastException for any module that doesn't extend
        // ReactContextBaseJavaModule; a null map from getConstants prints as "null".
        System.out.println("  module " + module.getName() + ": " + ((ReactContextBaseJavaModule) module).getConstants());
      }
    }
    System.out.println("RTL allowed: " + I18nUtil.getInstance().isRTLAllowed(app));
    // createClient goes through whatever factory the app installed; with none, cache() is null and
    // this line throws.
    System.out.println("HTTP cache: " + OkHttpClientProvider.createClient().cache().directory());
  }
}

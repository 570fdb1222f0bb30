/*
 * Exposes one-time app and device facts to JavaScript as constants of a native module.
 * getConstants collects these facts into a map. They cover ids and version data from the package
 * and BuildConfig, a device string, a CPU core count, the OkHttp user agent, the ANDROID_ID, a
 * Google client id and a list of language names. The CPU count uses the larger of two sources and
 * falls back to the runtime count if the sysfs directory can't be read. The language list resolves
 * the app's own language string once for each asset locale.
 */
package com.vallelix.modules;

import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.vallelix.BuildConfig;
import com.vallelix.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.internal.Version;

public class ApplicationConfigurationModule extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "AppConfig";
    private static final String APPLICATION_ID_CONSTANT_NAME = "appId";
    private static final String APPLICATION_VERSION_CONSTANT_NAME = "appVersion";
    private static final String APPLICATION_VERSION_CODE_CONSTANT_NAME = "appVersionCode";
    private static final String SUPPORTED_LOCALIZATIONS = "supportedLocalizations";
    private static final String CURRENT_DEVICE_CONSTANT_NAME = "currentDevice";
    private static final String CPU_CORES_CONSTANT_NAME = "cpuCores";
    private static final String HTTP_ENGINE_CONSTANT_NAME = "httpEngine";
    private static final String GOOGLE_CONFIG_CONSTANT_NAME = "google";
    private static final String GOOGLE_CONFIG_CLIENT_ID_PARAMETER_NAME = "clientId";
    private static final String DEVELOPER_MODE_ENABLED_CONSTANT_NAME = "developerModeEnabled";
    private static final String FINGERPRINT_CONSTANT_NAME = "fingerprint";
    private static final String PRODUCT_NAME_CONSTANT_NAME = "productName";

    ApplicationConfigurationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();

        Map<String, String> googleConfig = new HashMap<>();
        // A nested map, so JavaScript reads the value as google.clientId.
        googleConfig.put(GOOGLE_CONFIG_CLIENT_ID_PARAMETER_NAME, getReactApplicationContext().getString(R.string.default_web_client_id));
        constants.put(GOOGLE_CONFIG_CONSTANT_NAME, googleConfig);

        constants.put(APPLICATION_ID_CONSTANT_NAME, getReactApplicationContext().getPackageName());
        constants.put(PRODUCT_NAME_CONSTANT_NAME, getReactApplicationContext().getString(R.string.product_name));
        constants.put(APPLICATION_VERSION_CONSTANT_NAME, BuildConfig.VERSION_NAME);
        // Sent as text, e.g. version code 40403 becomes "40403".
        constants.put(APPLICATION_VERSION_CODE_CONSTANT_NAME, Integer.toString(BuildConfig.VERSION_CODE));
        // Gives "Android/<release>; <manufacturer> <model>".
        constants.put(CURRENT_DEVICE_CONSTANT_NAME, String.format("Android/%s; %s %s", android.os.Build.VERSION.RELEASE, android.os.Build.MANUFACTURER, Build.MODEL));
        constants.put(CPU_CORES_CONSTANT_NAME, getCpuCores());
        constants.put(HTTP_ENGINE_CONSTANT_NAME, Version.userAgent());
        constants.put(DEVELOPER_MODE_ENABLED_CONSTANT_NAME, BuildConfig.DEBUG);
        // The per-device ANDROID_ID setting, exposed under the fingerprint key.
        constants.put(FINGERPRINT_CONSTANT_NAME, Settings.Secure.getString(getReactApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        constants.put(SUPPORTED_LOCALIZATIONS, getSupportedLocalizations());
        return constants;
    }

    private int getCpuCores() {
        try {
            class CpuFilter implements FileFilter {
                @Override
                public boolean accept(File pathname) {
                    // Pattern.matches needs the whole name to match, so cpu0 and cpu12 count but
                    // cpufreq and cpuidle don't.
                    if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }
            // The larger count wins, e.g. 8 cpuN entries against 4 online processors gives 8. If
            // listFiles returns null, the resulting exception falls through to the catch.
            return Math.max(new File("/sys/devices/system/cpu/").listFiles(new CpuFilter()).length, Runtime.getRuntime().availableProcessors());

        } catch (Exception e) {
            // Fallback when the directory can't be listed or read.
            return Runtime.getRuntime().availableProcessors();
        }
    }

    private List<String> getSupportedLocalizations() {
        ReactApplicationContext reactContext = getReactApplicationContext();
        String defaultLanguage = getReactApplicationContext().getString(R.string.language);
        List<String> supportedLocales = new ArrayList<>();
        // The app's default language string is always the first entry.
        supportedLocales.add(defaultLanguage);

        String[] localizations = reactContext.getAssets().getLocales();
        // A copy of the app's configuration, so setting a locale on it leaves the live
        // configuration unchanged.
        Configuration configuration = new Configuration(reactContext.getResources().getConfiguration());

        for (String item: localizations) {
            configuration.setLocale(Locale.forLanguageTag(item));
            // Resolves the language string as it would appear under this locale. A locale without
            // its own translation falls back to the default value.
            String localizedLanguage = reactContext.createConfigurationContext(configuration).getString(R.string.language);
            // Values equal to the default are skipped. Two locales that resolve to the same
            // non-default string are both added, so duplicates can occur.
            if (!defaultLanguage.equals(localizedLanguage)) {
                supportedLocales.add(localizedLanguage);
            }
        }

        return supportedLocales;
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}

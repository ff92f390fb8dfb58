/*
 * Reads app parameters from the app's default SharedPreferences through one shared, stateless
 * ParameterService. Every read looks the preferences up again from the application context, so
 * values written elsewhere are seen at once. MclAndroidApplication.onCreate must have run before
 * any read.
 */
package com.evdazo;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evdazo.android.MclAndroidApplication;

/**
 * Entry point to the engine's services.
 */
public class MclEngineProxy {

    /**
     * Parameters are the app's own settings, kept in its default SharedPreferences.
     */
    public static class ParameterService {

        /**
         * Looked up on every call rather than cached, so the lookup depends on
         * MclAndroidApplication having stored its context.
         */
        private SharedPreferences getPreferences() {
            return PreferenceManager.getDefaultSharedPreferences(MclAndroidApplication.getAppContext());
        }

        /**
         * The parameter's value, or defaultValue when it is not set.
         */
        public String Get(String name, String defaultValue) {
            return getPreferences().getString(name, defaultValue);
        }

        /**
         * True when the parameter is "Y" or "true" in any case, defaultValue when it is not set.
         */
        public boolean GetAsBool(String name, boolean defaultValue) {
            // A null default tells an unset parameter apart from any stored value, so only a
            // missing parameter yields defaultValue.
            String value = Get(name, null);
            if (value == null) {
                return defaultValue;
            }
            // A stored value that is neither word is false even when defaultValue is true: "yes",
            // "1" and "" all give false, while "TRUE" and "y" give true.
            return value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("true");
        }
    }

    /**
     * Created once at class load and handed out by GetParameterService; it keeps no state of its
     * own.
     */
    private static final ParameterService parameterService = new ParameterService();

    public static ParameterService GetParameterService() {
        return parameterService;
    }
}

package com.welvotia.utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ConfigJsonCatchUtil {
    private static final String CONFIG_FILE = "config.json";
    private static JSONObject config;

    /**
     * Gives the key's value in the config.json that ships in assets, or defaultValue when the file
     * or the key is missing. The file is read once.
     */
    public static synchronized String readConfigFromFile(Context context, String key, String defaultValue) {
        if (config == null) {
            try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
                config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                Log.e("ConfigJsonCatchUtil", "no " + CONFIG_FILE, e);
                return defaultValue;
            }
        }
        return config.optString(key, defaultValue);
    }
}

package com.welvotia.utils.device;

import android.content.Context;

public class PhoneInfoManager {

    /**
     * The app's label, as the launcher shows it.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}

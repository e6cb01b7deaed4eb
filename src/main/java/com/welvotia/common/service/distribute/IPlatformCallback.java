package com.welvotia.common.service.distribute;

import org.json.JSONObject;

/**
 * Implemented by the aggregator: what a channel reports to it.
 */
public interface IPlatformCallback {
    void onLoginSuccess(String uid, String userName, JSONObject ob, String extra, String sign);
}

/*
 * Holds only an empty callback type that IChannel.getOrderId takes.
 */
package com.welvotia.utils.httpdns;

public class HttpsRequest {

    public interface ResultInfoCallBack {
    }
}

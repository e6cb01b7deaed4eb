/*
 * One-method callback carrying a single value of type T.
 */
package com.welvotia.utils.callback;

public interface Callback1<T> {
    void onCallBack(T t);
}

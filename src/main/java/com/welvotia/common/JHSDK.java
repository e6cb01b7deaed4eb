package com.welvotia.common;

public class JHSDK {

    /**
     * The game's listener, handed to the channel by the aggregator.
     */
    public interface onSDKListener {
        void onInitSuccess();

        void onLogout();
    }
}

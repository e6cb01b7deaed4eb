// Stand-in for the xiantu channel SDK: not rebuilt here.
package com.xiantu.sdk.open.api;

import com.xiantu.sdk.open.data.AuthResult;

public interface OnAuthCallbacks {
    void onAuthSuccess(AuthResult authResult);

    void onAuthFailure(String errorMsg);

    void onDeclinePrivacyAgreement();
}

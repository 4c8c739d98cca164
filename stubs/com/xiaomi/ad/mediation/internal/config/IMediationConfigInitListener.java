package com.xiaomi.ad.mediation.internal.config;

/** Stand-in for the Xiaomi ad SDK: told how the SDK start went. */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}

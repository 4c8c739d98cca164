package com.xiaomi.ad.mediation.rewardvideoad;

/** Stand-in for the Xiaomi ad SDK's reward; the project reads nothing from it. */
public class MMAdReward {
}

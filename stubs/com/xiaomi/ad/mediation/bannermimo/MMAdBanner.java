package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Xiaomi ad SDK's banner slot: every load fills with one plain banner. */
public class MMAdBanner {
    private final Context context;

    public MMAdBanner(Context context, String tagId) {
        this.context = context;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.noFill) {
                listener.onBannerAdLoadError(new MMAdError(StandIn.NO_FILL));
            } else {
                listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(context, config)));
            }
        });
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }
}

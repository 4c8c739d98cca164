package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

/**
 * Stand-in for the Xiaomi ad SDK's splash ad: a placeholder in the config's splash container,
 * dismissed after the config's timeout.
 */
public class MMAdSplash {
    public MMAdSplash(Context context, String tagId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        if (StandIn.noFill) {
            StandIn.post(() -> listener.onError(new MMAdError(StandIn.NO_FILL)));
            return;
        }
        config.splashContainer.addView(StandIn.placeholder(config.splashContainer.getContext(), Color.rgb(200, 60, 0)));
        StandIn.post(listener::onAdShow);
        StandIn.postDelayed(listener::onAdDismissed, config.splashAdTimeOut);
    }

    public interface SplashAdInteractionListener {
        void onError(MMAdError error);

        void onAdDismissed();

        void onAdSkip();

        void onAdClicked();

        void onAdShow();
    }
}

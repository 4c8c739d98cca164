package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Xiaomi ad SDK's feed slot: every load fills with one plain feed ad. */
public class MMAdFeed {
    public MMAdFeed(Context context, String tagId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.noFill) {
                listener.onFeedAdLoadError(new MMAdError(StandIn.NO_FILL));
            } else {
                listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd()));
            }
        });
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> ads);

        void onFeedAdLoadError(MMAdError error);
    }
}

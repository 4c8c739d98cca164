package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandIn;

/** Stand-in for the Xiaomi ad SDK's banner: a placeholder view in the config's banner container. */
public class MMBannerAd {
    private final View view;
    private final MMAdConfig config;

    MMBannerAd(Context context, MMAdConfig config) {
        this.config = config;
        view = StandIn.placeholder(context, Color.rgb(0, 90, 200));
    }

    public void show(AdBannerActionListener listener) {
        view.setOnClickListener(v -> listener.onAdClicked());
        config.bannerContainer.addView(view, new FrameLayout.LayoutParams(config.viewWidth, config.viewHeight));
        StandIn.post(listener::onAdShow);
    }

    public void destroy() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdRenderFail(int errorCode, String msg);

        void onAdDismissed();
    }
}

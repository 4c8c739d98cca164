package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Xiaomi ad SDK's feed ad: text and one image address, which the game draws
 * itself. A click on the registered container or click views counts as an ad click.
 */
public class MMFeedAd {
    private final String title = StandIn.feedTitle;
    private final String description = StandIn.feedDescription;
    private final String brand = StandIn.feedBrand;
    private final List<Image> images = Collections.singletonList(new Image(StandIn.feedImageUrl));
    private ViewGroup container;
    private List<View> clickViews = Collections.emptyList();

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBrand() {
        return brand;
    }

    public List<Image> getImageList() {
        return images;
    }

    /** videoListener is not used: the stand-in has no video. */
    public void registerView(Context context, ViewGroup container, View adView, List<View> videoViews,
                             List<View> clickViews, FrameLayout.LayoutParams layoutParams,
                             FeedAdInteractionListener listener, Object videoListener) {
        this.container = container;
        this.clickViews = clickViews;
        View.OnClickListener click = v -> listener.onAdClicked(this);
        container.setOnClickListener(click);
        for (View view : clickViews) {
            view.setOnClickListener(click);
        }
        StandIn.post(() -> listener.onAdShown(this));
    }

    public void destroy() {
        if (container != null) {
            container.setOnClickListener(null);
        }
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}

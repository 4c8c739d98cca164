/*
 * Loads one native feed ad, binds it to the view_ad_container, view_ad_view and view_ad_cta views,
 * and passes its image URL, brand, title and description to the game's JS through showNative(...).
 * Load results go into the LiveData fields mAd and mAdError. renderAd reads the ad back from mAd,
 * so mAd has to be set before rendering. A load error calls loadNaFail() in JS and a click calls
 * clickBannerNative(); hideNativeAdVance hides the views and destroys the ad.
 */
package miAd.feedad;

import android.arch.lifecycle.MutableLiveData;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qiqi.game.ksjkl.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

import miAd.AdManager;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class FeedAdActivity {
    public static final String FEED_POS_ID    = "YOUR_FEED_POS_ID";



    private MMAdFeed mmAdFeed;
    private MutableLiveData<MMFeedAd> mAd;
    private MutableLiveData<MMAdError> mAdError;
    private FrameLayout mAdViewContainer;
    private ImageView mAdContent;
    private ImageView mCTAView;

    String imgUrl="";
    String titleText="";
    String descText="";
    String brandText="";

    public void init() {

        mAd = new MutableLiveData<MMFeedAd>();
        mAdError = new MutableLiveData<MMAdError>();

        mmAdFeed=new MMAdFeed(AdManager.activity.getApplication(), FEED_POS_ID);
        mmAdFeed.onCreate();

        mAdViewContainer = AdManager.activity.findViewById(R.id.view_ad_container);
        mAdContent = AdManager.activity.findViewById(R.id.view_ad_view);
        mCTAView = AdManager.activity.findViewById(R.id.view_ad_cta);
        requestAd();
    }

    public void requestAd() {
        MMAdConfig config = new MMAdConfig();
        config.imageWidth = 240;
        config.imageHeight = 240;
        config.adCount = 1;

        mmAdFeed.load(config, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(final List<MMFeedAd> feedAds) {
                if(feedAds==null||feedAds.size()==0){
                    // An empty result is recorded as an error with code -100, but unlike
                    // onFeedAdLoadError the JS side is not notified.
                    mAdError.setValue(new MMAdError(-100));

                }else{
                    // LiveData.setValue must run on the main thread. mAd must be set before
                    // onAdLoaded because renderAd registers the views on mAd.getValue().
                    mAd.setValue(feedAds.get(0));
                    onAdLoaded(feedAds.get(0));
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError error) {
                mAdError.setValue(error);
                ((AppActivity) AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("loadNaFail()");
                        //我的js
                    }
                });
            }
        });
    }

    private void onAdLoaded(final MMFeedAd ad) {
        renderAd(ad);
    }

    private void updateContent(MMFeedAd mmFeedAd) {

    }

    // Escapes a value for use inside a single-quoted JS string literal
    private static String escapeJs(String value) {
        // String.valueOf turns null into "null". Backslashes are doubled first so the ones added
        // for quotes are not doubled again: it's becomes it\'s, and a\b becomes a\\b.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    private void renderAd(MMFeedAd mmFeedAd) {
        mAdViewContainer.setVisibility(View.VISIBLE);
        mAdContent.setVisibility(View.VISIBLE);
        List<View> videoViews = new ArrayList<>();
        videoViews.add(mAdContent);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(mCTAView);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(0,
                        0);
        // Only mCTAView is passed as a click view, and mAdContent serves both as the ad image view
        // and as the sole video view.
        mAd.getValue().registerView(Cocos2dxActivity.getContext(),mAdViewContainer,mAdContent,
                videoViews,clickViews,layoutParams,new MMFeedAd.FeedAdInteractionListener() {
            @Override
            public void onAdShown(MMFeedAd mmFeedAd) {

            }

            @Override
            public void onAdClicked(MMFeedAd mmFeedAd) {


                ((AppActivity) AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("clickBannerNative()");//我的js
                    }
                });
            }

            @Override
            public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {

            }
        },null);

        // Missing fields become empty strings, so the JS call gets '' rather than the text null.
        titleText=  mmFeedAd.getTitle()!=null?mmFeedAd.getTitle():"";
        descText = mmFeedAd.getDescription()!=null?mmFeedAd.getDescription():"";
        brandText = mmFeedAd.getBrand()!=null?mmFeedAd.getBrand():"";
        // showNative is called only when the ad has at least one image; an ad without images is
        // registered but never reaches JS.
        if (mmFeedAd.getImageList().size() > 0) {
            imgUrl = mmFeedAd.getImageList().get(0).getUrl();
            ((AppActivity) AdManager.activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("showNative('"+escapeJs(imgUrl)+"','"+escapeJs(brandText)+"','"+escapeJs(titleText)+"','"+escapeJs(descText)+"')");//我的js
                }
            });
        }
    }

    public void hideNativeAdVance(){
        // The CTA view's visibility is left unchanged, and mAd still holds the ad after destroy().
        mAdViewContainer.setVisibility(View.GONE);
        mAdContent.setVisibility(View.GONE);
        if(mAd.getValue()!=null){
            mAd.getValue().destroy();
        }

    }


    public MutableLiveData<MMFeedAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }
}

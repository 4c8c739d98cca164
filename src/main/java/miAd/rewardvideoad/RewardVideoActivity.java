/*
 * Loads a reward video ad, shows it as soon as it arrives and reports to the Cocos JavaScript
 * side. init builds the holders and the single SDK object, sets AdManager.activity as host,
 * creates the load listener and starts the first request, in that order. A successful load stores
 * the ad in mAd and calls showRewardVideo, which attaches the interaction listener and shows it.
 * The reward callback destroys the ad and tells the script to grant the reward.
 */
package miAd.rewardvideoad;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.widget.Toast;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import miAd.AdManager;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideoActivity{


    private static String AD_HORIZONTAL_TAG_ID="191586dc0d89ea55fc1e0566a630a2f5";

    private static final String TAG = "RewardVideoActivity";

    private MutableLiveData<MMRewardVideoAd> mAd;
    private MutableLiveData<MMAdError> mAdError;
    private Activity mActivity;
    private MMAdRewardVideo mAdHorRewardVideo;

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener;


//初始化广告组件，并注册加载广告回调方法
    public void init(){
        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();


        mAdHorRewardVideo = new MMAdRewardVideo(AdManager.activity.getApplication(), AD_HORIZONTAL_TAG_ID);
        mAdHorRewardVideo.onCreate();

        setActivity(AdManager.activity);
        // Must come before requestAd, because requestAd hands the mRewardVideoAdListener field to
        // load.
        loadRewardVideo();
        requestAd(true);
    }


    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public MutableLiveData<MMRewardVideoAd> getAd() {
    return mAd;
}

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }


    public void loadRewardVideo(){
        //激励视频广告回调

        mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError mMAdError) {
                mAdError.setValue(mMAdError);
                // Destroys whatever ad mAd already holds, which on this path is an earlier ad, if
                // any, then shows a short failure toast.
                destroyRewardVideo();
                Toast.makeText(AdManager.activity,"视频播放失败",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mMRewardVideoAd) {
                if(mMRewardVideoAd!=null) {
                    mAd.setValue(mMRewardVideoAd);
                    // The ad is shown right after loading, so each successful requestAd call leads
                    // straight to playback.
                    showRewardVideo();
                } else{
                    // A null ad on the success path is reported as error code -100, with the same
                    // toast as a load error.
                    mAdError.setValue(new MMAdError(-100));
                    Toast.makeText(AdManager.activity,"视频播放失败",Toast.LENGTH_SHORT).show();

                }



            }
        };


    }

    //请求激励广告
    public void requestAd(Boolean isHor){

        //广告加载列表
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;

        // onAdReward below does not read the reward it receives, so the script is told only
        // callShowVideo(true), not this count or name.
        mmAdConfig.rewardCount = 5;
        mmAdConfig.rewardName = "金币";
        mmAdConfig.userId = "test1234";
        mmAdConfig.setRewardVideoActivity(mActivity);

        mAdHorRewardVideo.load(mmAdConfig,mRewardVideoAdListener);

    }


    //展示激励视频广告

    public void showRewardVideo(){

        //展示激励视频广告
        getAd().getValue().setInteractionListener(
                new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdError(MMRewardVideoAd mMRewardVideoAd, MMAdError mMAdError) {

                    }

                    @Override
                    public void onAdShown(MMRewardVideoAd mMRewardVideoAd) {
                        ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // Tells the script the video is on screen, posted to the Cocos GL
                                // thread.
                                Cocos2dxJavascriptJavaBridge.evalString("onAdShow(true)");
                            }
                        });


                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd mMRewardVideoAd) {

                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd mMRewardVideoAd) {

                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd mMRewardVideoAd) {

                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd mMRewardVideoAd, MMAdReward mMAdReward) {
                    // 广告奖励，统一加奖励
                        destroyRewardVideo();
                        ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("callShowVideo(true)");
                            }
                        });

                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd mMRewardVideoAd) {

                    }
                }
        );



        getAd().getValue().showAd(mActivity);
    }


//销毁加载的广告，防止内存泄漏
    public void destroyRewardVideo(){
        // Null when no ad has ever loaded, in which case nothing is destroyed.
        MMRewardVideoAd value = getAd().getValue();
        if(value!=null){
            value.destroy();
        }

    }


}

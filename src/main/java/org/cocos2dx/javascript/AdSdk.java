/*
 * Connects the game's script side to the ad SDK. Static entry points move work onto the UI thread,
 * where instance methods request, cache and show rewarded video, full-screen video, interstitial
 * and banner ads. init must run first: it stores the activity, pins a banner container to the
 * bottom of the given layout, and creates the TTAdNative that every load uses. Video and express
 * interstitial ads are kept in fields until shown, then cleared and requested again. Playback
 * events go back to the script as window.AdListener calls carrying a code string, which evalMap
 * queues on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSdk {
    /**
     * Single shared instance, created by getInstance on first use. Every static entry point goes
     * through it, so they all share the fields below.
     */
    private  static AdSdk mInstace = null;
    private Activity mainActivity = null;



    /**
     * Created in init and used by every load method, so any load before init dereferences null.
     */
    private TTAdNative mTTAdNative;
    /**
     * Loaded rewarded video waiting to be shown. It is set in onRewardVideoAdLoad and set back to
     * null right after it is shown, so each loaded ad is shown at most once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Express banner kept after a load. While it is non-null, loadExpressBanner makes no new
     * request; only a render failure clears it.
     */
    private TTNativeExpressAd mttBannerAd;
    /**
     * Express interstitial from the most recent load. loadExpressCP shows it only when
     * isInteractionLoaded is also true.
     */
    private TTNativeExpressAd mttInteractionAd;
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Bottom-aligned holder for the banner view on screen. Both banner paths call removeAllViews
     * before addView, so it holds at most one banner at a time.
     */
    private FrameLayout mBannerContainer;
    /**
     * True from the start of a rewarded request until onError, onRewardVideoCached or
     * onRewardVideoAdLoad. showRewardVideoAd checks it so a miss does not start a second request
     * while one is pending.
     */
    private boolean isRewardVideoAdLoading = false;
    /**
     * Set only in the express interstitial's onRenderSuccess, and cleared when that ad is shown.
     */
    private boolean isInteractionLoaded = false;

    public static AdSdk getInstance()
    {
        if (mInstace == null) {
            mInstace = new AdSdk();
        }

        return mInstace;
    }

    /**
     * Must run before any other method here, since mainActivity and mTTAdNative are set only here.
     * The RelativeLayout fills _adlayout and pins mBannerContainer to its bottom edge at full
     * width and content height. The method then asks the SDK to request any permissions it needs.
     */
    public void init(Activity _act,  FrameLayout _adlayout){
        mainActivity = _act;
        //将banner容器添加到界面底部
        RelativeLayout renderlayout = new RelativeLayout(_act);
        RelativeLayout.LayoutParams relativeparam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        mBannerContainer = new FrameLayout(_act);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        renderlayout.addView(mBannerContainer, params);
        _adlayout.addView(renderlayout, relativeparam);

        //创建TTAdNative对象，用于调用广告请求接口
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(_act);
        //申请部分权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(_act);
    }

    /**
     * Runs the loads on the calling thread, unlike the show entry points, which post to the UI
     * thread. Each load is asynchronous and only fills the cached fields.
     */
    public static void preloadAd(String jsonArg)
    {
        // jsonArg must not be null, since equals is called on it. An empty string preloads all
        // three kinds.
        if (jsonArg.equals("")) {
            getInstance().loadRewardVideoAd();
            getInstance().loadFullScreenVideo();
            getInstance().loadExpressInteraction();
        } else {
            JSONObject jsonTmp = null;
            try {
                jsonTmp = new JSONObject(jsonArg);
                // getBoolean throws JSONException when a key is missing or not a boolean, so
                // checking stops at the first bad key. For example, {"isPreloadRewardVideo":true}
                // loads the rewarded video, then throws on isPreloadFullScreenVideo and loads
                // nothing else.
                if (jsonTmp.getBoolean("isPreloadRewardVideo")) {
                    getInstance().loadRewardVideoAd();
                }

                if (jsonTmp.getBoolean("isPreloadFullScreenVideo")) {
                    getInstance().loadFullScreenVideo();
                }

                if (jsonTmp.getBoolean("isPreloadInteraction")) {
                    getInstance().loadExpressInteraction();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues the script on the GL thread through runOnGLThread instead of evaluating it on the
     * calling thread.
     */
    private void evalString(final String script) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    /**
     * Turns the map into a JSON object and passes it to window.AdListener. For example, a map with
     * code=ad:close gives the script window.AdListener({"code":"ad:close"});. Each caller here
     * puts only the one code key.
     */
    private void evalMap(Map adMap) {
        evalString("window.AdListener(" + new JSONObject(adMap).toString() + ");");
    }

    /**
     * Starts an asynchronous rewarded request whose result lands in the listener below. The
     * interaction listener it binds reports close, completion, video error and skip to the script;
     * show, bar clicks and reward verification are only logged.
     */
    private void loadRewardVideoAd(){
        isRewardVideoAdLoading = true;
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945019080") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("adsdk",  "onError: "+message);
                // Clearing the flag on error lets the next missed show start a fresh request.
                isRewardVideoAdLoading = false;

            }
            //视频广告加载后的视频文件资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                Log.d("adsdk",  "rewardVideoAd video cached");
                isRewardVideoAdLoading = false;
            }

            //视频广告素材加载到
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d("adsdk",  "rewardVideoAd loaded");
                isRewardVideoAdLoading = false;
                // The ad is stored only here; onRewardVideoCached only clears the loading flag.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("adsdk",  "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("adsdk",  "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("adsdk",  "rewardVideoAd close");
                        // Close, completion, video error and skip each send their own ad:* code,
                        // so one viewing can deliver more than one code to the script, such as
                        // ad:completed and then ad:close.
                        Map adMap = new HashMap();
                        adMap.put("code", "ad:close");
                        getInstance().evalMap(adMap);
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Log.d("adsdk",  "rewardVideoAd complete");
                        Map adMap = new HashMap();
                        adMap.put("code", "ad:completed");
                        getInstance().evalMap(adMap);

                    }
                    @Override
                    public void onVideoError() {
                        Log.d("adsdk",  "rewardVideoAd error");
                        Map adMap = new HashMap();
                        adMap.put("code", "ad:error");
                        getInstance().evalMap(adMap);
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Reward verification is only logged and is not forwarded to the script.
                        Log.d("adsdk",  "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("adsdk",  "rewardVideoAd has onSkippedVideo");
                        Map adMap = new HashMap();
                        adMap.put("code", "ad:skipped");
                        getInstance().evalMap(adMap);
                    }
                });
                mttRewardVideoAd.setDownloadListener(getAppDownloadListener());
            }
        });
    }


    /**
     * Runs on the UI thread via showRewardVideo. The script gets ad:nonet when getNetworkType
     * returns 0 and ad:noad when nothing is loaded; otherwise the ad is shown, and later codes
     * come from its interaction listener.
     */
    private void showRewardVideoAd(){

        if (Cocos2dxHelper.getNetworkType() == 0)
        {
            TToast.show(getInstance().mainActivity, "手机没有网络，请检查网络", Toast.LENGTH_LONG);
            Map adMap = new HashMap();
            adMap.put("code", "ad:nonet");
            getInstance().evalMap(adMap);
            return;
        }

        if (mttRewardVideoAd != null ) {
            //在获取到广告后展示
            mttRewardVideoAd.showRewardVideoAd(mainActivity);
            // Cleared at once and a replacement requested, so the next show uses a fresh ad rather
            // than reusing this one.
            mttRewardVideoAd = null;
            loadRewardVideoAd();
        } else {
            TToast.show(getInstance().mainActivity, "广告未准备好，请稍后再试", Toast.LENGTH_LONG);
            Map adMap = new HashMap();
            adMap.put("code", "ad:noad");
            getInstance().evalMap(adMap);

            // Requests only when no load is pending, so repeated calls during a slow load do not
            // pile up requests.
            if (!isRewardVideoAdLoading) {
                loadRewardVideoAd();
            }

        }
    }
    /**
     * Static entry point that moves to the UI thread before showing. It needs init to have set
     * mainActivity.
     */
    public static void showRewardVideo() {
        getInstance().mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().showRewardVideoAd();
            }
        });

    }


    /**
     * Static entry point for the uncached interstitial; loadCP runs on the UI thread.
     */
    public static void showCP()
    {
        getInstance().mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().loadCP();
            }
        });
    }

    /**
     * Nothing is cached here: each call makes a new request and shows the ad as soon as it
     * arrives. On failure, onError only logs, so the script hears nothing.
     */
    private void loadCP() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945019076")  //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 600)
                .build();
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener(){
            @Override
            public void onError(int code, String message) {
                Log.d("adsdk",  "code: " + code + "  message: " + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                Log.d("adsdk",  "type:  " + ad.getInteractionType());

                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        Log.d("adsdk",  "广告被点击");
                    }

                    @Override
                    public void onAdShow() {
                        Log.d("adsdk",  "广告被展示");
                    }

                    @Override
                    public void onAdDismiss() {
                        Log.d("adsdk",  "广告消失");
                    }
                });
                // A download listener is attached only to download-type ads, the same as on the
                // express paths.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(getAppDownloadListener());
                }
                // Shown directly from the load callback, on the activity stored by init.
                ad.showInteractionAd(getInstance().mainActivity);
            }
        });

    }

    /**
     * Static entry point for the cached express interstitial; the show-or-reload step runs on the
     * UI thread.
     */
    public static void showExpressCP()
    {
        getInstance().mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().loadExpressCP();
            }
        });
    }

    /**
     * Shows the ad only after it has both loaded and rendered, since isInteractionLoaded is set
     * only in onRenderSuccess. After showing, both are reset and a new ad is requested; with no
     * ready ad, a toast is shown and a new ad is requested.
     */
    private void loadExpressCP() {
        if (mttInteractionAd != null && isInteractionLoaded) {
            mttInteractionAd.showInteractionExpressAd(getInstance().mainActivity);
            mttInteractionAd = null;
            isInteractionLoaded = false;
            loadExpressInteraction();
        } else {
            TToast.show(getInstance().mainActivity, "广告未准备好，请稍后再试", Toast.LENGTH_LONG);
            loadExpressInteraction();
        }

    }


    /**
     * Requests one express interstitial with a view width of 600 dp and a height of 0. The shared
     * listener field handles the result. It is called from preloadAd and again after every show or
     * miss in loadExpressCP.
     */
    private void loadExpressInteraction() {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945019076")  //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(600, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(600, 600)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadInteractionExpressAd(adSlot, ttNativeExpressInteractionAdListener);
    }

    /**
     * Shared by every express interstitial request. It keeps the first ad of the list and binds
     * listeners before calling render, so onRenderSuccess is caught and can set the ready flag.
     */
    private TTAdNative.NativeExpressAdListener ttNativeExpressInteractionAdListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            Log.d("adsdk",  "load error : " + code + ", " + message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null or empty list leaves the previous mttInteractionAd and its ready flag
            // unchanged.
            if (ads == null || ads.size() == 0){
                return;
            }
            mttInteractionAd = ads.get(0);
            bindAdListenerCP(mttInteractionAd);
            mttInteractionAd.render();
        }
    };

    /**
     * Only render success changes state; dismiss, click, show and render failure are just logged.
     */
    private void bindAdListenerCP(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Log.d("adsdk", "广告关闭");
            }

            @Override
            public void onAdClicked(View view, int type) {
                Log.d("adsdk",  "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("adsdk",  "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("adsdk",  "render fail:" + msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("adsdk", "render suc:");
                isInteractionLoaded = true;
            }
        });
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setDownloadListener(getAppDownloadListener());
        }
    }

    /**
     * This does not post to the UI thread itself; showFullScreenVideo does that. It follows the
     * same clear-then-reload pattern as the reward video. When no ad is cached, a toast is shown,
     * a new request starts and the script gets no code.
     */
    public void showFullScreenVideoAd(){
        if (mttFullVideoAd != null)
        {
            mttFullVideoAd.showFullScreenVideoAd(mInstace.mainActivity);
            // Cleared before reloading, so a second call waits for the new load rather than
            // showing this ad again.
            mttFullVideoAd = null;
            loadFullScreenVideo();
        } else {
            TToast.show(getInstance().mainActivity, "广告未准备好，请稍后再试", Toast.LENGTH_LONG);
            loadFullScreenVideo();
        }

    }

    /**
     * Static entry point; showFullScreenVideoAd then runs on the UI thread.
     */
    public static void showFullScreenVideo(){
        getInstance().mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().showFullScreenVideoAd();
            }
        });
    }

    /**
     * Requests a vertical full-screen video. On error it only logs, which leaves mttFullVideoAd
     * null until a later show or preload requests again. On load it stores the ad and binds a
     * listener that sends only ad:close to the script; completion and skip are just logged.
     */
    private void loadFullScreenVideo()
    {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945019077") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("adsdk", message);
            }

            //视频广告加载到素材，通过FullScreenVideoAd调用show分发广告
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d("adsdk",  "FullVideoAd loaded");
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d("adsdk",  "FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("adsdk",  "FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("adsdk",  "FullVideoAd close");
                        Map adMap = new HashMap();
                        adMap.put("code", "ad:close");
                        getInstance().evalMap(adMap);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("adsdk",  "FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("adsdk",  "FullVideoAd skipped");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d("adsdk",  "FullVideoAd video cached");
            }
        });

    }

    /**
     * Static entry point; loadBanner runs on the UI thread with the same string.
     */
    public static void showBanner(final String json)
    {
        getInstance().mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().loadBanner(json);
            }
        });
    }

    /**
     * Requests a classic banner on every call, with no caching. A failed request empties the
     * container, and a loaded one replaces whatever banner view is there.
     */
    private void loadBanner(final String json) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945019074")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 150)
                .build();
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("adsdk", "load error : " + code + ", " + message);

                mBannerContainer.removeAllViews();
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {

                // A null ad or a null view ends the callback without touching the container.
                if (ad == null) {
                    return;
                }
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }



                //设置轮播的时间间隔
                mBannerContainer.setVisibility(View.VISIBLE);
                // The container is made visible again because hideBanner leaves it GONE. The slide
                // interval passed is 30 * 1000 = 30000.
                ad.setSlideIntervalTime(30 * 1000);
                // The old view is removed before adding, so the container holds only this banner.
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(bannerView);
                //设置广告互动监听回调
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("adsdk",  "广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("adsdk",  "广告展示");
                    }
                });

                ad.setDownloadListener(getAppDownloadListener());
                // Choosing a dislike reason empties the container; cancelling leaves the banner in
                // place.
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        Log.d("adsdk",  "点击 " + value);
                        //用户选择不喜欢原因后，移除广告展示
                        mBannerContainer.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                        Log.d("adsdk", "点击取消 ");
                    }
                });
            }
        });

    }

    /**
     * Static entry point; closeBanner runs on the UI thread.
     */
    public static void hideBanner()
    {
        getInstance().mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().closeBanner();
            }
        });
    }

    /**
     * Hides rather than removes: the banner view and mttBannerAd remain. showExpressBanner can
     * bring the same banner back without a new request, and loadBanner's next successful load
     * makes the container visible again.
     */
    private void closeBanner() {

        mBannerContainer.setVisibility(View.GONE);

    }

    public static void showExpressBanner(final String json)
    {
        getInstance().mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().loadExpressBanner(json);
            }
        });
    }

    private void loadExpressBanner(String json) {
        // Visibility is restored first, so a banner hidden by hideBanner comes back. Once
        // mttBannerAd is set, no further request is made and the loaded express banner is reused;
        // a failed render clears it.
        mBannerContainer.setVisibility(View.VISIBLE);
        if (mttBannerAd != null) {
            return;
        }
        // Asks for up to 3 express banners, but onNativeExpressAdLoad keeps only the first.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945019074")
                .setSupportDeepLink(true)
                .setAdCount(3) //请求广告数量
                .setExpressViewAcceptedSize(600,0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(600, 150)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("adsdk", "load error : " + code + ", " + message);



                // A failed request empties the container and leaves mttBannerAd null, so the next
                // call requests again.
                mBannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0){
                    return;
                }
                // Stored before render, so later calls skip requesting even while rendering is
                // pending. The view reaches the container only in onRenderSuccess.
                mttBannerAd = ads.get(0);
                //设置轮播的时间间隔
                mttBannerAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mttBannerAd);
                mttBannerAd.render();


            }
        });
    }

    /**
     * Wires the express banner's callbacks. Render success swaps the rendered view into the
     * container, and render failure clears mttBannerAd so loadExpressBanner will request again;
     * clicks and shows are only logged.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("adsdk",  "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("adsdk",  "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("adsdk",  "render fail: " + msg + " code:" + code);
                mttBannerAd = null;
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("adsdk", "render success");

                mBannerContainer.removeAllViews();
                mBannerContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad);
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            //下载监听设置
            ad.setDownloadListener(getAppDownloadListener());
        }
    }

    /**
     * Choosing a dislike reason empties the banner container but leaves mttBannerAd set, so
     * loadExpressBanner keeps skipping new requests afterwards and only restores visibility.
     */
    private void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(getInstance().mainActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                Log.d("adsdk",  "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mBannerContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
                Log.d("adsdk",  "点击取消 ");
            }
        });
    }

    /**
     * Shared by every download listener: the download-active toast appears once, until
     * getAppDownloadListener is called again and resets the flag.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Called once for each ad binding. Each call resets the shared flag, so binding any new ad
     * turns the first-progress toast back on for all existing listeners too.
     */
    TTAppDownloadListener getAppDownloadListener() {
        mHasShowDownloadActive = false;
        return new TTAppDownloadListener() {
            // Idle, installed and finished events are ignored.
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first active-progress call after a reset shows a toast, while pause and
                // failure show one on every call.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    TToast.show(getInstance().mainActivity,"下载中，点击图片暂停", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(getInstance().mainActivity,"下载暂停，点击图片继续", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(getInstance().mainActivity,"下载失败，点击图片重新下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }
        };
    }
}

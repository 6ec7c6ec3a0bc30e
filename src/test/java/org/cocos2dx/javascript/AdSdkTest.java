/*
 * Robolectric tests of AdSdk's static entries, called as the game script calls them, against the
 * ad service stubs, where each load fills inside the call that starts it. Before each test the
 * AdSdk singleton field is cleared and a fresh AppActivity is set up, so onCreate runs AdSdk's
 * init on a new engine frame layout. Results are read from three records: the scripts the bridge
 * stub logs under its class name, which codes() turns into window.AdListener codes; the "adsdk"
 * log lines that logged counts; and Robolectric's toast record. A show that finds no ad is
 * expected to start a load, so the next show finds one ready.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    /**
     * Toast text AdSdk is expected to show when an ad it is asked to show has not loaded.
     */
    private static final String NOT_READY = "广告未准备好，请稍后再试";

    private AppActivity activity;

    @Before
    public void startApp() throws Exception {
        // The singleton outlives an activity; each test starts the app as a new process would.
        Field instance = AdSdk.class.getDeclaredField("mInstace");
        // setAccessible lets reflection write the field whatever its access; set with a null
        // target writes a static field.
        instance.setAccessible(true);
        instance.set(null, null);
        // setupActivity drives the activity through create, start and resume, so onCreate has
        // already run the AdSdk and reflection init calls on the cleared singleton.
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    /** The codes that reached the script through window.AdListener, in order. */
    private static List<String> codes() {
        List<String> codes = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            // Keeps only the code from each bridge script, e.g.
            // window.AdListener({"code":"ad:close"}); becomes ad:close; a line that does not match
            // is kept whole.
            codes.add(item.msg.replaceAll("window\\.AdListener\\(\\{\"code\":\"(.*)\"\\}\\);", "$1"));
        }
        return codes;
    }

    private static long logged(String msg) {
        // Counts "adsdk" log lines equal to msg in full, so a line holding msg plus other text is
        // not counted; 0 when none match.
        return ShadowLog.getLogsForTag("adsdk").stream().filter(item -> item.msg.equals(msg)).count();
    }

    private FrameLayout bannerContainer() {
        // Relies on AdSdk having put a RelativeLayout first in the engine frame layout, with the
        // banner container as its first child; any other layout fails these casts with
        // ClassCastException.
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (FrameLayout) ((RelativeLayout) frame.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void startPutsBannerContainerAtBottomOfEngineLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerContainer().getLayoutParams();
        // getRules() is indexed by verb, and TRUE there means the container was given
        // ALIGN_PARENT_BOTTOM.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
    }

    @Test
    public void preloadAdWithEmptyStringPreloadsAllThree() {
        // An empty string is expected to preload all three kinds, so each show below finds an ad
        // ready and no toast appears.
        AdSdk.preloadAd("");
        AdSdk.showRewardVideo();
        AdSdk.showFullScreenVideo();
        AdSdk.showExpressCP();
        // Reward video sends completed then close, full-screen video only close, and the express
        // interstitial sends no code but logs its close text once.
        assertEquals(List.of("ad:completed", "ad:close", "ad:close"), codes());
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(1, logged("广告关闭"));
    }

    @Test
    public void preloadAdJsonPicksKindsAndStopsAtFirstMissingKey() {
        // With isPreloadRewardVideo absent, nothing is expected to preload, not even the
        // full-screen video that is asked for, so the show toasts and sends no code.
        AdSdk.preloadAd("{\"isPreloadFullScreenVideo\":true}");
        AdSdk.showFullScreenVideo();
        assertEquals(List.of(), codes());
        assertEquals(NOT_READY, ShadowToast.getTextOfLatestToast());

        AdSdk.preloadAd("{\"isPreloadRewardVideo\":false,\"isPreloadFullScreenVideo\":true}");
        AdSdk.showFullScreenVideo();
        AdSdk.showRewardVideo();
        AdSdk.showExpressCP();
        // Traced: full-screen was preloaded, so close; reward was set false, so noad plus a toast;
        // isPreloadInteraction is absent, so showExpressCP toasts without a code. Counting the
        // toast at 115 gives 3.
        assertEquals(List.of("ad:close", "ad:noad"), codes());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void showRewardVideoPlaysReadyAdAndLoadsNext() {
        AdSdk.preloadAd("{\"isPreloadRewardVideo\":true,\"isPreloadFullScreenVideo\":false,\"isPreloadInteraction\":false}");
        AdSdk.showRewardVideo();
        AdSdk.showRewardVideo();
        assertEquals(List.of("ad:completed", "ad:close", "ad:completed", "ad:close"), codes());
        // Two shows both play because each show starts the next load; 3 is the reward amount AdSdk
        // puts on the slot, which the reward video stub reports back.
        assertEquals(2, logged("verify:true amount:3 name:金币"));
    }

    @Test
    public void showRewardVideoWithoutAdSendsNoadAndLoads() {
        AdSdk.showRewardVideo();
        // With nothing preloaded the first call sends noad and toasts; the load it starts fills at
        // once, so the second call plays.
        assertEquals(List.of("ad:noad"), codes());
        assertEquals(NOT_READY, ShadowToast.getTextOfLatestToast());
        AdSdk.showRewardVideo();
        assertEquals(List.of("ad:noad", "ad:completed", "ad:close"), codes());
    }

    @Test
    public void showRewardVideoWithoutNetworkSendsNonetAndLoadsNothing() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the expected path is the nonet
        // code, the no-network toast and no load at all.
        shadowOf(manager).setActiveNetworkInfo(null);
        AdSdk.showRewardVideo();
        assertEquals(List.of("ad:nonet"), codes());
        assertEquals("手机没有网络，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(0, logged("rewardVideoAd loaded"));
    }

    @Test
    public void showFullScreenVideoPlaysReadyAdAndLoadsNextElseToastsAndLoads() {
        AdSdk.showFullScreenVideo();
        // The first show toasts and sends no code, but loads, so the second sends close; after
        // preloadAd("") both shows find an ad, leaving that first toast the only one.
        assertEquals(List.of(), codes());
        assertEquals(NOT_READY, ShadowToast.getTextOfLatestToast());
        AdSdk.showFullScreenVideo();
        assertEquals(List.of("ad:close"), codes());

        AdSdk.preloadAd("");
        AdSdk.showFullScreenVideo();
        AdSdk.showFullScreenVideo();
        assertEquals(List.of("ad:close", "ad:close", "ad:close"), codes());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void showCPLoadsAndShowsInterstitial() {
        // showCP loads and shows in one call; the interstitial stub fires show then dismiss, each
        // expected to log one line.
        AdSdk.showCP();
        assertEquals(1, logged("广告被展示"));
        assertEquals(1, logged("广告消失"));
    }

    @Test
    public void showExpressCPShowsRenderedAdAndLoadsNextElseToastsAndLoads() {
        AdSdk.showExpressCP();
        assertEquals(NOT_READY, ShadowToast.getTextOfLatestToast());
        // The first call only toasts and loads, so this one shows and logs the close text; after
        // the preload the next two shows close too, giving 3 closes and still one toast.
        AdSdk.showExpressCP();
        assertEquals(1, logged("广告关闭"));

        AdSdk.preloadAd("");
        AdSdk.showExpressCP();
        AdSdk.showExpressCP();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(3, logged("广告关闭"));
    }

    @Test
    public void showBannerFillsContainer() {
        // One banner view is expected in the container, which becomes visible.
        AdSdk.showBanner("");
        FrameLayout container = bannerContainer();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void showExpressBannerRendersIntoContainer() {
        // With Robolectric's connected network the express stub's render succeeds, and its view is
        // the one child put in the container.
        AdSdk.showExpressBanner("");
        FrameLayout container = bannerContainer();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(1, logged("render success"));
    }

    @Test
    public void showExpressBannerRequestsAgainAfterRenderFails() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline call.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        AdSdk.showExpressBanner("");
        // Offline, the express stub reports a render failure, so nothing is added to the
        // container.
        assertEquals(0, bannerContainer().getChildCount());

        shadowOf(manager).setActiveNetworkInfo(network);
        AdSdk.showExpressBanner("");
        // With the network back, the next call is expected to request and render a new banner
        // rather than give up after the failure.
        assertEquals(1, bannerContainer().getChildCount());
    }

    @Test
    public void hideBannerKeepsExpressBannerForNextShowWithoutNewRequest() {
        AdSdk.showExpressBanner("");
        FrameLayout container = bannerContainer();
        View banner = container.getChildAt(0);
        AdSdk.hideBanner();
        // hideBanner is expected only to hide the container, keeping the same express view in it.
        assertEquals(View.GONE, container.getVisibility());
        assertSame(banner, container.getChildAt(0));

        AdSdk.showExpressBanner("");
        assertEquals(View.VISIBLE, container.getVisibility());
        assertSame(banner, container.getChildAt(0));
        // A single "render success" across both shows means the second show reused the kept view
        // with no new request.
        assertEquals(1, logged("render success"));
    }

    @Test
    public void downloadListenerToastsDownloadingOncePerListenerThenPausedAndFailed() {
        TTAppDownloadListener listener = AdSdk.getInstance().getAppDownloadListener();
        // Two active calls on the same listener give one toast between them; paused and failed
        // each toast; a listener from a fresh getAppDownloadListener call toasts "downloading"
        // again, for 4 toasts, the last being that downloading text.
        listener.onDownloadActive(100, 10, "game.apk", "Game");
        listener.onDownloadActive(100, 20, "game.apk", "Game");
        listener.onDownloadPaused(100, 20, "game.apk", "Game");
        listener.onDownloadFailed(100, 20, "game.apk", "Game");
        AdSdk.getInstance().getAppDownloadListener().onDownloadActive(100, 10, "game.apk", "Game");
        assertEquals(4, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("下载暂停，点击图片继续"));
        assertTrue(ShadowToast.showedToast("下载失败，点击图片重新下载"));
        assertEquals("下载中，点击图片暂停", ShadowToast.getTextOfLatestToast());
    }
}

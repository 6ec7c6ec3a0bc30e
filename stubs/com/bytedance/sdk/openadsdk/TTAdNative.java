// Stand-in for the ad service's loader (the ad service can't be had here): every load fills at once
// from the AdSlot; ad views are placeholders, a solid colour with a word, sized from the slot.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * In this stub each load calls the listener at once, on the caller's thread, and never calls
     * onError; the ad service fetches over the network and calls back later.
     */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
        listener.onRewardVideoCached();
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        listener.onFullScreenVideoCached();
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        listener.onInteractionAdLoad(new TTInteractionAd());
    }

    public void loadBannerAd(AdSlot adSlot, BannerAdListener listener) {
        listener.onBannerAdLoad(new TTBannerAd(placeholder(adSlot, "Banner", Color.rgb(21, 101, 192))));
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAds(adSlot, listener, "Express banner", Color.rgb(46, 125, 50));
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAds(adSlot, listener, "Interstitial", Color.rgb(198, 40, 40));
    }

    private void loadExpressAds(AdSlot adSlot, NativeExpressAdListener listener, String word, int color) {
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < adSlot.adCount; i++) {
            ads.add(new TTNativeExpressAd(placeholder(adSlot, word, color)));
        }
        listener.onNativeExpressAdLoad(ads);
    }

    /** Express sizes are in dp; without them the image size, in pixels, is taken. */
    private View placeholder(AdSlot adSlot, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        int width = adSlot.expressWidth > 0 ? Math.round(adSlot.expressWidth * density) : adSlot.imageWidth;
        int height = adSlot.expressHeight > 0 ? Math.round(adSlot.expressHeight * density) : adSlot.imageHeight;
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }
}

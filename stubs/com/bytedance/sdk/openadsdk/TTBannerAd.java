// Stand-in for the ad service's banner (the ad service can't be had here): its view is the
// placeholder it was loaded with; there is one ad, so nothing rotates.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTBannerAd {
    private final View bannerView;

    TTBannerAd(View bannerView) {
        this.bannerView = bannerView;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setSlideIntervalTime(int interval) {
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
    }
}

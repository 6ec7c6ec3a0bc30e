// Stand-in for the ad service's express (template) ad (the ad service can't be had here): render()
// reports success with its placeholder view, or failure when no network is connected; showing it
// plays the listener's events in order.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final View expressView;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(View expressView) {
        this.expressView = expressView;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSlideIntervalTime(int interval) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /**
     * In this stub render calls the listener before it returns, and fails only when offline; the
     * ad service renders asynchronously and reports success or failure later.
     */
    public void render() {
        ConnectivityManager manager = (ConnectivityManager) expressView.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            listener.onRenderFail(expressView, "no network", -1);
            return;
        }
        ViewGroup.LayoutParams size = expressView.getLayoutParams();
        listener.onRenderSuccess(expressView, size.width, size.height);
    }

    public void showInteractionExpressAd(Activity activity) {
        listener.onAdShow(expressView, getInteractionType());
        if (listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onAdDismiss();
        }
    }
}

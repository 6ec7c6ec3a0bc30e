/*
 * Runs the README walk-through as a Robolectric test: sets up AppActivity, then calls AdSdk's and
 * reflection's static entries in the order a game script might. Each call goes through call(),
 * which prints its name and any new toast. Log output is streamed to standard output, so the
 * bridge scripts and analytics lines the stubs log appear in between. The first showRewardVideo
 * comes before any preload, so it shows the not-ready path; the calls after preloadAd("") find ads
 * ready.
 */
package org.cocos2dx.javascript;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start, not part of the test run: launches AppActivity under Robolectric and plays
 * the game script's part, calling the bridge's entries as the script does. The window.AdListener
 * scripts and the analytics records show in the log lines; toasts and values are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Toasts counted so far, so that only toasts shown by the latest call are printed.
     */
    private int toasts;

    private void call(String entry, Runnable run) {
        System.out.println("> " + entry);
        run.run();
        // Comparing counts, not texts, means that when one call shows two toasts, only the later
        // text is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void play() {
        // Makes every Log call print to standard output as it happens, interleaving log lines with
        // the printed call names.
        ShadowLog.stream = System.out;
        Robolectric.setupActivity(AppActivity.class);
        call("AdSdk.showRewardVideo()", AdSdk::showRewardVideo);
        call("AdSdk.preloadAd(\"\")", () -> AdSdk.preloadAd(""));
        call("AdSdk.showRewardVideo()", AdSdk::showRewardVideo);
        call("AdSdk.showFullScreenVideo()", AdSdk::showFullScreenVideo);
        call("AdSdk.showCP()", AdSdk::showCP);
        call("AdSdk.showExpressCP()", AdSdk::showExpressCP);
        call("AdSdk.showBanner(\"{}\")", () -> AdSdk.showBanner("{}"));
        call("AdSdk.showExpressBanner(\"{}\")", () -> AdSdk.showExpressBanner("{}"));
        call("AdSdk.hideBanner()", AdSdk::hideBanner);
        // Arrays.toString prints the pair as [id, mac].
        call("reflection.getTestDeviceInfo()",
                () -> System.out.println("  = " + Arrays.toString(reflection.getTestDeviceInfo())));
        call("reflection.getAppVersion()", () -> System.out.println("  = " + reflection.getAppVersion()));
        call("reflection.sendEvent(\"buy\", \"{\\\"item\\\":\\\"sword\\\"}\")",
                () -> reflection.sendEvent("buy", "{\"item\":\"sword\"}"));
        call("reflection.reportJsError(\"TypeError: hero is undefined\")",
                () -> reflection.reportJsError("TypeError: hero is undefined"));
        call("reflection.startLevel(\"level-1\")", () -> reflection.startLevel("level-1"));
        call("reflection.finishLevel(\"level-1\")", () -> reflection.finishLevel("level-1"));
    }
}

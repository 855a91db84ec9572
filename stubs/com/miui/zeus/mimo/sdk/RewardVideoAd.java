/*
 * Keeps only the loaded slot id: one show or recycle clears it, and onAdClick, onVideoPause,
 * onVideoSkip and onPicAdEnd never fire here.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's reward video, which no registry serves; ad services are not rebuilt.
 * It serves no real ad: any non-empty slot id loads at once, and a shown ad plays through to its
 * reward on the caller's thread.
 */
public class RewardVideoAd {

    private String mLoadedPosId;

    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onAdClick();

        void onAdDismissed();

        void onAdFailed(String msg);

        void onVideoStart();

        void onVideoPause();

        void onVideoSkip();

        void onVideoComplete();

        void onPicAdEnd();

        void onReward();
    }

    public void loadAd(String posId, RewardVideoLoadListener listener) {
        if (posId == null || posId.isEmpty()) {
            listener.onAdLoadFailed(-1, "empty slot id");
            return;
        }
        listener.onAdRequestSuccess();
        mLoadedPosId = posId;
        listener.onAdLoadSuccess();
    }

    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        if (mLoadedPosId == null) {
            listener.onAdFailed("no ad loaded");
            return;
        }
        mLoadedPosId = null;
        listener.onAdPresent();
        listener.onVideoStart();
        listener.onVideoComplete();
        listener.onReward();
        listener.onAdDismissed();
    }

    public void recycle() {
        mLoadedPosId = null;
    }
}

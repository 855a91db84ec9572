/*
 * Lets a user fetch and play rewarded video ads for two placement ids, and keeps each play button
 * off until its fetch succeeds. onCreate connects the buttons to onClick and creates both ad
 * objects, so every load and show happens after it. A load click disables its show button until
 * that slot's load callback turns it back on. A dismissal from either ad disables both show
 * buttons, so a new load is needed before showing again, and onDestroy recycles both ad objects.
 */
package demo.XiaoMiAD;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.tlmtr.mi.R;

/**
 * Demo screen with separate load and show buttons for portrait and landscape slots. Each slot
 * has its own RewardVideoAd; all four buttons share one interaction listener.
 */
public class RewardVideoDemoActivity extends Activity implements View.OnClickListener {

    /**
     * Log tag for the portrait load callbacks and the interaction listener; the landscape load
     * callbacks log nothing.
     */
    private static final String TAG = "RewardVideoDemoActivity";
    Button mLoadLandscape;
    Button mShowLandscape;
    Button mLoadPortrait;
    Button mShowPortrait;

    /**
     * Placement ids passed to loadAd; each selects which ad slot a request targets.
     */
    private static final String PORTRAIT_POS_ID = "YOUR_PORTRAIT_POS_ID";
    private static final String LANDSCAPE_POS_ID = "YOUR_LANDSCAPE_POS_ID";

    /**
     * mRewardVideoAd serves the portrait slot and mLandscapeRewardVideoAd the landscape slot; each
     * is reused across repeated load clicks.
     */
    private RewardVideoAd mRewardVideoAd;
    private RewardVideoAd mLandscapeRewardVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video);

        mLoadLandscape = findViewById(R.id.load_landscape);
        mShowLandscape = findViewById(R.id.show_lanscape);
        mLoadPortrait = findViewById(R.id.load_portrait);
        mShowPortrait = findViewById(R.id.show_portrait);

        mLoadPortrait.setOnClickListener(this);
        mShowPortrait.setOnClickListener(this);
        mLoadLandscape.setOnClickListener(this);
        mShowLandscape.setOnClickListener(this);

        mRewardVideoAd = new RewardVideoAd();
        mLandscapeRewardVideoAd = new RewardVideoAd();
    }

    private void loadPortraitAd() {
        // Disabled before the request so a show cannot start while a new load is pending; only
        // onAdLoadSuccess turns it back on, so after a failure it stays off until a later load
        // succeeds.
        mShowPortrait.setEnabled(false);
        mRewardVideoAd.loadAd(PORTRAIT_POS_ID, new RewardVideoAd.RewardVideoLoadListener() {
            @Override
            public void onAdRequestSuccess() {
                Log.i(TAG, "onAdRequestSuccess");
            }

            @Override
            public void onAdLoadSuccess() {
                Log.i(TAG, "onAdLoadSuccess");
                mShowPortrait.setEnabled(true);
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                Log.e(TAG, "onAdLoadFailed errorCode=" + errorCode + ",errorMsg=" + errorMsg);
            }
        });
    }

    private void loadLandscapeAd() {
        // Mirrors loadPortraitAd, but its request and failure callbacks are empty, so a failed
        // landscape load leaves the show button disabled with nothing logged.
        mShowLandscape.setEnabled(false);
        mLandscapeRewardVideoAd.loadAd(LANDSCAPE_POS_ID, new RewardVideoAd.RewardVideoLoadListener() {
            @Override
            public void onAdRequestSuccess() {

            }

            @Override
            public void onAdLoadSuccess() {
                mShowLandscape.setEnabled(true);
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Both showAd calls pass this one listener, so its callbacks cannot tell which slot's ad fired
     * them.
     */
    private RewardVideoAd.RewardVideoInteractionListener mRewardVideoInteractionListener = new RewardVideoAd.RewardVideoInteractionListener() {

        @Override
        public void onAdPresent() {
            Log.i(TAG, "onAdPresent");
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
        }

        @Override
        public void onAdDismissed() {
            Log.i(TAG, "onAdDismissed");
            // Because the dismissed slot is unknown, both show buttons are turned off, and each
            // slot needs a fresh load before its next show.
            mShowLandscape.setEnabled(false);
            mShowPortrait.setEnabled(false);
        }

        @Override
        public void onAdFailed(String msg) {
            Log.i(TAG, "onAdFailed");
        }

        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause");
        }

        @Override
        public void onVideoSkip() {
            Log.i(TAG, "onVideoSkip");
        }

        @Override
        public void onVideoComplete() {
            Log.i(TAG, "onVideoComplete");
        }

        @Override
        public void onPicAdEnd() {
            Log.i(TAG, "onPicAdEnd");
        }

        @Override
        public void onReward() {
            Log.i(TAG, "onReward");
        }
    };

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id not listed here does nothing.
        switch (v.getId()) {
            case R.id.load_portrait:
                loadPortraitAd();
                break;
            case R.id.show_portrait:
                // Same listener as the landscape case below; each slot shows its own ad.
                mRewardVideoAd.showAd(this, mRewardVideoInteractionListener);
                break;
            case R.id.load_landscape:
                loadLandscapeAd();
                break;
            case R.id.show_lanscape:
                mLandscapeRewardVideoAd.showAd(this, mRewardVideoInteractionListener);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The ad objects live only as long as this activity and are released with it.
        if (mRewardVideoAd != null) {
            // Both objects are assigned together in onCreate, so the single check on the portrait
            // object guards both recycle calls.
            mRewardVideoAd.recycle();
            mLandscapeRewardVideoAd.recycle();
        }
    }
}

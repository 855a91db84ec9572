/*
 * Wraps one rewarded video ad behind a single shared instance that plays the ad as soon as loading
 * finishes. loadAD requests an ad for posID, and its success callback calls showAD directly. On
 * failure it shows a toast through the activity's UI thread. The interaction callbacks write the
 * current time into JSBridge.time when the ad is dismissed, fails, is skipped, completes or grants
 * a reward. The reward callback also calls JSBridge.JsCall.
 */
package demo.XiaoMiAD;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.RewardVideoAd;

import demo.JSBridge;

import java.util.Calendar;

public class RewardVideoView {

	/**
	 * Same tag string as the demo activity, so log lines from both classes appear under one tag.
	 */
	String TAG = "RewardVideoDemoActivity";
	
    private static final String PORTRAIT_POS_ID = "YOUR_PORTRAIT_POS_ID";
    private static final String LANDSCAPE_POS_ID = "YOUR_LANDSCAPE_POS_ID";
    
    private RewardVideoAd mRewardVideoAd;
    private String posID;
    Activity mactivity;
    /**
     * Set from the orientation at construction; nothing else in this class reads it.
     */
    boolean isScreenPortrait = false;
    
    public RewardVideoView(Activity activity,String adId) {
    	mactivity = activity;
    	// The orientation branches only decide isScreenPortrait. The landscape branch's posID is
    	// replaced by adId two lines below, so the placement always comes from the caller. Any
    	// other orientation leaves the flag false.
    	if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
    		isScreenPortrait = false;
    		posID = LANDSCAPE_POS_ID;
    	}else if(mactivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
    		isScreenPortrait = true;
    	}
    	posID = adId;
        mRewardVideoAd = new RewardVideoAd();	
	}
    
    /**
     * Creates the shared instance on the first call. Later calls return that instance and ignore
     * their activity and adId, so the first caller's activity and placement are kept.
     */
    public static RewardVideoView getInstance(Activity activity,String adId){
    	return rewardVideoView == null ? rewardVideoView = new RewardVideoView( activity, adId):rewardVideoView;
    }
    
    private static RewardVideoView rewardVideoView;
    
    
    /**
     * Each call starts a new request on the same ad object; a successful load plays at once
     * through showAD.
     */
    public void loadAD(){
	        mRewardVideoAd.loadAd(posID, new RewardVideoAd.RewardVideoLoadListener() {
	            @Override
	            public void onAdRequestSuccess() {
	                Log.i(TAG, "onAdRequestSuccess");
	            }
	
	            @Override
	            public void onAdLoadSuccess() {
	                Log.i(TAG, "onAdLoadSuccess");
	               showAD();
	            }
	            @Override
	            public void onAdLoadFailed(int errorCode, String errorMsg) {
	            	// Posted through runOnUiThread so the toast is built on the UI thread,
	            	// whichever thread runs this callback.
	            	mactivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
	            		Toast.makeText(mactivity, "暂无广告,请稍后再试!", Toast.LENGTH_LONG).show();
					}
				});
	                Log.e(TAG, "onAdLoadFailed errorCode=" + errorCode + ",errorMsg=" + errorMsg);
	            }
	        });
    }
    
    /**
     * Only onReward calls JsCall; dismissal, failure, skip and completion just record the time.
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
            // Milliseconds since the epoch, taken from a fresh Calendar at the moment the ad
            // closes.
            JSBridge.time = Calendar.getInstance().getTimeInMillis();
        }

        @Override
        public void onAdFailed(String msg) {
            Log.i(TAG, "onAdFailed");
            JSBridge.time = Calendar.getInstance().getTimeInMillis();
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
            JSBridge.time = Calendar.getInstance().getTimeInMillis();
        }

        @Override
        public void onVideoComplete() {
            Log.i(TAG, "onVideoComplete");
            JSBridge.time = Calendar.getInstance().getTimeInMillis();
        }

        @Override
        public void onPicAdEnd() {
            Log.i(TAG, "onPicAdEnd");
        }

        @Override
        public void onReward() {
            Log.i(TAG, "onReward");
            JSBridge.time = Calendar.getInstance().getTimeInMillis();
            JSBridge.JsCall(10004, 93006,null);
        }
    };
    
    /**
     * Shows with the activity captured by the constructor, not whichever activity later called
     * getInstance.
     */
    public void showAD(){
    	    mRewardVideoAd.showAd(mactivity, mRewardVideoInteractionListener);
    }
}

/*
 * Runs RewardVideoView's getInstance against the stub SDK and checks the effects through JSBridge:
 * the time stamp, the last script evaluated in the WebView, and a toast when loading fails. The
 * setup step clears the cached instance by reflection and hands over a new WebView, which JsCall
 * needs before any reward is sent.
 */
package demo.XiaoMiAD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import demo.JSBridge;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void handOverWebView() throws Exception {
        // Each test is a fresh host process: no instance is cached yet.
        Field cached = RewardVideoView.class.getDeclaredField("rewardVideoView");
        cached.setAccessible(true);
        // The field is static, so it is set with a null receiver.
        cached.set(null, null);
        JSBridge.webView = new WebView(activity);
        activity.setContentView(JSBridge.webView);
        JSBridge.time = 0;
    }

    @Test
    public void loadPlaysAtOnceAndRewardReachesJavaScript() {
        RewardVideoView.getInstance(activity, "slot").loadAD();
        // JsCall only posts the script to the WebView, so the main looper must run before the last
        // evaluated script can be read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(JSBridge.time > 0);
        assertEquals("JsCall(10004,93006,null)",
                shadowOf(JSBridge.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void failedLoadShowsToast() {
        // An empty slot id is the one case in which the stub's loadAd reports onAdLoadFailed.
        RewardVideoView.getInstance(activity, "").loadAD();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("暂无广告,请稍后再试!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showWithoutLoadStampsTimeThroughFailure() {
        // With no ad loaded, the stub's showAd goes straight to onAdFailed, and the time must
        // still be stamped.
        RewardVideoView.getInstance(activity, "slot").showAD();

        assertTrue(JSBridge.time > 0);
    }
}

/*
 * Drives RewardVideoDemoActivity under Robolectric by clicking its load and show buttons, then
 * checks which show buttons are enabled and which listener messages were logged under the
 * activity's tag. Each test gets a fresh activity from its own controller, so no ad state carries
 * between tests. The stub SDK completes loads and shows synchronously on the calling thread, so
 * assertions made right after a click already see the result.
 */
package demo.XiaoMiAD;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.tlmtr.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoDemoActivityTest {

    /**
     * setup() runs create, start and resume, so the buttons exist before button() looks them up.
     */
    private final ActivityController<RewardVideoDemoActivity> controller =
            Robolectric.buildActivity(RewardVideoDemoActivity.class).setup();
    private final RewardVideoDemoActivity activity = controller.get();

    private Button button(int id) {
        return activity.findViewById(id);
    }

    /**
     * A message must match a whole log entry exactly; any entry logged under the tag during this
     * test counts.
     */
    private boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RewardVideoDemoActivity")) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void opensWithShowButtonsDisabled() {
        assertTrue(button(R.id.load_portrait).isEnabled());
        assertTrue(button(R.id.load_landscape).isEnabled());
        assertFalse(button(R.id.show_portrait).isEnabled());
        assertFalse(button(R.id.show_lanscape).isEnabled());
    }

    @Test
    public void loadsAndShowsPortrait() {
        button(R.id.load_portrait).performClick();
        assertTrue(button(R.id.show_portrait).isEnabled());
        assertFalse(button(R.id.show_lanscape).isEnabled());

        button(R.id.show_portrait).performClick();
        assertTrue(logged("onReward"));
        assertTrue(logged("onAdDismissed"));
        assertFalse(button(R.id.show_portrait).isEnabled());
    }

    @Test
    public void loadsAndShowsLandscapeThenDisablesBoth() {
        // Portrait is loaded too, and after landscape is shown both show buttons are expected to
        // be disabled.
        button(R.id.load_portrait).performClick();
        button(R.id.load_landscape).performClick();
        assertTrue(button(R.id.show_lanscape).isEnabled());

        button(R.id.show_lanscape).performClick();
        assertTrue(logged("onReward"));
        assertFalse(button(R.id.show_lanscape).isEnabled());
        assertFalse(button(R.id.show_portrait).isEnabled());
    }

    @Test
    public void closingRecyclesTheAd() {
        button(R.id.load_portrait).performClick();
        // The show click after destroy must report onAdFailed without ever reaching onVideoStart.
        // With the stub, that happens only when no ad is held, as after recycle clears the loaded
        // slot id.
        controller.pause().stop().destroy();

        button(R.id.show_portrait).performClick();
        assertTrue(logged("onAdFailed"));
        assertFalse(logged("onVideoStart"));
    }
}

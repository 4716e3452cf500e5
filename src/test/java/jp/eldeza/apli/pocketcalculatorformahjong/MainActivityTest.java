package jp.eldeza.apli.pocketcalculatorformahjong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start: MainActivity as Android launches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTileScreenAndDestroyEndsThread() throws Exception {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        LinearLayout top = (LinearLayout) content.getChildAt(0);
        MainView view = (MainView) top.getChildAt(0);
        MainThread thread = view.getThread();
        assertTrue(thread.isAlive());

        // 理牌 sits under slot 13 (x 612), 3 meld-button steps below ron/tsumo (y 327).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 620, 330, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("牌姿が未完成です", ShadowToast.getTextOfLatestToast());

        controller.pause().stop().destroy();
        thread.join(5000);
        assertFalse(thread.isAlive());
    }
}

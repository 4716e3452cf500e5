/*
 * Launches MainActivity with default settings and shows that a tap reaches the running drawing
 * thread and that destroying the activity ends it.
 */
package jp.eldeza.apli.pocketcalculatorformahjong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity as Android launches it, with the tile screen and its thread. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTileScreenAndDestroyEndsThread() throws Exception {
        Player p = new Player();
        MainThread thread = p.view.getThread();
        assertTrue(thread.isAlive());

        p.rihai();
        assertEquals("牌姿が未完成です", p.toast());

        p.close();
        // The join is bounded, so a thread that never stops fails the assert instead of hanging
        // the run.
        thread.join(5000);
        assertFalse(thread.isAlive());
    }
}

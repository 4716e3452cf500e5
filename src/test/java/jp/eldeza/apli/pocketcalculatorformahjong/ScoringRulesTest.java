package jp.eldeza.apli.pocketcalculatorformahjong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules behind 理牌, 役判定 and 計算, through the tile screen's taps. */
@RunWith(RobolectricTestRunner.class)
public class ScoringRulesTest {
    private final Player p = new Player();

    @After
    public void close() {
        p.close();
    }

    private void assertShown(String part) {
        assertTrue(p.shown(), p.shown().contains(part));
    }

    @Test
    public void edgeWaitIsPenchanAndOnlyTwelveOrEightyNineMakeIt() {
        // 12 won on 3: 2 fu for the wait, no ピンフ, no yaku.
        p.pick("1m2m4p5p6p7p8p9p2s3s4s5s5s3m").ji().rihai().yakuhantei();
        assertEquals("", p.ticked());
        p.click("計算");
        assertShown("|20符|10符|2符|0符|160符|");
        assertShown("役なし");

        // 34 won on 5 is an open wait.
        p.click("最初の画面").pick("3m4m2p3p4p6p7p8p3s4s5s8s8s5m").ji().rihai().yakuhantei();
        assertEquals("ピンフ タンヤオ", p.ticked());
    }

    @Test
    public void winningTerminalCountsOnceForPureOutsideHand() {
        p.pick("1m2m3m1p2p3p7s8s1s1s1s9p9p9s").ji().rihai().yakuhantei();
        assertTrue(p.box("純チャンタイヤオ").isChecked());
    }

    @Test
    public void dealerSevenPairsTsumoTwoHanPaysEightHundredAll() {
        p.pick("1m1m3m3m5p5p7p7p2s2s東東白白").agari().rihai().yakuhantei();
        p.box("メンゼンツモ").performClick();
        assertFalse(p.box("メンゼンツモ").isChecked());
        p.click("計算");
        assertShown("|2400 点 (800 点 オール)|");
    }
}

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

    @Test
    public void edgeWaitIsPenchanAndOnlyTwelveOrEightyNineMakeIt() {
        // 12 won on 3: 2 fu for the wait, no ピンフ, no yaku.
        p.pick("1m2m4p5p6p7p8p9p2s3s4s5s5s3m").ji().rihai().yakuhantei();
        assertEquals("", p.ticked());
        p.click("計算");
        p.assertShown("|20符|10符|2符|0符|160符|");
        p.assertShown("役なし");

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
        p.assertShown("|25符|");
        p.assertShown("|2400 点 (800 点 オール)|");
    }

    @Test
    public void fuOfWaitsWinAndConcealedTriplets() {
        // 嵌張 and ツモ 2 each, a concealed 9p triplet 8; 32 rounds up to 40, x4 for 子.
        p.pick("1m3m9p9p9p4s5s6s2p3p4p7m7m2m").agari().ji().rihai().yakuhantei().click("計算");
        p.assertShown("|20符|2符|2符|8符|160符|");
        // 双碰 on ロン: the 9s triplet it makes counts as open, 4.
        p.click("最初の画面").pick("5m5m9s9s2p3p4p6p7p8p3s4s5s9s").ji().rihai().yakuhantei();
        p.click("計算");
        p.assertShown("|20符|10符|0符|4符|160符|");
        // 単騎 on a 連風 pair: 2 + 4; x6 for 親.
        p.click("最初の画面").judge("2m3m4m5p6p7p3s4s5s6s7s8s東東").click("計算");
        p.assertShown("|20符|10符|2符|4符|240符|");
    }

    @Test
    public void calledMeldsOpenTheHand() {
        // 暗槓 of 1m 32, ポン of 5p 2; the ポン makes ロン worth 0.
        p.pick("1m").slot(0).naki(0).pick("5p").slot(3).naki(2).pick("2s3s4s6s7s8s9m9m");
        p.rihai().yakuhantei();
        assertFalse(p.box("リーチ").isEnabled());
        p.click("計算");
        p.assertShown("|20符|0符|2符|34符|360符|");
        p.assertShown("役なし");
        // 明槓 of 東 (連風): 翻牌 2, and one 翻 less for 混一色 and 一気通貫.
        p.click("最初の画面").pick("東").slot(0).naki(1).pick("1m2m3m4m5m6m7m8m9m9m9m");
        p.rihai().yakuhantei();
        assertEquals("翻牌 一気通貫 混一色", p.ticked());
        p.click("計算");
        p.assertShown("|翻牌|2 翻|一気通貫|1 翻|混一色|2 翻|");
        // チー and a two-sided ロン with no other fu: 30, not 20.
        p.click("最初の画面").pick("2p").slot(0).naki(3).pick("6m7m8m3s4s5s5m5m6s7s8s");
        p.ji().rihai().yakuhantei().box("ドラ").performClick();
        p.click("計算");
        p.assertShown("|20符|0符|0符|0符|120符|");
        p.assertShown("|子ロンアガリ 計 4 翻|2000 点|");
    }

    @Test
    public void yakuFromTheShapeOfTheHand() {
        // 北 is a guest wind here: no 翻牌; every group holds a terminal or an honour.
        p.judge("1m1m2m2m3m3m7p8p9p北北北9s9s");
        assertEquals("イーペーコー チャンタイヤオ", p.ticked());
        // Four triplets, one made by ロン: three concealed.
        p.click("計算").click("最初の画面").judge("2m2m2m2p2p2p2s2s2s5m5m8p8p5m");
        assertEquals("タンヤオ トイトイホー 三色同刻 三暗刻", p.ticked());
        // 理牌 on 七対子 after a 三色同順 hand keeps none of its shape.
        p.click("計算").click("最初の画面").pick("1m2m3m1p2p3p1s2s3s5s6s7s9m9m").rihai();
        p.slot(0).judge("1m1m3m3m5p5p7p7p2s2s東東白白");
        assertEquals("七対子", p.ticked());
    }

    @Test
    public void limitsFromTheHanCount() {
        // ピンフ タンヤオ, 30 fu; ドラ raised from 1 to 3, 4, 7, 9 and 11.
        p.pick("2m3m4m3p4p5p6p7p8p4s5s8s8s3s").ji().rihai().yakuhantei();
        p.box("ドラ").performClick();
        int[] raise = {2, 1, 3, 2, 2};
        String[] shown = {"7 翻 満貫|8000 点", "8 翻 跳貫|12000 点", "11 翻 倍満|16000 点",
                "13 翻 ３倍満|24000 点", "15 翻 数え役満|32000 点"};
        for (int i = 0; i < raise.length; i++) {
            for (int k = 0; k < raise[i]; k++) {
                p.rows().get(0).getChildAt(3).performClick();
            }
            p.click("計算");
            p.assertShown("|子ロンアガリ 計 " + shown[i] + "|");
            p.click("前画面");
        }
        // 七対子 is 25 fu: 11 翻 is still 倍満.
        p.click("計算").click("最初の画面").judge("1m1m3m3m5p5p7p7p2s2s東東白白");
        p.box("ドラ").performClick();
        for (int k = 0; k < 6; k++) {
            p.rows().get(0).getChildAt(3).performClick();
        }
        p.click("計算");
        p.assertShown("|親ロンアガリ 計 11 翻 倍満|24000 点|");
    }

    @Test
    public void yakumanPoints() {
        p.pick("1m9m1p9p1s9s東南西北白發中1m").ji().rihai().yakuhantei();
        assertEquals("国士無双", p.ticked());
        p.click("計算");
        assertFalse(p.shown(), p.shown().contains("符"));
        p.assertShown("|国士無双|4 倍満|子ロンアガリ 役満 4 倍満|32000 点|");
        p.click("前画面").rows().get(2).getChildAt(4).performClick();
        p.click("計算");
        p.assertShown("|子ロンアガリ 役満 3 倍満|24000 点|");
        // Four concealed triplets on ツモ, 親.
        p.click("最初の画面").pick("2m2m2m2p2p2p2s2s2s5m5m8p8p5m").agari().rihai().yakuhantei();
        p.click("計算");
        p.assertShown("|四暗刻|4 倍満|親ツモアガリ 役満 4 倍満|48000 点 (16000 点 オール)|");
    }
}

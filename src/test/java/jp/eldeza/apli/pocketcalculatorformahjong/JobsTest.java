/*
 * Tests each job of the app by driving a launched MainActivity through Player. Tile-screen state
 * is read from the pixels of frames drawn into the 800x480 bitmap of Player.Surface. That is why
 * the config shadows SurfaceView, fixes a w800dp-h480dp landscape screen and draws natively. The
 * widget screens are read from the text of the view tree.
 */
package jp.eldeza.apli.pocketcalculatorformahjong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

/** One test for each job of the app, driven from MainActivity as a user drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Player.Surface.class, qualifiers = "w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own launched activity and
     * empty hand.
     */
    private final Player p = new Player();
    private static final int HY = Player.HY, X13 = Player.X13;
    /**
     * Fourteen dashes: hand() writes "-" for each of the 14 slots that matches no palette tile.
     */
    private static final String EMPTY = "--------------";

    @After
    public void close() {
        p.close();
    }

    @Test
    public void tileScreenIsDrawn() throws Exception {
        Bitmap f = p.frame();
        // {x, y, colour}: empty slots 0 and 13, the palette's 1m, 1p, 1s and 東, the fu row,
        // ロン, 場風, 自風, 暗槓, 理牌; 役判定 is not drawn yet.
        int[][] drawn = {{66, 99, 0xFF808080}, {X13 + 6, 99, 0xFF808080},
                {66, 177, 0xFFF6C6C6}, {66, 241, 0xFFC6D8F6}, {66, 305, 0xFFC8EFC8},
                {66, 369, 0xFFFFF2B3}, {66, 31, 0xFF37474F}, {X13 + 6, HY + 16, 0xFF1565C0},
                {X13 + 6, HY + 66, 0xFF4E342E}, {X13 + 6, HY + 106, 0xFF546E7A},
                {486, HY + 66, 0xFF7B1FA2}, {X13 + 6, HY + 186, 0xFF2E7D32},
                {X13 + 100, HY + 190, 0xFF000000}};
        // The message names the point, and hex strings make a wrong colour readable in the
        // failure.
        for (int[] d : drawn) {
            assertEquals(d[0] + "," + d[1], Integer.toHexString(d[2]),
                    Integer.toHexString(f.getPixel(d[0], d[1])));
        }
        assertEquals(0, p.cursor());

        // A palette tap fills the cursor's slot and moves the cursor one slot right, from 0 to 1.
        p.pick("1m");
        assertEquals("1m-------------", p.hand());
        assertEquals(1, p.cursor());
    }

    @Test
    public void handIsEnteredSlotBySlot() throws Exception {
        // Three picks fill slots 0-2 and leave the cursor on 3; tapping empty slot 8 beyond them
        // does not move it.
        p.pick("1m2m3m").slot(8);
        assertEquals(3, p.cursor());
        // Tapping filled slot 1 puts the cursor there; the pick overwrites 2m with 9m and moves
        // the cursor on to 2.
        p.slot(1).pick("9m");
        assertEquals("1m9m3m-----------", p.hand());
        assertEquals(2, p.cursor());
        p.slot(13).pick("東南");
        assertEquals("1m9m3m----------南", p.hand());
        assertEquals(13, p.cursor());
    }

    @Test
    public void settingsToggleAndShowOnResult() throws Exception {
        p.pick("東東東2m3m4m3p4p5p6s7s8s9p9p").rihai();
        assertTrue(p.yakuButton());
        // The ロン/ツモ toggle turns amber for ツモ and hides 役判定 again until the next 理牌.
        p.agari();
        assertEquals(0xFFF9A825, p.pixel(X13 + 6, HY + 16));
        assertFalse(p.yakuButton());
        int ton = p.look(X13, HY + 60, 80, 36);
        p.ba();
        assertNotEquals(ton, p.look(X13, HY + 60, 80, 36));
        p.ba().ba().ba();
        assertEquals(ton, p.look(X13, HY + 60, 80, 36));
        // One 自風 tap makes the result read 子 rather than the 親 seen in tests that leave it alone.
        p.ji().rihai().yakuhantei();
        assertEquals("翻牌 メンゼンツモ", p.ticked());
        p.click("計算");
        p.assertShown("|子ツモアガリ 計 4 翻");
    }

    @Test
    public void meldsFillThreeSlotsAndComeApart() throws Exception {
        p.naki(2);
        assertEquals("牌が未指定です", p.toast());
        // A ポン on slot 0 fills 5m into slots 0-2, puts the cursor on 3 and draws the meld marker
        // in blue over slot 1.
        p.pick("5m").slot(0).naki(2);
        assertEquals("5m5m5m-----------", p.hand());
        assertEquals(3, p.cursor());
        assertEquals(0xFF0277BD, p.pixel(Player.slotX(1) - 15, 87));
        p.pick("8m").slot(3).naki(3);
        assertEquals(3, p.cursor());
        p.pick("2p").slot(3).naki(3);
        assertEquals("5m5m5m2p3p4p--------", p.hand());
        assertEquals(0xFF00796B, p.pixel(Player.slotX(4) - 15, 87));
        p.slot(1).pick("6m");
        assertEquals(0xFF000000, p.pixel(Player.slotX(1) - 15, 87));
        // Five 1s are accepted at entry, because the five-copy check comes with 理牌. The 暗槓 from
        // slot 11 is refused with a toast and leaves the hand as it was.
        p.slot(6).pick("1s1s1s1s1s9s").slot(11).naki(0);
        assertEquals("牌数オーバーです", p.toast());
        assertEquals("5m6m5m2p3p4p1s1s1s1s1s9s--", p.hand());
    }

    @Test
    public void rihaiChecksAndRegroupsTheHand() throws Exception {
        p.pick("1m1m1m1m1m2m3m4m5m6m7m8m9m9m").rihai();
        assertEquals("牌姿に５枚以上同じ牌を使用しています", p.toast());
        // Thirteen unconnected single tiles fail as an invalid arrangement, and 役判定 stays hidden.
        p.slot(0).pick("1m3m5m7m9m1p3p5p7p9p1s3s5s7s").rihai();
        assertEquals("牌姿の並びが不当です", p.toast());
        assertFalse(p.yakuButton());
        int fu = p.look(60, 25, 700, 40);
        p.slot(0).pick("5s6s7s9p9p2m3m4m東東東3p4p5p").rihai();
        // 理牌 puts the pair first, then the groups by suit and honours with 3p4p left open, and
        // keeps the winning 5p in slot 13.
        assertEquals("9p9p2m3m4m3p4p5s6s7s東東東5p", p.hand());
        assertTrue(p.yakuButton());
        assertNotEquals(fu, p.look(60, 25, 700, 40));
    }

    @Test
    public void yakuScreenPagesSwitchesAndCounts() throws Exception {
        // Pages hold five yaku rows; box() pages forward until it finds its row, so these lookups
        // can leave a later page shown.
        p.judge("2m3m4m3p4p5p6p7p8p4s5s8s8s3s");
        assertEquals(5, p.rows().size());
        assertFalse(p.button("前の役へ").isEnabled());
        assertTrue(p.box("リーチ").isEnabled());
        assertFalse(p.box("リンシャンカイホー").isEnabled());
        assertTrue(p.box("チャンカン").isEnabled());
        assertFalse(p.box("ハイテイツモ").isEnabled());
        assertTrue(p.box("ハイテイフリコミ").isEnabled());
        p.click("次の役へ").click("次の役へ").click("次の役へ").click("次の役へ");
        assertEquals("純チャンタイヤオ", Player.name(p.rows().get(0)));
        assertEquals(2, p.rows().size());
        assertFalse(p.button("次の役へ").isEnabled());
        p.click("前の役へ");
        assertEquals("三槓子", Player.name(p.rows().get(0)));

        p.click("基 本 役");
        assertEquals("天和", Player.name(p.rows().get(0)));
        assertFalse(p.box("天和").isEnabled());
        p.click("次の役へ").click("次の役へ");
        assertEquals("四槓子", Player.name(p.rows().get(0)));
        assertEquals(2, p.rows().size());
        p.click("役   満");

        // On the ドラ row, child 3 is ↑ and child 4 is ↓. One ↑ gives 02, three ↓ stop at 00, and a
        // hundred ↑ stop at 99.
        p.rows().get(0).getChildAt(3).performClick();
        p.assertShown("|ドラ|02翻|");
        for (int i = 0; i < 3; i++) {
            p.rows().get(0).getChildAt(4).performClick();
        }
        p.assertShown("|ドラ|00翻|");
        for (int i = 0; i < 100; i++) {
            p.rows().get(0).getChildAt(3).performClick();
        }
        p.assertShown("|ドラ|99翻|");
        p.box("ドラ").performClick();
        assertTrue(p.box("ドラ").isChecked());
        p.click("計算");
        p.assertShown("|タンヤオ|1 翻|ドラ|99 翻|");
    }

    @Test
    public void resultShowsTilesFuYakuAndPoints() throws Exception {
        p.pick("2m3m4m3p4p5p6p7p8p4s5s8s8s3s").ji().rihai().yakuhantei();
        p.box("ドラ").performClick();
        p.click("計算");
        int tiles = 0;
        // Counts the images that are not buttons: the 14 tiles of the hand and five more.
        for (View v : p.views()) {
            tiles += v instanceof ImageView && !(v instanceof Button) ? 1 : 0;
        }
        assertEquals(14 + 5, tiles);
        // 20 + 10 is 30 fu, shown ×4 for 子 as 120; with 5 翻, 場ゾロ included, 120 × 2^5 = 3840,
        // rounded up to 3900.
        p.assertShown("|20符|10符|0符|0符|120符|場ゾロ|2 翻|ピンフ|1 翻|タンヤオ|1 翻|ドラ|1 翻|"
                + "子ロンアガリ 計 5 翻|3900 点|");
    }

    @Test
    public void resultButtonsGoBackOrEnd() throws Exception {
        // The ツモ toggle with the untouched 自風 gives 親ツモ, and the 3900 is split as 1300 from each
        // of the other three.
        p.pick("2m3m4m3p4p5p6p7p8p4s5s8s8s3s").agari().rihai().yakuhantei().click("計算");
        p.assertShown("|親ツモアガリ 計 5 翻|3900 点 (1300 点 オール)|");
        p.click("前画面").click("計算");
        p.assertShown("|親ツモアガリ 計 5 翻|");
        // 最初の画面 puts the same MainView back with an empty hand and the toggle reset to ロン.
        p.click("最初の画面");
        assertSame(p.view, p.content().getChildAt(0));
        assertEquals(EMPTY, p.hand());
        assertEquals(0xFF1565C0, p.pixel(X13 + 6, HY + 16));
        p.judge("2m3m4m3p4p5p6p7p8p4s5s8s8s3s").click("計算");
        p.assertShown("|親ロンアガリ 計 4 翻");
        p.click("終了する");
        assertTrue(p.activity.isFinishing());
    }

    @Test
    public void optionsMenuShowsTheWebPages() {
        Menu menu = new RoboMenu(p.activity);
        assertTrue(p.activity.onCreateOptionsMenu(menu) && p.activity.onPrepareOptionsMenu(menu));
        assertEquals(2, menu.size());
        assertEquals("プライバシーポリシー", menu.getItem(0).getTitle());
        String[] urls = {"http://203.0.113.10/android_appli/ex/privacy_policy.html",
                "http://apps.example/top_android/top.html"};
        // Each menu item loads its page into the activity's webview.
        for (int i = 0; i < 2; i++) {
            assertTrue(shadowOf(p.activity).clickMenuItem(menu.getItem(i).getItemId()));
            WebView web = p.activity.findViewById(R.id.webview);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
        }
    }
}

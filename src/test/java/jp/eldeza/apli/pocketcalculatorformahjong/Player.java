package jp.eldeza.apli.pocketcalculatorformahjong;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives MainActivity as a user does: taps on the tile screen at the places MainThread computes
 * from the drawables (tiles 40x54, cursor 12 high, ron/tsumo 50 high), clicks on the widget
 * screens, and reads what is shown.
 */
public class Player {
    static final String HONOURS = "東南西北白發中";
    /** Slot 13's left edge and the hand row's bottom edge. */
    static final int X13 = 612, HY = 147;

    final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity activity = controller.get();
    final MainView view = (MainView) content().getChildAt(0);

    ViewGroup content() {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    void close() {
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    // ----- the tile screen -----

    Player tap(int x, int y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper();
        return this;
    }

    static int slotX(int i) {
        return i == 13 ? X13 : 60 + 42 * i;
    }

    /** Taps hand slot i. */
    Player slot(int i) {
        return tap(slotX(i) + 20, 120);
    }

    static int unique(String tile) {
        int n = HONOURS.indexOf(tile);
        return n >= 0 ? 27 + n : "mps".indexOf(tile.charAt(1)) * 9 + tile.charAt(0) - '1';
    }

    static int paletteX(int u) {
        return 60 + 42 * (u < 27 ? u % 9 : u - 27);
    }

    static int paletteY(int u) {
        return 64 * (u < 27 ? 2 + u / 9 : 5) + 43;
    }

    /** Taps palette tiles, e.g. "1m2m東" (m 萬子, p 筒子, s 索子). */
    Player pick(String tiles) {
        for (int i = 0; i < tiles.length(); ) {
            int len = HONOURS.indexOf(tiles.charAt(i)) >= 0 ? 1 : 2;
            int u = unique(tiles.substring(i, i + len));
            tap(paletteX(u) + 20, paletteY(u) + 27);
            i += len;
        }
        return this;
    }

    Player agari() { return tap(X13 + 10, HY + 20); }
    Player ba() { return tap(X13 + 10, HY + 70); }
    Player ji() { return tap(X13 + 10, HY + 110); }
    Player rihai() { return tap(X13 + 10, HY + 190); }
    Player yakuhantei() { return tap(X13 + 100, HY + 190); }
    /** The meld buttons: 0 暗槓, 1 明槓, 2 ポン, 3 チー. */
    Player naki(int k) { return tap(490, HY + 70 + 40 * k); }

    /** Enters a hand from slot 0, settles it and opens the yaku screen. */
    Player judge(String tiles) {
        return pick(tiles).rihai().yakuhantei();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ----- the drawn frame -----

    /** Stands in for the device's surface: the holder locks a Canvas on a Bitmap on request. */
    @Implements(SurfaceView.class)
    public static class Surface extends ShadowSurfaceView {
        private final Holder holder = new Holder();

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
        private final Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        private boolean wanted;

        @Override
        public synchronized Canvas lockCanvas() {
            return wanted ? new Canvas(bitmap) : null;
        }

        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            wanted = false;
            notifyAll();
        }

        synchronized Bitmap frame() throws InterruptedException {
            wanted = true;
            for (int i = 0; wanted && i < 100; i++) {
                wait(100);
            }
            assertTrue("the thread drew no frame", !wanted);
            return bitmap;
        }
    }

    /** A frame drawn by MainThread after every tap so far. */
    Bitmap frame() throws InterruptedException {
        return ((Holder) ((Surface) Shadow.extract(view)).getHolder()).frame();
    }

    /** Whether two 40x48 regions, below a meld marker's overlap, hold the same pixels. */
    static boolean same(Bitmap f, int x1, int y1, int x2, int y2) {
        for (int y = 5; y < 53; y++) {
            for (int x = 0; x < 40; x++) {
                if (f.getPixel(x1 + x, y1 + y) != f.getPixel(x2 + x, y2 + y)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The hand as drawn, read by matching each slot with the palette; "-" is an empty slot. */
    String hand() throws InterruptedException {
        Bitmap f = frame();
        StringBuilder hand = new StringBuilder();
        for (int i = 0; i < 14; i++) {
            String tile = "-";
            for (int u = 0; u < 34; u++) {
                if (same(f, slotX(i), 93, paletteX(u), paletteY(u))) {
                    tile = u < 27 ? (u % 9 + 1) + "" + "mps".charAt(u / 9) : HONOURS.charAt(u - 27) + "";
                }
            }
            hand.append(tile);
        }
        return hand.toString();
    }

    /** A digest of the pixels of a w x h area of a new frame. */
    int look(int x, int y, int w, int h) throws InterruptedException {
        int[] pixels = new int[w * h];
        frame().getPixels(pixels, 0, w, x, y, w, h);
        return java.util.Arrays.hashCode(pixels);
    }

    /** The colour at a point of a new frame. */
    int pixel(int x, int y) throws InterruptedException {
        return frame().getPixel(x, y);
    }

    /** Whether the 役判定 button is drawn, beside 理牌. */
    boolean yakuButton() throws InterruptedException {
        return pixel(X13 + 100, HY + 190) == 0xFFC62828;
    }

    /** The slot with the cursor under it. */
    int cursor() throws InterruptedException {
        Bitmap f = frame();
        for (int i = 0; i < 14; i++) {
            if (f.getPixel(slotX(i) + 20, HY + 8) == 0xFFFFEB3B) {
                return i;
            }
        }
        return -1;
    }

    // ----- the widget screens -----

    static void views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Every view on the screen shown. */
    List<View> views() {
        List<View> all = new ArrayList<>();
        views(content(), all);
        return all;
    }

    /** Every text on the screen, full-width spaces trimmed, joined by "|". */
    String shown() {
        List<View> all = views();
        StringBuilder s = new StringBuilder();
        for (View v : all) {
            if (v instanceof TextView && !(v instanceof CheckBox)) {
                String t = ((TextView) v).getText().toString().replace('\u3000', ' ').trim();
                if (!t.isEmpty()) {
                    s.append('|').append(t);
                }
            }
        }
        return s.append('|').toString();
    }

    void assertShown(String part) {
        assertTrue(shown(), shown().contains(part));
    }

    /** The button or text on the screen that reads text, full-width spaces read as spaces. */
    TextView button(String text) {
        List<View> all = views();
        for (View v : all) {
            if (v instanceof TextView && !(v instanceof CheckBox) && ((TextView) v).getText()
                    .toString().replace('\u3000', ' ').contains(text)) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no button " + text + " in " + shown());
    }

    Player click(String text) {
        button(text).performClick();
        return this;
    }

    /** The yaku rows of the page shown: check box, name, 翻 or 倍満, ↑, ↓. */
    List<TableRow> rows() {
        List<View> all = views();
        List<TableRow> rows = new ArrayList<>();
        for (View v : all) {
            if (v instanceof TableRow && ((TableRow) v).getChildAt(0) instanceof CheckBox) {
                rows.add((TableRow) v);
            }
        }
        return rows;
    }

    static String name(TableRow row) {
        return ((TextView) row.getChildAt(1)).getText().toString().replace('\u3000', ' ').trim();
    }

    /** The row of a yaku, paging forward to it. */
    TableRow row(String yaku) {
        while (true) {
            for (TableRow row : rows()) {
                if (name(row).equals(yaku)) {
                    return row;
                }
            }
            if (!nextPage()) {
                throw new AssertionError("no row " + yaku);
            }
        }
    }

    CheckBox box(String yaku) {
        return (CheckBox) row(yaku).getChildAt(0);
    }

    /** The ticked rows of this list, paging from the page shown to the last. */
    String ticked() {
        StringBuilder s = new StringBuilder();
        while (true) {
            for (TableRow row : rows()) {
                if (((CheckBox) row.getChildAt(0)).isChecked()) {
                    s.append(name(row)).append(' ');
                }
            }
            if (!nextPage()) {
                return s.toString().trim();
            }
        }
    }

    /** Clicks 次の役へ where it is enabled; false on the last page. */
    boolean nextPage() {
        TextView next = button("次の役へ");
        if (next.isEnabled()) {
            next.performClick();
        }
        return next.isEnabled();
    }
}

/*
 * Drives a mahjong score calculator: a drawing loop paints a 14-slot hand editor with a tile
 * palette and setting buttons, and touch handling edits the hand, marks called groups and runs a
 * judgement. The judgement checks the hand, splits it into groups through kaiseki and
 * DspHai.rihai, and adds up fu parts and shape counters from the first decomposition. hanteiYaku
 * then marks yakuman and yaku, and fukeisan rounds the fu. After a successful judgement the yaku
 * button opens a paged view list for adjusting ticks and values, and its calculate button builds
 * the result screen from calcTokuten, calcYakuman and calcMangan. All steps share instance fields,
 * so they must run in that order, and any change to the hand or settings clears yakuhanteiFlg so
 * stale results cannot be shown; mainProc draws under a lock on holder, while onTouchEvent and the
 * view listeners take no lock.
 */
package jp.eldeza.apli.pocketcalculatorformahjong;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;

/*
 * 描画と点数計算を行うメインスレッド
 */
public class MainThread extends Thread {

	/**  牌の横の間隔  */
	private static final int SIZE_W = 2;
	/**  牌の縦の間隔  */
	private static final int SIZE_H = 10;
	/**  牌表示の横開始位置  */
	private static final int SIZE_TOPX = 60;
	/**  牌表示の縦開始位置  */
	private static final int SIZE_TOPY = 15;
	private static final int MAX_LIST_Y = 7;

	// -----start----- 牌種別
	private static final int WC = -2;
	/**
	 * Type code for slots that hold no real tile: haiType 34, the blank placeholder, and 35..38,
	 * the call marker images. The hand checks treat any slot whose tile has this type as not yet
	 * filled.
	 */
	private static final int FP = -1;
	// -----end----- 牌種別

	// -----start----- 和了種別
	private static final int AGARI_RON = 0;
	/**
	 * swt_agari holds one of these two values; each tap on the win-method image flips it, and the
	 * fu and yaku rules branch on it.
	 */
	private static final int AGARI_TSUMO = 1;
	// -----end----- 和了種別

	// -----start----- 自風
	private static final int JI_TON = 0;
	/**
	 * Seat wind values 0..3 cycle in this order on each tap. chkHaiKind compares them with a wind
	 * tile's number minus one, and JI_TON also marks the dealer throughout the scoring.
	 */
	private static final int JI_NAN = 1;
	private static final int JI_SYA = 2;
	private static final int JI_PEI = 3;
	// -----end----- 自風

	// -----start----- 場風
	private static final int BA_TON = 0;
	/**
	 * Round wind values 0..3 also cycle on tap and are matched against a wind tile's number minus
	 * one in chkHaiKind.
	 */
	private static final int BA_NAN = 1;
	private static final int BA_SYA = 2;
	private static final int BA_PEI = 3;
	// -----end----- 場風

	// -----start----- 牌種別
	private static final int HAIKIND_TANYAO = 0;
	/**
	 * Kinds returned by chkHaiKind, on which the fu and counter updates in the judgement switch.
	 * Kind 0 also covers any tile type that is neither a suit, a wind nor a dragon.
	 */
	private static final int HAIKIND_1_9 = 1;
	private static final int HAIKIND_OTAKAZE = 2;
	private static final int HAIKIND_FANPAI = 3;
	private static final int HAIKIND_RENFUU = 4;
	private static final int HAIKIND_SANGEN = 5;
	// -----end----- 牌種別

	// -----start----- 得点種別
	private static final int BAIMAN3 = 3;
	private static final int BAIMAN = 2;
	private static final int YAKUMAN = 4;
	/**
	 * Not a calcMangan key: clearYakuData writes this value back into every wkYakumanBaiman entry,
	 * so each yakuman counts as 4 multiples until the user changes it.
	 */
	private static final int YAKUMAN_BAIMAN = 4;
	private static final int MANGAN = 0;
	private static final int HANEMAN = 1;
	// -----end----- 得点種別

	// -----start----- 画面種別
	// 牌姿設定画面
	private static final int SCRN_TEHAISETTEI = 0;
	// 役選択画面
	private static final int SCRN_YAKUSENTAKU = 1;
	// 計算結果画面
	private static final int SCRN_KEISANKEKKA = 2;
	// -----end----- 画面種別

	// -----start----- 待ち種別
	private static final int MACHI_MITEI = -1;
	// 単騎
	private static final int MACHI_TANKI = 0;
	// 両面
	private static final int MACHI_RYANMEN = 1;
	// 辺張
	private static final int MACHI_PENTYAN = 2;
	// 双碰
	private static final int MACHI_SYANPON = 3;
	// 嵌張
	private static final int MACHI_KANTYAN = 4;
	// -----end----- 待ち種別

	/** 鳴きボタンの間隔 */
	private static final int BTN_NAKI_H = 40;

	/** １ページ当たりの役の表示行数 */
	private static final int PAGE_ROW_MAX = 5;

	/** Surface Holder */
	private SurfaceHolder holder = null;

	/** Activity */
	private Activity context = null;

	/** スクリーンの幅 */
	private int SCREEN_WIDTH = 0;

	/** スクリーンの高さ */
	private int SCREEN_HEIGHT = 0;

	/** ループフラグ */
	private volatile boolean loopFlg = true;

	/** Haiの配列 */
	private Hai haiType[] = {
			new Hai(0, 0, 1),
			new Hai(1, 0, 2),
			new Hai(2, 0, 3),
			new Hai(3, 0, 4),
			new Hai(4, 0, 5),
			new Hai(5, 0, 6),
			new Hai(6, 0, 7),
			new Hai(7, 0, 8),
			new Hai(8, 0, 9),
			new Hai(9, 1, 1),
			new Hai(10, 1, 2),
			new Hai(11, 1, 3),
			new Hai(12, 1, 4),
			new Hai(13, 1, 5),
			new Hai(14, 1, 6),
			new Hai(15, 1, 7),
			new Hai(16, 1, 8),
			new Hai(17, 1, 9),
			new Hai(18, 2, 1),
			new Hai(19, 2, 2),
			new Hai(20, 2, 3),
			new Hai(21, 2, 4),
			new Hai(22, 2, 5),
			new Hai(23, 2, 6),
			new Hai(24, 2, 7),
			new Hai(25, 2, 8),
			new Hai(26, 2, 9),
			new Hai(27, 3, 1),
			new Hai(28, 3, 2),
			new Hai(29, 3, 3),
			new Hai(30, 3, 4),
			new Hai(31, 4, 1),
			new Hai(32, 4, 2),
			new Hai(33, 4, 3),
			// 未指定牌
			new Hai(34, FP, 0),
			// 鳴き表示用
			new Hai(35, FP, 1),
			new Hai(36, FP, 2),
			new Hai(37, FP, 3),
			new Hai(38, FP, 4) };

	/** 表示されているDspHaiのコレクション */
	private ArrayList<DspHai> dspHais = null;

	/** 選択カーソル（三角） */
	private Bitmap sankaku = null;

	/** 暗槓イメージ */
	private Bitmap btnankan = null;

	/** 明槓イメージ */
	private Bitmap btnminkan = null;

	/** ポンイメージ */
	private Bitmap btnpon = null;

	/** チーイメージ */
	private Bitmap btnchion = null;

	/** 理牌ボタンイメージ */
	private Bitmap btnrihai = null;

	/** 自摸和了イメージ */
	private Bitmap agaritsumo = null;

	/** ロン和了イメージ */
	private Bitmap agariron = null;

	/** 符表示イメージ１ */
	private Bitmap hu1 = null;

	/** 符表示イメージ２ */
	private Bitmap hu2 = null;

	/** 符表示イメージ３ */
	private Bitmap hu3 = null;

	/** 符表示イメージ４ */
	private Bitmap hu4 = null;

	/** 符表示イメージ５ */
	private Bitmap hu5 = null;

	/** 場東 */
	private Bitmap baton = null;

	/** 場南 */
	private Bitmap banan = null;

	/** 場西 */
	private Bitmap basya = null;

	/** 場北 */
	private Bitmap bape = null;

	/** 東 */
	private Bitmap keton = null;

	/** 南 */
	private Bitmap kenan = null;

	/** 西 */
	private Bitmap kesya = null;

	/** 北 */
	private Bitmap kepe = null;

	/** 役判定ボタンイメージ */
	private Bitmap btnyaku = null;

	/** 表示中の画面 */
	private int scrn = 0;

	/** 選択牌 */
	private int sentakuhai = 0;

	/** アガリ状態 */
	private int swt_agari = 0;

	/** 場風状態 */
	private int swt_ba = 0;

	/** 自風状態 */
	private int swt_ji = 0;

	/** 符１ */
	private int iFu1 = 0;

	/** 符２ */
	private int iFu2 = 0;

	/** 符３ */
	private int iFu3 = 0;

	/** 符４ */
	private int iFu4 = 0;

	/** 符５ */
	private int iFu5 = 0;

	/** 符５（表示用） */
	private int iFu5Dsp = 0;

	/** 型判定コレクション */
	private ArrayList<Hashtable<String, ArrayList<Hai>>> siwakes = null;

	/** 待ち種別 */
	private int machiKind = MACHI_MITEI;

	/** 待ち種別（両面に変更する前の値） */
	private int bfMachiKind = MACHI_MITEI;

	/** 暗刻構成数 */
	private int koutsuCnt = 0;

	/** 順子構成数 */
	private int jyuntsuCnt = 0;

	/** チー構成数 */
	private int chiCnt = 0;

	/** ポン構成数 */
	private int ponCnt = 0;

	/** 明槓構成数 */
	private int minkanCnt = 0;

	/** 暗槓構成数 */
	private int ankanCnt = 0;

	/** オタ風の枚数 */
	private int otaCnt = 0;

	/** 役風牌の枚数 */
	private int fanCnt = 0;

	/** 連風牌の枚数 */
	private int renfuuCnt = 0;

	/** 三元牌の枚数 */
	private int sangenCnt = 0;

	/** １・９牌の枚数 */
	private int num19Cnt = 0;

	/** 萬子使用 */
	private int typeManzu = 0;

	/** 索子使用 */
	private int typeSouzu = 0;

	/** 筒子使用 */
	private int typePinzu = 0;

	/** １・９牌及び字牌の枚数 */
	private int type19jihai = 0;

	/** 役判定ＦＬＧ */
	private boolean yakuhanteiFlg = false;

	/** 役ごとの翻数（作業用） */
	private int[] wkYakuFan = null;

	/** ルートオブジェクト */
	private LinearLayout rootlayout = null;

	/** table layout title */
	private TableLayout titlelayout = null;

	/** table layout */
	private TableLayout yakulayout = null;

	/** 画面上部位置の表示要素Index */
	private int yakuTopPos = 0;

	/** 役満フラグ */
	private boolean yakumanFlg = false;

	/** 役満フラグ(表示制御用) */
	private boolean yakumanListFlg = false;

	/** 七対子フラグ */
	private boolean chitoitsuFlg = false;

	/** 国士無双フラグ */
	private boolean kokushiFlg = false;

	/** 一通フラグ */
	private boolean IttsuFlg = false;

	/** 一盃口カウント（2の場合に二盃口） */
	private int IpekoCnt = 0;

	/** 同順フラグ */
	private boolean DoujyunFlg = false;

	/** 同刻フラグ */
	private boolean DoukokuFlg = false;

	/** 緑一色フラグ */
	private boolean RyuisoFlg = false;

	/** 九蓮宝燈フラグ */
	private boolean TyuurenFlg = false;

	/** 雀頭種別のコード */
	private int atama = 0;

	/** 役一覧表示コレクション */
	private ArrayList<TextView> YakuNames = null;

	/** 役満一覧表示コレクション */
	private ArrayList<TextView> YakumanNames = null;

	/** 判定後の役名称 */
	private ArrayList<String> HanteigoNames = null;

	/** 判定後の翻数・倍満数 */
	private ArrayList<Integer> HanteigoFans = null;

	/** 合計翻数 */
	private int fan = 0;

	/** 計算後の親点数 */
	private int oyaTen = 0;

	/** 計算後の子点数 */
	private int koTen = 0;

	/** 計算後の合計点 */
	private int goukeiTen = 0;

	/** 満貫表示用文字列 */
	private String strMangan = null;

	/** 役ありフラグ */
	private boolean yakuariFlg = false;

	/** 役・役満一覧の表示件数 */
	private int yakuMax = 0;

	// Toast表示制御用変数（メインスレッドへの伝達事項）
	private String tstMsg = null;
	/**
	 * The posted Runnable reads tstMsg and toastTime when it runs, not when it is posted, so what
	 * it shows is whatever the latest call stored.
	 */
	private int toastTime = 0;
	/**
	 * Built on the first dspTopLayout call around the view passed then; later calls reuse it and
	 * ignore their argument.
	 */
	LinearLayout topLayout = null;
	/**
	 * showToastMessage posts to this handler, so the Toast is created on the handler's thread
	 * rather than on this drawing thread.
	 */
	Handler handler;

	/** 役名配列 */
	private static final String[] YakuName = {
			"ドラ",
			"リーチ",
			"(リーチ)一発",
			"ダブルリーチ",
			"リンシャンカイホー",
			"チャンカン",
			"ハイテイツモ",
			"ハイテイフリコミ",
			"翻牌",
			"メンゼンツモ",
			"ピンフ",
			"タンヤオ",
			"イーペーコー",
			"トイトイホー",
			"チャンタイヤオ",
			"三色同順",
			"一気通貫",
			"三色同刻",
			"混老頭",
			"三暗刻",
			"三槓子",
			"小三元",
			"七対子",
			"リャンペーコー",
			"混一色",
			"純チャンタイヤオ",
			"清一色" };

	/** 役ごとの翻数 */
	private static final int[] YakuFan = {
			1,
			1,
			1,
			2,
			1,
			1,
			1,
			1,
			0,
			1,
			1,
			1,
			1,
			2,
			2,
			2,
			2,
			2,
			2,
			2,
			2,
			2,
			2,
			3,
			3,
			3,
			6 };

	/**
	 * All-false template for the 27 yaku, index for index with YakuName and YakuFan. It is copied
	 * into wkYakuUse at each judgement and by clearYakuData, so every yaku starts unticked;
	 * indices 0..7 are the situational yaku gated by wkYakuEnabled.
	 */
	private static final boolean[] YakuUse = {
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false };

	/** 役満名配列 */
	private static final String[] YakumanName = {
			"天和",
			"地和",
			"国士無双",
			"四暗刻",
			"大三元",
			"大四喜",
			"小四喜",
			"字一色",
			"清老頭",
			"緑一色",
			"四槓子",
			"九連宝燈" };

	/** 役満の倍満数(デフォルト：４倍満) */
	private static int[] wkYakumanBaiman = {
			4,
			4,
			4,
			4,
			4,
			4,
			4,
			4,
			4,
			4,
			4,
			4 };

	/** 役満利用配列 */
	private static final boolean[] YakumanUse = {
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false };

	/** 和了り役の選択状態 */
	private boolean[] wkYakuUse = null;

	/** 和了り役の選択可否 */
	private boolean[] wkYakuEnabled = null;

	/** 役満の選択状態 */
	private boolean[] wkYakumanUse = null;

	/** 役満の選択可否 */
	private boolean[] wkYakumanEnabled = null;

	/**
	 * コンストラクタ
	 * @param holder
	 * @param context
	 * @param handler
	 */
	public MainThread(SurfaceHolder holder, Activity context, Handler handler) {
		// コンテキスト初期化
		this.holder = holder;
		// The Activity supplies resources and system services, builds every view of the yaku and
		// result screens, and has its content view swapped by them.
		this.context = context;

		// handlerの初期化
		this.handler = handler;

		// The display size only sets the black rectangle mainProc paints over the whole canvas
		// each frame.
		Display disp = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		SCREEN_WIDTH = disp.getWidth();

		SCREEN_HEIGHT = disp.getHeight();

		// 画像をBitmapに読み込み
		Resources r = this.context.getResources();

		// Images load in the same order as haiType, so haiType[i] shows tile i. Index 34 is the
		// blank drawn in unset slots, and 35..38 are the markers drawn over the middle tile of an
		// ankan, minkan, pon or chi group.
		haiType[0].setImage(BitmapFactory.decodeResource(r, R.drawable.h0));
		haiType[1].setImage(BitmapFactory.decodeResource(r, R.drawable.h1));
		haiType[2].setImage(BitmapFactory.decodeResource(r, R.drawable.h2));
		haiType[3].setImage(BitmapFactory.decodeResource(r, R.drawable.h3));
		haiType[4].setImage(BitmapFactory.decodeResource(r, R.drawable.h4));
		haiType[5].setImage(BitmapFactory.decodeResource(r, R.drawable.h5));
		haiType[6].setImage(BitmapFactory.decodeResource(r, R.drawable.h6));
		haiType[7].setImage(BitmapFactory.decodeResource(r, R.drawable.h7));
		haiType[8].setImage(BitmapFactory.decodeResource(r, R.drawable.h8));
		haiType[9].setImage(BitmapFactory.decodeResource(r, R.drawable.h9));
		haiType[10].setImage(BitmapFactory.decodeResource(r, R.drawable.h10));
		haiType[11].setImage(BitmapFactory.decodeResource(r, R.drawable.h11));
		haiType[12].setImage(BitmapFactory.decodeResource(r, R.drawable.h12));
		haiType[13].setImage(BitmapFactory.decodeResource(r, R.drawable.h13));
		haiType[14].setImage(BitmapFactory.decodeResource(r, R.drawable.h14));
		haiType[15].setImage(BitmapFactory.decodeResource(r, R.drawable.h15));
		haiType[16].setImage(BitmapFactory.decodeResource(r, R.drawable.h16));
		haiType[17].setImage(BitmapFactory.decodeResource(r, R.drawable.h17));
		haiType[18].setImage(BitmapFactory.decodeResource(r, R.drawable.h18));
		haiType[19].setImage(BitmapFactory.decodeResource(r, R.drawable.h19));
		haiType[20].setImage(BitmapFactory.decodeResource(r, R.drawable.h20));
		haiType[21].setImage(BitmapFactory.decodeResource(r, R.drawable.h21));
		haiType[22].setImage(BitmapFactory.decodeResource(r, R.drawable.h22));
		haiType[23].setImage(BitmapFactory.decodeResource(r, R.drawable.h23));
		haiType[24].setImage(BitmapFactory.decodeResource(r, R.drawable.h24));
		haiType[25].setImage(BitmapFactory.decodeResource(r, R.drawable.h25));
		haiType[26].setImage(BitmapFactory.decodeResource(r, R.drawable.h26));
		haiType[27].setImage(BitmapFactory.decodeResource(r, R.drawable.h27));
		haiType[28].setImage(BitmapFactory.decodeResource(r, R.drawable.h28));
		haiType[29].setImage(BitmapFactory.decodeResource(r, R.drawable.h29));
		haiType[30].setImage(BitmapFactory.decodeResource(r, R.drawable.h30));
		haiType[31].setImage(BitmapFactory.decodeResource(r, R.drawable.h31));
		haiType[32].setImage(BitmapFactory.decodeResource(r, R.drawable.h32));
		haiType[33].setImage(BitmapFactory.decodeResource(r, R.drawable.h33));
		haiType[34].setImage(BitmapFactory.decodeResource(r, R.drawable.h99));
		haiType[35].setImage(BitmapFactory.decodeResource(r, R.drawable.h98));
		haiType[36].setImage(BitmapFactory.decodeResource(r, R.drawable.h97));
		haiType[37].setImage(BitmapFactory.decodeResource(r, R.drawable.h96));
		haiType[38].setImage(BitmapFactory.decodeResource(r, R.drawable.h95));

		// The cursor height is part of every row's y position in the layout loops below, so it
		// must be decoded before the slots are created.
		sankaku = BitmapFactory.decodeResource(r, R.drawable.sankaku);

		// Call button images; mainProc draws them one BTN_NAKI_H apart in a column at the x of
		// hand slot 10, and onTouchEvent tests the same rectangles.
		btnankan = BitmapFactory.decodeResource(r, R.drawable.btnankan);

		btnminkan = BitmapFactory.decodeResource(r, R.drawable.btnminkan);

		btnchion = BitmapFactory.decodeResource(r, R.drawable.btnchion);

		btnpon = BitmapFactory.decodeResource(r, R.drawable.btnpon);

		btnrihai = BitmapFactory.decodeResource(r, R.drawable.btnrihai);

		// Labels for the four fu parts and the total, drawn in a row at the top of the editor and
		// again on the result screen.
		hu1 = BitmapFactory.decodeResource(r, R.drawable.hu1);

		hu2 = BitmapFactory.decodeResource(r, R.drawable.hu2);

		hu3 = BitmapFactory.decodeResource(r, R.drawable.hu3);

		hu4 = BitmapFactory.decodeResource(r, R.drawable.hu4);

		hu5 = BitmapFactory.decodeResource(r, R.drawable.hu5);

		// Round wind labels are drawn 60 px below the lower edge (getHY) of slot 13, and
		// keton..kepe, the seat wind labels, 100 px below it; the touch bands use the same
		// offsets.
		baton = BitmapFactory.decodeResource(r, R.drawable.baton);

		banan = BitmapFactory.decodeResource(r, R.drawable.banan);

		basya = BitmapFactory.decodeResource(r, R.drawable.basya);

		bape = BitmapFactory.decodeResource(r, R.drawable.bape);

		keton = BitmapFactory.decodeResource(r, R.drawable.keton);

		kenan = BitmapFactory.decodeResource(r, R.drawable.kenan);

		kesya = BitmapFactory.decodeResource(r, R.drawable.kesya);

		kepe = BitmapFactory.decodeResource(r, R.drawable.kepe);

		// Only agariron's height enters the layout, both for drawing and for hit tests, whichever
		// of the two images is showing.
		agaritsumo = BitmapFactory.decodeResource(r, R.drawable.agaritsumo);

		agariron = BitmapFactory.decodeResource(r, R.drawable.agariron);

		// Button that opens the yaku screen, drawn to the right of the sort button only while
		// yakuhanteiFlg is true.
		btnyaku = BitmapFactory.decodeResource(r, R.drawable.btnyaku);

		// 表示されているDspHaiのコレクションを初期化
		dspHais = new ArrayList<DspHai>();

		// 選択牌を初期化
		sentakuhai = 0;

		// 手牌１～１３
		for (int i = 0; i < 13; i++) {
			// Slots 0..12 form the hand row at x = i·(tile width + SIZE_W) + SIZE_TOPX. With 40-px
			// tiles, slot 3 starts at 3·42 + 60 = 186. FUNC_SELECT marks a hand slot for the touch
			// handler. Slot 13, added next, sits one step further right plus 6 px to set the
			// winning tile apart. Many hit tests and draws are anchored on slot 13.
			dspHais.add(new DspHai(haiType[34],
					(SIZE_W + haiType[34].getImage().getWidth()) * i + SIZE_TOPX,
					haiType[34].getImage().getHeight()
							+ SIZE_H
							+ SIZE_TOPY
							+ (sankaku.getHeight() + SIZE_W),
					DspHai.FUNC_SELECT));
		}

		// 手牌１４(和了牌)
		dspHais.add(new DspHai(
				haiType[34],
				13
						* (SIZE_W
								+ haiType[34].getImage()
										.getWidth())
						+ (SIZE_TOPX + 6),
				SIZE_H
						+ haiType[34].getImage().getHeight()
						+ SIZE_TOPY
						+ (sankaku.getHeight() + SIZE_W),
				DspHai.FUNC_SELECT));

		// 選択用牌（萬子）１～９
		for (int i = 0; i < 9; i++) {
			// Palette slots follow from index 14: four rows of 9, 9, 9 and 7 tiles (14..47) with
			// FUNC_INPUT. Row k (2..5) sits at (SIZE_H + tile height)·k + SIZE_TOPY + 2·(cursor
			// height + SIZE_W).
			dspHais.add(new DspHai(
					haiType[i],
					(SIZE_W + haiType[i].getImage().getWidth()) * i
							+ SIZE_TOPX,
					(SIZE_H + haiType[i].getImage()
							.getHeight())
							* 2
							+ SIZE_TOPY
							+ (sankaku.getHeight() + SIZE_W)
							* 2,
					DspHai.FUNC_INPUT));

		}

		// 選択用牌（筒子）１～９
		for (int i = 0; i < 9; i++) {
			// Palette row 3: haiType 9..17 in list slots 23..31.
			dspHais.add(new DspHai(
					haiType[9 + i],
					(SIZE_W + haiType[9 + i].getImage().getWidth()) * i
							+ SIZE_TOPX,
					(SIZE_H + haiType[9 + i].getImage()
							.getHeight())
							* 3
							+ SIZE_TOPY
							+ (sankaku.getHeight() + SIZE_W)
							* 2,
					DspHai.FUNC_INPUT));

		}

		// 選択用牌（索子）１～９
		for (int i = 0; i < 9; i++) {
			// Palette row 4: haiType 18..26 in list slots 32..40.
			dspHais.add(new DspHai(
					haiType[18 + i],
					(SIZE_W + haiType[18 + i].getImage().getWidth()) * i
							+ SIZE_TOPX,
					(SIZE_H + haiType[18 + i].getImage()
							.getHeight())
							* 4
							+ SIZE_TOPY
							+ (sankaku.getHeight() + SIZE_W)
							* 2,
					DspHai.FUNC_INPUT));
		}

		// 選択用牌（字牌）１～７
		for (int i = 0; i < 7; i++) {
			// Palette row 5: the seven honor tiles haiType 27..33 in list slots 41..47, which ends
			// the list at 48 entries.
			dspHais.add(new DspHai(
					haiType[27 + i],
					(SIZE_W + haiType[27 + i].getImage().getWidth()) * i
							+ SIZE_TOPX,
					(SIZE_H + haiType[27 + i].getImage()
							.getHeight())
							* 5
							+ SIZE_TOPY
							+ (sankaku.getHeight() + SIZE_W)
							* 2,
					DspHai.FUNC_INPUT));
		}

		// 翻数の作業用配列を作成
		wkYakuFan = new int[YakuFan.length];

		// wkYakuFan is the editable copy of YakuFan: the up and down buttons and hanteiYaku change
		// only the copy, and clearYakuData restores it from YakuFan.
		System.arraycopy(YakuFan, 0, wkYakuFan, 0, YakuFan.length);

	}
	// --初期化処理終了--

	/**
	 * Toast出力
	 * @param tstMsg
	 * @param toastTime
	 */
	private void showToastMessage(String tstMsg, int toastTime) {
		this.tstMsg = tstMsg;

		this.toastTime = toastTime;

		// Posting lets the caller return at once; the Runnable builds and shows the Toast on the
		// handler's thread from the stored fields.
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MainThread.this.context, MainThread.this.tstMsg,
						MainThread.this.toastTime)
						.show();
			}
		});
	}

	/** スレッドメイン */
	@Override
	public void run() {

		// init is empty, so nothing runs before the first frame.
		init();

		Canvas c = null;

		// Redraws with no pause for as long as loopFlg is true; setThreadLoop(false) ends the
		// thread after the frame in progress.
		while (loopFlg) {
			try {
				// lockCanvas returns null while the surface is not ready; that pass then draws
				// nothing and the loop simply tries again.
				c = holder.lockCanvas();
				if (c != null) {
					// Drawing holds the lock on holder, so setThreadLoop, which takes the same
					// lock, waits for the current frame to finish.
					synchronized (holder) {
						mainProc(c);
					}
				}
			} catch (Exception e) {
				// Any exception from drawing is printed and the loop moves on to the next frame.
				e.printStackTrace();
			} finally {
				if (c != null) {
					// Unlocking in finally posts the frame even when mainProc threw, so the canvas
					// is not left locked.
					holder.unlockCanvasAndPost(c);
				}
			}
		}
	}

	public void exit() {

	}

	/**
	 * Empty hook; run calls it once before the drawing loop starts.
	 */
	public void init() {

	}

	/**
	 * スレッドループ終了
	 * @param flag
	 */
	public void setThreadLoop(boolean flag) {
		// Changing the flag under the drawing lock makes it take effect between frames, and
		// loopFlg being volatile lets run see the new value at its next check.
		synchronized (holder) {
			loopFlg = flag;
		}
	}

	/**
	 * TouchEvent Method
	 * 
	 * @param e
	 * @return
	 */
	public boolean onTouchEvent(MotionEvent e) {

		// Only an ACTION_DOWN on the hand editor screen is handled, and every path, exceptions
		// included, returns true. Buttons are matched first by x range and then by y band; a tap
		// inside a button column's x range that misses all its bands falls through to the tile hit
		// test at the end.
		try {

			// 牌姿設定画面がタッチされたら
			if (e.getAction() == MotionEvent.ACTION_DOWN && scrn == SCRN_TEHAISETTEI) {

				// 役判定ボタンの当たり判定
				if (e.getX() >= dspHais.get(13).getX() + btnyaku.getWidth() + 10
						&& e.getX() < dspHais.get(13).getX() + btnyaku.getWidth() + 10
								+ btnyaku.getWidth()) {
					// Same y band as the sort and chi buttons; only the x range tells them apart.
					if (e.getY() >= dspHais.get(13).getHY() + SIZE_H + agariron.getHeight()
							+ BTN_NAKI_H * 3
							&& e.getY() < dspHais.get(13).getHY() + SIZE_H
									+ agariron.getHeight() + BTN_NAKI_H * 3
									+ btnyaku.getHeight()) {
						// The button is not drawn until a judgement succeeds, so taps on its area
						// do nothing before then.
						if (!this.yakuhanteiFlg) {
							return true;
						}
						// layoutYakuhantei swaps the content view and changes scrn, after which
						// this handler ignores touches.
						this.layoutYakuhantei();
					}
				}

				// 和了状態、場風、自風、理牌
				else if (e.getX() >= dspHais
						.get(13)
						.getX()
						&& e.getX() < dspHais
								.get(13)
								.getX()
								+ agariron
										.getWidth()) {

					// Top band under slot 13: the win-method image.
					if (e.getY() >= dspHais.get(13).getHY() + SIZE_H
							&& e.getY() < dspHais
									.get(13)
									.getHY()
									+ SIZE_H
									+ agariron
											.getHeight()) {

						// ロン/ツモ切替
						if (this.swt_agari == AGARI_TSUMO) {
							// Like every settings change below, this clears yakuhanteiFlg, because
							// the fu and yaku from the last judgement depend on the old setting.
							this.swt_agari = AGARI_RON;
						} else {
							this.swt_agari = AGARI_TSUMO;
						}

						this.yakuhanteiFlg = false;

						return true;
					}

					// The +60 and +100 offsets are the ones mainProc draws the round and seat wind
					// labels at; the two must change together.
					if (e.getY() >= dspHais
							.get(13)
							.getHY()
							+ 60
							&& e.getY() < dspHais
									.get(13)
									.getHY()
									+ 60
									+ btnrihai
											.getHeight()) {

						// 場風切替
						if (this.swt_ba == BA_PEI) {
							// Wraps 3 back to 0, so the round wind cycles East, South, West,
							// North.
							this.swt_ba = BA_TON;
						} else {
							this.swt_ba++;
						}

						this.yakuhanteiFlg = false;

						return true;
					}

					if (e.getY() >= dspHais
							.get(13)
							.getHY()
							+ 100
							&& e.getY() < dspHais
									.get(13)
									.getHY()
									+ 100
									+ btnrihai
											.getHeight()) {

						// 自風切替
						if (this.swt_ji == JI_PEI) {
							// Seat wind cycles the same way; coming back to East makes the player
							// the dealer again.
							this.swt_ji = JI_TON;
						} else {
							this.swt_ji++;
						}

						this.yakuhanteiFlg = false;

						return true;
					}

					// The sort button shares its y band with the yaku and chi buttons; this
					// branch's x range starts at slot 13.
					if (e.getY() >= dspHais
							.get(13)
							.getHY()
							+ SIZE_H
							+ agariron
									.getHeight()
							+ BTN_NAKI_H * 3
							&& e.getY() < dspHais
									.get(13)
									.getHY()
									+ SIZE_H
									+ agariron
											.getHeight()
									+ BTN_NAKI_H * 3
									+ btnrihai
											.getHeight()) {

						// 役の選択状態を初期化
						this.wkYakuUse = new boolean[YakuUse.length];

						// 役の選択可否
						this.wkYakuEnabled = new boolean[8];

						// 役満の選択状態を初期化
						this.wkYakumanUse = new boolean[YakumanUse.length];

						// 役満の選択可否
						this.wkYakumanEnabled = new boolean[2];

						// Fresh working arrays are created on every run. The 8 entries of
						// wkYakuEnabled match the situational yaku at indices 0..7, and the 2
						// entries of wkYakumanEnabled match 天和 and 地和.
						for (int i = 0; i < YakuUse.length; i++) {
							// Ticks are reset on every judgement, but wkYakuFan is not copied
							// here: hanteiYaku resets only entries 8, 14, 15, 16, 24, 25 and 26,
							// so adjustments to other entries stay until clearYakuData.
							this.wkYakuUse[i] = YakuUse[i];
						}

						for (int i = 0; i < YakumanUse.length; i++) {
							this.wkYakumanUse[i] = YakumanUse[i];
						}

						// 画面上の手牌１４個について
						for (int i = 0; i < 14; i++) {

							// 未選択がある場合
							if (this.dspHais
									.get(i)
									.getHai()
									.getType() == FP) {
								// An empty slot stops the judgement before any counter below is
								// reset; the fresh working arrays above are already in place.
								this.showToastMessage(
										"牌姿が未完成です",
										Toast.LENGTH_SHORT);

								return true;
							}

						}

						// 型クリア
						this.typeManzu = 0;
						// typeManzu, typeSouzu and typePinzu become 0/1 flags, so their sum is the
						// number of suits used, while type19jihai counts terminals and honors
						// among the 14 tiles.
						this.typeSouzu = 0;
						this.typePinzu = 0;
						this.type19jihai = 0;

						// ＤｓｐＨａｉコレクション並び替えの準備
						ArrayList<DspHai> lsorted = new ArrayList<DspHai>();

						for (int i = 0; i < 14; i++) {

							// lsorted holds the same DspHai objects as slots 0..13, not copies, so
							// the later rewrite of slots 0..12 also changes what lsorted holds;
							// the all-green and nine-gates checks read the tiles after that
							// rewrite and do not depend on their order.
							DspHai lwk = this.dspHais.get(i);

							lsorted.add(lwk);

							// 現在の型チェック
							switch (lwk
									.getHai()
									.getType()) {

							// 萬子
							case Hai.MANZU:

								typeManzu = 1;

								if (lwk.getHai().getBangou() == 1
										||
										lwk.getHai()
												.getBangou() == 9) {
									type19jihai++;
								}

								break;

							// 筒子
							case Hai.PINZU:

								typePinzu = 1;

								if (lwk.getHai().getBangou() == 1
										||
										lwk.getHai()
												.getBangou() == 9) {
									type19jihai++;
								}

								break;

							// 索子
							case Hai.SOUZU:

								typeSouzu = 1;

								if (lwk.getHai().getBangou() == 1
										||
										lwk.getHai()
												.getBangou() == 9) {
									type19jihai++;
								}

								break;

							// 字牌
							default:

								// Every tile outside the three suits lands here and counts as an
								// honor. Example: a hand holding 1m, 9p, 東 and 5s adds 3 for those
								// four tiles.
								type19jihai++;

								break;

							}

						}// 画面上の手牌１４個についてループ終了

						// 牌の並び順にソート
						Collections
								.sort(
										lsorted,
										new DspHai());

						// Counts runs of equal unique numbers, which assumes the sort places equal
						// tiles next to each other. Example: five copies of one tile give counts
						// 1, 2, 3, 4, 5, and the fifth stops the judgement.
						int bfindex = -1;

						// 同じ牌を5枚以上使っていたらエラー
						int cnt = 0;

						for (int i = 0; i < lsorted
								.size(); i++) {

							if (lsorted
									.get(i)
									.getHai()
									.getUnique() != bfindex) {

								bfindex = lsorted
										.get(i)
										.getHai()
										.getUnique();

								cnt = 1;

							} else {
								cnt++;

								if (cnt > 4) {
									this.showToastMessage(
											"牌姿に５枚以上同じ牌を使用しています",
											Toast.LENGTH_SHORT);

									return true;
								}

							}

						}

						// 符計算の初期化
						this.iFu1 = 0;
						// The four fu parts are zeroed together: iFu1 holds the base, iFu2 the win
						// method, iFu3 the wait and iFu4 the pair and groups; fukeisan adds them
						// into iFu5.
						this.iFu2 = 0;
						this.iFu3 = 0;
						this.iFu4 = 0;
						this.iFu5 = 0;

						// 表示用符
						this.iFu5Dsp = 0;

						// 待ち種別
						this.machiKind = MACHI_MITEI;
						// hanteiYaku reads bfMachiKind to restore tanki fu, so it must be reset
						// with machiKind on every run.
						this.bfMachiKind = MACHI_MITEI;

						// 暗刻カウント
						this.koutsuCnt = 0;

						// 順子カウント
						this.jyuntsuCnt = 0;

						// チーカウント
						this.chiCnt = 0;

						// ポンカウント
						this.ponCnt = 0;

						// 明槓カウント
						this.minkanCnt = 0;

						// 暗槓カウント
						this.ankanCnt = 0;

						// １・９牌カウント
						this.num19Cnt = 0;

						// オタ風カウント
						this.otaCnt = 0;

						// 三元牌カウント
						this.sangenCnt = 0;

						// 役風牌カウント
						this.fanCnt = 0;

						// 連風カウント
						this.renfuuCnt = 0;

						// Shape flags and the pair kind: a hand with no grouping (七対子, 国士無双)
						// never reaches the code that sets them, so reset them here.
						this.IttsuFlg = false;
						this.IpekoCnt = 0;
						this.DoujyunFlg = false;
						this.DoukokuFlg = false;
						this.RyuisoFlg = false;
						this.TyuurenFlg = false;
						this.atama = 0;

						// 牌姿型判定
						this.kaiseki();

						// 型があるとき（国士無双以外）
						if (null != this.siwakes
								&& (this.siwakes
										.size() != 0)) {

							// 副底
							this.iFu1 = 20;

							// 最初の型のみを評価する
							Hashtable<String, ArrayList<Hai>> hts = this.siwakes
									.get(0);

							// 和了牌を割り当て済みか
							int agarihaiFlg = 0;

							// 手牌の格納位置
							int idx = 0;

							// --------------雀頭--------------------
							for (Hai hj : hts.get("jyantou")) {

								// Only the first group that contains the winning tile absorbs it,
								// guarded by agarihaiFlg. That group writes one tile fewer, so
								// exactly 13 tiles are written back into slots 0..12 and slot 13
								// keeps the winning tile.
								if (0 == agarihaiFlg
										&& this.dspHais
												.get(13)
												.getHai()
												.getUnique() == hj
												.getUnique()) {

									// 単騎待ち：和了牌以外の１枚を登録
									dspHais
											.get(idx)
											.setHai(
													haiType[hj
															.getUnique()]);

									dspHais
											.get(idx)
											.setNaki(DspHai.NAKI_NON);

									idx++;

									// Tanki earns 2 wait fu; a later sequence holding the same
									// tile can still rescore the wait as ryanmen.
									this.machiKind = MACHI_TANKI;

									this.iFu3 = 2;

									agarihaiFlg = 1;

								} else {
									// Without the winning tile, both pair tiles are written.
									for (int j = 0; j <= 1; j++) {

										dspHais
												.get(idx)
												.setHai(
														haiType[hj
																.getUnique()]);

										dspHais
												.get(idx)
												.setNaki(DspHai.NAKI_NON);

										idx++;

									}
								}

								// 雀頭の種別
								int kind = this.chkHaiKind(dspHais.get(idx - 1));
								// The pair kind comes from the last written slot, which holds the
								// pair tile in both branches; hanteiYaku uses it for pinfu, the
								// four-winds hands and chanta.
								this.atama = kind;

								// Pair fu: 2 for a yakuhai wind or dragon, 4 for a double wind,
								// none otherwise. Counters grow by 2 because they count tiles, not
								// groups.
								switch (kind) {

								// オタ風
								case HAIKIND_OTAKAZE:
									this.otaCnt = this.otaCnt + 2;
									break;

								// 1・9牌
								case HAIKIND_1_9:
									this.num19Cnt = this.num19Cnt + 2;
									break;

								// 役風牌
								case HAIKIND_FANPAI:
									this.iFu4 = iFu4 + 2;
									this.fanCnt = this.fanCnt + 2;
									break;

								// 三元牌
								case HAIKIND_SANGEN:
									this.iFu4 = iFu4 + 2;
									this.sangenCnt = this.sangenCnt + 2;
									break;

								// 連風牌
								case HAIKIND_RENFUU:
									this.iFu4 = iFu4 + 4;
									this.renfuuCnt = this.renfuuCnt + 2;
									break;

								default:
									break;

								}
							}

							// ******************順子部開始**********************************
							for (Hai hj : hts.get("jyuntsu")) {

								// jyuntsuCnt counts closed sequences only; chi are counted
								// separately in chiCnt.
								this.jyuntsuCnt++;

								// j walks the three tiles of the sequence that starts at hj; the
								// one equal to the winning tile is not written, since slot 13
								// already holds it.
								for (int j = 0; j <= 2; j++) {

									if (0 == agarihaiFlg
											&& this.dspHais
													.get(13)
													.getHai()
													.getUnique() == (hj
													.getUnique() + j)) {

										// Winning on the middle tile is a kanchan wait, worth 2
										// fu.
										if (j == 1) {
											// 真ん中の牌で和了：嵌張
											this.machiKind = MACHI_KANTYAN;
											this.iFu3 = 2;
										} else {
											// Winning on the 3 of 1-2-3 or the 7 of 7-8-9 is a
											// penchan wait, worth 2 fu. The continue also skips
											// the terminal count below, which loses nothing
											// because that tile is a 3 or a 7.
											if (j == 2 && hj.getBangou() == 1
													|| j == 0 && hj.getBangou() == 7) {
												// 辺張
												this.machiKind = MACHI_PENTYAN;
												this.iFu3 = 2;
												agarihaiFlg = 1;
												continue;
											}
											// Any other end tile is a ryanmen wait, worth 0 fu.
											this.machiKind = MACHI_RYANMEN;
											this.iFu3 = 0;
										}

										agarihaiFlg = 1;

									} else {

										// The pair already took the winning tile as tanki, but
										// this sequence also contains it. The wait is rescored as
										// ryanmen with 0 fu. bfMachiKind keeps the earlier kind so
										// hanteiYaku can put the 2 tanki fu back when the hand is
										// not pinfu.
										if ((MACHI_MITEI == machiKind
												|| MACHI_TANKI == machiKind)
												&& this.dspHais
														.get(13)
														.getHai()
														.getUnique() == (hj
														.getUnique() + j)) {

											// 単騎より両面を優先する
											this.bfMachiKind = machiKind;

											this.machiKind = MACHI_RYANMEN;

											this.iFu3 = 0;

										}

										// Written tiles fill slots in order; idx is the next free
										// slot and ends at 13 once the whole decomposition is
										// written.
										dspHais.get(
												idx).setHai(
												haiType[(hj.getUnique() + j)]);

										dspHais
												.get(idx)
												.setNaki(DspHai.NAKI_NON);

										idx++;
									}

									// Counts terminals tile by tile through a throwaway DspHai so
									// chkHaiKind can be reused: 1-2-3 and 7-8-9 each add 1, 4-5-6
									// adds 0. The winning tile is counted too, so num19Cnt covers
									// all 14 tiles.
									if (this.chkHaiKind(new DspHai(haiType[hj.getUnique() + j],
											0, 0, 0)) == HAIKIND_1_9) {
										this.num19Cnt++;
									}

								}// 順子処理終了
							}

							// --------------刻子部開始--------------------
							for (Hai hj : hts.get("koutsu")) {

								// koutsuCnt counts closed triplets, including one completed by the
								// winning tile.
								koutsuCnt++;

								// ロンで完成した刻子か
								boolean ronFlg;

								// Only two copies are written when the winning tile completes the
								// triplet; slot 13 holds the third.
								if (0 == agarihaiFlg
										&& this.dspHais
												.get(13)
												.getHai()
												.getUnique() == hj
												.getUnique()) {

									for (int k = 0; k <= 1; k++) {

										this.dspHais
												.get(idx)
												.setHai(
														this.haiType[hj
																.getUnique()]);

										this.dspHais
												.get(idx)
												.setNaki(DspHai.NAKI_NON);

										idx++;

									}

									// 双碰待ち
									this.machiKind = MACHI_SYANPON;

									// A triplet finished by ron scores like an open one, so its fu
									// below are halved, while one finished by tsumo stays closed;
									// shanpon itself adds no wait fu.
									ronFlg = (this.swt_agari == AGARI_RON);

									this.iFu3 = 0;

									agarihaiFlg = 1;

								} else {

									for (int k = 0; k <= 2; k++) {

										this.dspHais
												.get(idx)
												.setHai(
														this.haiType[hj
																.getUnique()]);

										this.dspHais
												.get(idx)
												.setNaki(DspHai.NAKI_NON);

										idx++;

									}

									ronFlg = false;

								}

								// 刻子の符計算
								switch (this.chkHaiKind(this.dspHais
										.get(idx - 1))) {

								// Closed triplet fu: 4 for simples and 8 for terminals and honors,
								// halved when ronFlg is set. Counters still add 3 when only two
								// tiles were written, because the third is the winning tile.
								case HAIKIND_TANYAO:
									if (ronFlg) {
										this.iFu4 = this.iFu4 + 2;
									} else {
										this.iFu4 = this.iFu4 + 4;
									}
									break;

								case HAIKIND_1_9:
									if (ronFlg) {
										this.iFu4 = this.iFu4 + 4;
									} else {
										this.iFu4 = this.iFu4 + 8;
									}
									this.num19Cnt = this.num19Cnt + 3;
									break;

								case HAIKIND_OTAKAZE:
									if (ronFlg) {
										this.iFu4 = this.iFu4 + 4;
									} else {
										this.iFu4 = this.iFu4 + 8;
									}
									this.otaCnt = this.otaCnt + 3;
									break;

								case HAIKIND_FANPAI:
									if (ronFlg) {
										this.iFu4 = this.iFu4 + 4;
									} else {
										this.iFu4 = this.iFu4 + 8;
									}
									this.fanCnt = this.fanCnt + 3;
									break;

								case HAIKIND_RENFUU:
									if (ronFlg) {
										this.iFu4 = this.iFu4 + 4;
									} else {
										this.iFu4 = this.iFu4 + 8;
									}
									this.renfuuCnt = this.renfuuCnt + 3;
									break;

								case HAIKIND_SANGEN:
									if (ronFlg) {
										this.iFu4 = this.iFu4 + 4;
									} else {
										this.iFu4 = this.iFu4 + 8;
									}
									this.sangenCnt = this.sangenCnt + 3;
									break;

								default:
									break;

								} // 刻子処理終了
							}

							// --------------暗槓部開始--------------------
							for (Hai hj : hts.get("ankan")) {

								// A kan fills three slots here; the fourth tile has no slot, and
								// the markers NAKI_ANKAN1..3 label the three.
								this.ankanCnt++;

								for (int j = 0; j <= 2; j++) {

									this.dspHais
											.get(idx)
											.setHai(
													this.haiType[hj
															.getUnique()]);

									this.dspHais
											.get(idx)
											.setNaki(
													DspHai.NAKI_ANKAN1 + j);

									idx++;

								}

								// 暗槓の符計算
								switch (this.chkHaiKind(dspHais
										.get(idx - 1))) {

								// Closed kan fu: 16 for simples, 32 for terminals and honors.
								case HAIKIND_TANYAO:
									this.iFu4 = this.iFu4 + 16;
									break;

								case HAIKIND_1_9:
									this.iFu4 = iFu4 + 32;
									this.num19Cnt = this.num19Cnt + 3;
									break;

								case HAIKIND_OTAKAZE:
									this.iFu4 = iFu4 + 32;
									this.otaCnt = this.otaCnt + 3;
									break;

								case HAIKIND_FANPAI:
									this.iFu4 = iFu4 + 32;
									this.fanCnt = this.fanCnt + 3;
									break;

								case HAIKIND_RENFUU:
									this.iFu4 = this.iFu4 + 32;
									this.renfuuCnt = this.renfuuCnt + 3;
									break;

								case HAIKIND_SANGEN:
									this.iFu4 = this.iFu4 + 32;
									this.sangenCnt = this.sangenCnt + 3;
									break;

								default:
									break;

								}
							}

							// 鳴いたかの判定
							boolean isnaki = false;

							// --------------明槓部開始--------------------
							for (Hai hh : hts.get("minkan")) {
								// Open groups set isnaki, which removes the 10 fu for a closed ron
								// below; a closed kan leaves it unset.
								this.minkanCnt++;

								for (int k = 0; k <= 2; k++) {

									this.dspHais
											.get(idx)
											.setHai(
													this.haiType[hh.getUnique()]);

									this.dspHais
											.get(idx)
											.setNaki(
													DspHai.NAKI_MINKAN1 + k);

									idx++;

									isnaki = true;

								}

								// 明槓の符計算
								switch (this.chkHaiKind(dspHais
										.get(idx - 1))) {

								// Open kan fu: 8 for simples, 16 for terminals and honors.
								case HAIKIND_TANYAO:
									this.iFu4 = this.iFu4 + 8;
									break;

								case HAIKIND_1_9:
									this.iFu4 = this.iFu4 + 16;
									this.num19Cnt = this.num19Cnt + 3;
									break;

								case HAIKIND_OTAKAZE:
									this.iFu4 = this.iFu4 + 16;
									this.otaCnt = this.otaCnt + 3;
									break;

								case HAIKIND_FANPAI:
									this.iFu4 = this.iFu4 + 16;
									this.fanCnt = this.fanCnt + 3;
									break;

								case HAIKIND_RENFUU:
									this.iFu4 = this.iFu4 + 16;
									this.renfuuCnt = this.renfuuCnt + 3;
									break;

								case HAIKIND_SANGEN:
									this.iFu4 = this.iFu4 + 16;
									this.sangenCnt = this.sangenCnt + 3;
									break;

								default:
									break;

								}

							}

							// --------------チー部開始--------------------
							for (Hai hh : hts.get("chi")) {
								this.chiCnt++;

								for (int k = 0; k <= 2; k++) {

									// Chi tiles are written as the run unique, unique+1, unique+2
									// with markers CHI1..3; chi adds no fu but counts terminals
									// per tile like a closed sequence.
									this.dspHais
											.get(idx)
											.setHai(
													this.haiType[hh.getUnique() + k]);

									this.dspHais
											.get(idx)
											.setNaki(
													DspHai.NAKI_CHI1 + k);

									idx++;

									isnaki = true;

									if (this.chkHaiKind(dspHais
											.get(idx - 1)) == HAIKIND_1_9) {
										this.num19Cnt++;
									}

								}

							}

							// --------------ポン部開始--------------------
							for (Hai hh : hts.get("pon")) {
								ponCnt++;

								for (int k = 0; k <= 2; k++) {
									this.dspHais
											.get(idx)
											.setHai(
													this.haiType[hh.getUnique()]);

									this.dspHais
											.get(idx)
											.setNaki(
													DspHai.NAKI_PON1 + k);

									idx++;

									isnaki = true;

								}

								// ポンの符計算
								switch (this.chkHaiKind(dspHais
										.get(idx - 1))) {

								// Pon fu: 2 for simples, 4 for terminals and honors.
								case HAIKIND_TANYAO:
									this.iFu4 = this.iFu4 + 2;
									break;

								case HAIKIND_1_9:
									this.iFu4 = this.iFu4 + 4;
									this.num19Cnt = this.num19Cnt + 3;
									break;

								case HAIKIND_OTAKAZE:
									this.iFu4 = this.iFu4 + 4;
									this.otaCnt = this.otaCnt + 3;
									break;

								case HAIKIND_FANPAI:
									this.iFu4 = this.iFu4 + 4;
									this.fanCnt = this.fanCnt + 3;
									break;

								case HAIKIND_RENFUU:
									this.iFu4 = this.iFu4 + 4;
									this.renfuuCnt = this.renfuuCnt + 3;
									break;

								case HAIKIND_SANGEN:
									this.iFu4 = this.iFu4 + 4;
									this.sangenCnt = this.sangenCnt + 3;
									break;

								default:
									break;

								}

							}

							// 和了方の符
							if (isnaki && this.swt_agari == AGARI_RON) {
								// swt_agari is only ever 0 or 1, so exactly one branch applies:
								// open ron 0, closed ron 10, tsumo 2; pinfu on tsumo zeroes this
								// later in hanteiYaku.
								this.iFu2 = 0;
							} else if (!isnaki && this.swt_agari == AGARI_RON) {
								this.iFu2 = 10;
							} else if (this.swt_agari == AGARI_TSUMO) {
								this.iFu2 = 2;
							}

							// 一気通貫判定（種別ごとに123,456,789の有無を数える）
							int[][] ittsu = new int[3][3];
							ArrayList<Hai> lJyuntsu = new ArrayList<Hai>();
							for (Hai hai : hts.get("jyuntsu")) {
								lJyuntsu.add(hai);
							}
							for (Hai hai : hts.get("chi")) {
								lJyuntsu.add(hai);
							}
							// Closed sequences and chi both count. getType() serves as a row
							// index, so suit types must fall in 0..2.
							for (Hai hai : lJyuntsu) {
								int type = hai.getType();
								// pos maps the start numbers 1, 4 and 7 to 0, 1 and 2; the check
								// below drops any other start before pos is used.
								int pos = hai.getBangou() / 3;
								if ((hai.getBangou() - 1) % 3 != 0) {
									continue;
								}
								ittsu[type][pos]++;
							}
							// One suit with all three positions filled sets IttsuFlg; for example
							// 123, 456 and 789 of one suit fill its row with 1, 1, 1.
							for (int i = 0; i < 3; i++) {
								this.IttsuFlg = true;
								for (int j = 0; j < 3; j++) {
									if (ittsu[i][j] == 0) {
										this.IttsuFlg = false;
										break;
									}
								}
								if (this.IttsuFlg) {
									break;
								}
							}

							// 一盃口判定
							this.IpekoCnt = 0;
							int bfBangou = 0;
							int bfType = -1;
							// Only closed sequences are compared, each with the entry just before
							// it, so two equal sequences count when rihai lists them next to each
							// other. Example: 234p, 234p, 567s, 567s gives IpekoCnt 2.
							for (Hai hai : hts.get("jyuntsu")) {
								int type = hai.getType();
								int bangou = hai.getBangou();
								if (type != Hai.MANZU && type != Hai.PINZU && type != Hai.SOUZU) {
									bfBangou = 0;
									bfType = -1;
									continue;
								}
								if (type != bfType || bfBangou != bangou) {
									bfBangou = bangou;
								} else {
									this.IpekoCnt++;
								}
								bfType = type;
							}

							// 三色同刻判定
							this.DoukokuFlg = false;
							int[] koutsuMan = new int[9];
							int[] koutsuPin = new int[9];
							int[] koutsuSou = new int[9];
							ArrayList<Hai> lKoutsu = new ArrayList<Hai>();
							for (Hai hai : hts.get("koutsu")) {
								lKoutsu.add(hai);
							}
							for (Hai hai : hts.get("pon")) {
								lKoutsu.add(hai);
							}
							for (Hai hai : hts.get("minkan")) {
								lKoutsu.add(hai);
							}
							for (Hai hai : hts.get("ankan")) {
								lKoutsu.add(hai);
							}
							// Tallies every triplet and kan, open or closed, by suit and number;
							// the same nonzero count at one number in all three suits sets
							// DoukokuFlg, as with triplets of 5m, 5p and 5s.
							for (Hai hai : lKoutsu) {
								int type = hai.getType();
								int bangou = hai.getBangou();
								if (type == Hai.MANZU) {
									koutsuMan[bangou - 1]++;
								} else if (type == Hai.PINZU) {
									koutsuPin[bangou - 1]++;
								} else if (type == Hai.SOUZU) {
									koutsuSou[bangou - 1]++;
								}
							}
							for (int i = 0; i < 9; i++) {
								int num = koutsuMan[i];
								if (num > 0 && num == koutsuSou[i] && num == koutsuPin[i]) {
									this.DoukokuFlg = true;
									break;
								}
							}

							// 三色同順判定
							this.DoujyunFlg = false;
							int[] jyuntsuMan = new int[9];
							int[] jyuntsuPin = new int[9];
							int[] jyuntsuSou = new int[9];
							ArrayList<Hai> lDoujyun = new ArrayList<Hai>();
							for (Hai hai : hts.get("jyuntsu")) {
								lDoujyun.add(hai);
							}
							for (Hai hai : hts.get("chi")) {
								lDoujyun.add(hai);
							}
							// Sequences and chi are tallied by start number; a start number
							// present in all three suits sets DoujyunFlg, as with 345 in each
							// suit.
							for (Hai hai : lDoujyun) {
								int type = hai.getType();
								int bangou = hai.getBangou();
								if (type == Hai.MANZU) {
									jyuntsuMan[bangou - 1]++;
								} else if (type == Hai.PINZU) {
									jyuntsuPin[bangou - 1]++;
								} else if (type == Hai.SOUZU) {
									jyuntsuSou[bangou - 1]++;
								}
							}
							for (int i = 0; i < 9; i++) {
								if (jyuntsuMan[i] > 0 && jyuntsuSou[i] > 0 && jyuntsuPin[i] > 0) {
									this.DoujyunFlg = true;
									break;
								}
							}

							// 緑一色判定
							this.RyuisoFlg = true;
							// Every tile must be a 2, 3, 4, 6 or 8 of souzu or the dragon numbered
							// 2; the first other tile clears the flag.
							for (int i = 0; i < lsorted.size(); i++) {
								Hai hai = lsorted.get(i).getHai();
								if (hai.getType() != Hai.SOUZU
										&& (hai.getType() != Hai.SANGEN || hai.getBangou() != 2)) {
									this.RyuisoFlg = false;
									break;
								}
								if (hai.getType() == Hai.SOUZU
										&& (hai.getBangou() == 1
												|| hai.getBangou() == 5
												|| hai.getBangou() == 7
												|| hai.getBangou() == 9)) {
									this.RyuisoFlg = false;
									break;
								}
							}

							// 九蓮宝燈判定
							this.TyuurenFlg = false;
							// Requires no open group and no kan and only one suit flag set.
							// bangouCnt then counts numbers over all 14 tiles and needs three or
							// more 1s and 9s plus each of 2..8, as in 1112345678999 with one extra
							// tile.
							if (this.chiCnt == 0 && this.ponCnt == 0 && this.minkanCnt == 0
									&& this.ankanCnt == 0
									&& this.typeManzu + this.typeSouzu + this.typePinzu == 1) {
								int[] bangouCnt = new int[9];
								for (int i = 0; i < 14; i++) {
									bangouCnt[lsorted.get(i).getHai().getBangou() - 1]++;
								}
								if (bangouCnt[0] >= 3 && bangouCnt[1] >= 1 && bangouCnt[2] >= 1
										&& bangouCnt[3] >= 1 && bangouCnt[4] >= 1
										&& bangouCnt[5] >= 1 && bangouCnt[6] >= 1
										&& bangouCnt[7] >= 1 && bangouCnt[8] >= 3) {
									this.TyuurenFlg = true;
								}
							}
						}

						// hanteiYaku runs before fukeisan because it may set the 25 fu base for
						// seven pairs or clear the wait and group fu for pinfu, and fukeisan
						// totals what remains.
						this.hanteiYaku();
						this.fukeisan();

						// yakuhanteiFlg is set to true only by kaiseki for seven pairs or thirteen
						// orphans, or by fukeisan when some fu were counted; when neither
						// happened, the toast reports the hand as invalid.
						if (!this.yakuhanteiFlg) {
							this.showToastMessage(
									"牌姿の並びが不当です",
									Toast.LENGTH_SHORT);
						}

						return true;
					}

				}

				// 暗槓、明槓、ポン、チーの当たり判定
				else if (e.getX() >= SIZE_TOPX
						+ 10
						* (SIZE_W
								+ haiType[34].getImage()
										.getWidth())
						&& e.getX() < SIZE_TOPX
								+ 10
								* (SIZE_W
										+ haiType[34].getImage()
												.getWidth())
								+ btnankan
										.getWidth()) {
					// Call buttons stack below the win-method image: ankan at offset 0, minkan at
					// BTN_NAKI_H, pon at twice it and chi at three times it, matching the draw in
					// mainProc.
					if (e.getY() >= dspHais
							.get(13)
							.getHY()
							+ SIZE_H
							+ agariron
									.getHeight()
							&& e.getY() < dspHais
									.get(13)
									.getHY()
									+ SIZE_H
									+ agariron
											.getHeight()
									+ btnankan
											.getHeight()) {
						// 暗槓
						this.naki(DspHai.NAKI_ANKAN1);

						// A new call changes the hand, so the last judgement is discarded.
						this.yakuhanteiFlg = false;

						return true;
					}

					if (e.getY() >= dspHais
							.get(13)
							.getHY()
							+ SIZE_H
							+ agariron
									.getHeight()
							+ BTN_NAKI_H
							&& e.getY() < dspHais
									.get(13)
									.getHY()
									+ SIZE_H
									+ agariron
											.getHeight()
									+ BTN_NAKI_H
									+ btnankan
											.getHeight()) {
						// 明槓
						this.naki(DspHai.NAKI_MINKAN1);

						this.yakuhanteiFlg = false;

						return true;
					}

					if (e.getY() >= dspHais
							.get(13)
							.getHY()
							+ SIZE_H
							+ agariron
									.getHeight()
							+ (BTN_NAKI_H << 1)
							&& e.getY() < dspHais
									.get(13)
									.getHY()
									+ SIZE_H
									+ agariron
											.getHeight()
									+ (BTN_NAKI_H << 1)
									+ btnankan
											.getHeight()) {
						// ポン
						this.naki(DspHai.NAKI_PON1);

						this.yakuhanteiFlg = false;

						return true;
					}

					if (e.getY() >= dspHais
							.get(13)
							.getHY()
							+ SIZE_H
							+ agariron
									.getHeight()
							+ BTN_NAKI_H
							* 3
							&& e.getY() < dspHais
									.get(13)
									.getHY()
									+ SIZE_H
									+ agariron
											.getHeight()
									+ BTN_NAKI_H
									* 3
									+ btnankan
											.getHeight()) {
						// チー
						this.naki(DspHai.NAKI_CHI1);

						this.yakuhanteiFlg = false;

						return true;
					}

				}

				// 牌の当たり判定
				int i = 0;
				// i tracks the list index of dh, so hand slots are 0..13 and palette tiles 14..47.
				// Bounds are inclusive, but tiles sit SIZE_W apart and the first match returns.
				for (DspHai dh : dspHais) {
					if (e.getX() >= dh.getX() && e.getX() <= dh.getWX()
							&& e.getY() >= dh.getY() && e.getY() <= dh.getHY()) {

						// FUNC_INPUT is a palette tile and FUNC_SELECT is a hand slot.
						int func = dh.getFunc();

						if (func == DspHai.FUNC_INPUT) {
							// 選択用牌：選択中の手牌に設定
							this.dspHais.get(this.sentakuhai)
									.setHai(this.haiType[dh.getHai().getUnique()]);

							// A slot that belonged to a called group drops that group's markers,
							// since the group no longer matches its tiles; the new tile is set
							// first, so nakiKaijyo does not stop at its blank-slot check.
							if (this.dspHais.get(this.sentakuhai).getNaki() != DspHai.NAKI_NON) {
								this.nakiKaijyo(this.sentakuhai);
							}

							// The cursor moves to the next slot but stops at 13, the winning tile.
							if (this.sentakuhai != 13) {
								this.sentakuhai++;
							}

							this.yakuhanteiFlg = false;

							return true;

						} else if (func == DspHai.FUNC_SELECT) {
							// 手牌：前の牌が未指定なら最後の指定済み牌の次を選択
							if (i != 0 && i != 13
									&& this.dspHais.get(i - 1).getHai().getType() == FP) {
								// Slots are filled left to right: tapping a slot whose left
								// neighbour is blank moves the cursor just past the last filled
								// slot of 0..12 instead. Example: with 0..4 filled, tapping slot 8
								// selects 5; with nothing filled it selects 0. Slot 13 is always
								// selectable.
								this.sentakuhai = 0;
								for (int k = 12; k >= 0; k--) {
									if (this.dspHais.get(k).getHai().getType() != FP) {
										this.sentakuhai = k + 1;
										return true;
									}
								}
								return true;
							}

							// Slot 0, slot 13 or a slot after a filled one becomes the cursor
							// directly.
							this.sentakuhai = i;

							return true;
						}

						return true;
					}
					i++;
				}

				return true;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return true;
	}

	/**
	 * Item ids 1 and 2 are the keys onOptionsItemSelected switches on.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 0, "プライバシーポリシー");
		menu.add(0, 2, 0, "Example Apps Home Page");

		return true;
	}

	/** Called each time the menu button is pressed */
	public boolean onPrepareOptionsMenu(Menu menu) {
		return true;
	}

	/** Called when a menu item selected */
	// 選択したメニューの項目に応じた動作
	public boolean onOptionsItemSelected(MenuItem item) {

		// Both items replace the content with the main layout and load a page into its WebView,
		// leaving scrn unchanged; any other id is ignored and still returns true.
		switch (item.getItemId()) {

		case 1:
			context.setContentView(R.layout.main);

			WebView wb = context.findViewById(R.id.webview);

			wb
					.loadUrl("http://203.0.113.10/android_appli/ex/privacy_policy.html");

			return true;

		case 2:
			context.setContentView(R.layout.main);

			WebView web = context.findViewById(R.id.webview);

			web
					.loadUrl("http://apps.example/top_android/top.html");

			return true;

		}

		return true;
	}

	/** メインプロセス */
	private void mainProc(Canvas c) throws Exception {

		// 背景
		Paint wk_p = new Paint();

		// Three Paints are made per frame: black fills the background, yellow writes the four fu
		// parts and red the derived total.
		wk_p.setColor(Color.BLACK);

		// 符表示
		Paint p_l = new Paint();

		p_l.setColor(Color.YELLOW);

		p_l.setTextSize(32);

		// 赤
		Paint r = new Paint();

		r.setColor(Color.RED);

		r.setTextSize(32);

		// スクリーン初期化
		c.drawRect(
				0,
				0,
				SCREEN_WIDTH,
				SCREEN_HEIGHT, wk_p);

		// Only the hand editor is drawn; on the yaku and result screens this method just paints
		// the canvas black.
		if (scrn == SCRN_TEHAISETTEI) {

			// 牌設定エリア
			int i = 0;
			// Draws all 48 slots; hand slots also get call markers and the cursor, with i counting
			// list positions in step with dh.
			for (DspHai dh : dspHais) {

				dh.draw(c);

				if (dh.getFunc() == DspHai.FUNC_SELECT) {

					// 鳴き牌の表示
					if (i >= 0 && i < 13 && dh.getNaki() != DspHai.NAKI_NON) {

						// A marker goes only over the middle tile of a group, centred on that
						// tile's left edge and raised 15 px. All four kinds are centred with
						// haiType[35]'s width, and slot 13 never gets one.
						switch (dh.getNaki()) {

						case DspHai.NAKI_ANKAN2:
							c.drawBitmap(
									haiType[35]
											.getImage(),
									dh.getX()
											- haiType[35].getImage()
													.getWidth()
											/ 2,
									dh.getY()
											- 15,
									null);
							break;

						case DspHai.NAKI_MINKAN2:
							c.drawBitmap(
									haiType[36]
											.getImage(),
									dh.getX()
											- haiType[35].getImage()
													.getWidth()
											/ 2,
									dh.getY()
											- 15,
									null);
							break;

						case DspHai.NAKI_PON2:
							c.drawBitmap(
									haiType[37]
											.getImage(),
									dh.getX()
											- haiType[35].getImage()
													.getWidth()
											/ 2,
									dh.getY()
											- 15,
									null);
							break;

						case DspHai.NAKI_CHI2:
							c.drawBitmap(
									haiType[38]
											.getImage(),
									dh.getX()
											- haiType[35].getImage()
													.getWidth()
											/ 2,
									dh.getY()
											- 15,
									null);
							break;

						default:
							break;
						}
					}

					// 選択カーソル
					if (sentakuhai == i) {
						// The cursor triangle sits just below the selected tile, in the gap the
						// row layout leaves for it.
						c.drawBitmap(sankaku, dh.getX(), dh.getHY(), null);
					}
				}

				i++;
			}

			// 鳴きボタン
			c
					.drawBitmap(
							btnankan,
							SIZE_TOPX
									+ 10
									* (SIZE_W
									+ haiType[34]
											.getImage()
											.getWidth()),
							dspHais.get(13).getHY()
									+ SIZE_H
									+ agariron
											.getHeight(),
							null);

			// Each call button steps down by BTN_NAKI_H from the ankan button; these are the y
			// values onTouchEvent tests.
			c
					.drawBitmap(
							btnminkan,
							SIZE_TOPX
									+ 10
									* (SIZE_W
									+ haiType[34]
											.getImage()
											.getWidth()),
							dspHais.get(13).getHY()
									+ SIZE_H
									+ agariron
											.getHeight()
									+ BTN_NAKI_H,
							null);

			c
					.drawBitmap(
							btnpon,
							SIZE_TOPX
									+ 10
									* (SIZE_W
									+ haiType[34]
											.getImage()
											.getWidth()),
							dspHais.get(13).getHY()
									+ SIZE_H
									+ agariron
											.getHeight()
									+ (BTN_NAKI_H << 1),
							null);

			c
					.drawBitmap(
							btnchion,
							SIZE_TOPX
									+ 10
									* (SIZE_W
									+ haiType[34]
											.getImage()
											.getWidth()),
							dspHais.get(13).getHY()
									+ SIZE_H
									+ agariron
											.getHeight()
									+ BTN_NAKI_H
									* 3,
							null);

			// 和了状態
			if (this.swt_agari == AGARI_RON) {
				// Shows the current win method just below slot 13, where a tap flips it.
				c.drawBitmap(agariron, dspHais.get(13).getX(),
						dspHais.get(13).getHY() + SIZE_H, null);
			} else if (this.swt_agari == AGARI_TSUMO) {
				c.drawBitmap(agaritsumo, dspHais.get(13).getX(),
						dspHais.get(13).getHY() + SIZE_H, null);
			}

			// 場風
			switch (this.swt_ba) {

			case BA_TON:
				// Round wind label at 60 px below slot 13, seat wind at 100 px; the bands in
				// onTouchEvent use the same offsets.
				c.drawBitmap(baton, dspHais.get(13).getX(),
						dspHais.get(13).getHY() + 60, null);
				break;

			case BA_NAN:
				c.drawBitmap(banan, dspHais.get(13).getX(),
						dspHais.get(13).getHY() + 60, null);
				break;

			case BA_SYA:
				c.drawBitmap(basya, dspHais.get(13).getX(),
						dspHais.get(13).getHY() + 60, null);
				break;

			case BA_PEI:
				c.drawBitmap(bape, dspHais.get(13).getX(),
						dspHais.get(13).getHY() + 60, null);
				break;

			}

			// 自風
			switch (this.swt_ji) {

			case JI_TON:
				c.drawBitmap(keton, dspHais.get(13).getX(),
						dspHais.get(13).getHY() + 100, null);
				break;

			case JI_NAN:
				c.drawBitmap(kenan, dspHais.get(13).getX(),
						dspHais.get(13).getHY() + 100, null);
				break;

			case JI_SYA:
				c.drawBitmap(kesya, dspHais.get(13).getX(),
						dspHais.get(13).getHY() + 100, null);
				break;

			case JI_PEI:
				c.drawBitmap(kepe, dspHais.get(13).getX(),
						dspHais.get(13).getHY() + 100, null);
				break;

			}

			// 理牌ボタン
			c
					.drawBitmap(
							btnrihai,
							dspHais.get(13).getX(),
							dspHais.get(13).getHY()
									+ SIZE_H
									+ agariron
											.getHeight()
									+ BTN_NAKI_H
									* 3,
							null);

			// 【役判定】ボタン描画
			if (this.yakuhanteiFlg) {

				// Drawn only after a successful judgement, one button width plus 10 px right of
				// the sort button, matching its hit test.
				c
						.drawBitmap(
								this.btnyaku,
								dspHais.get(13).getX()
										+ btnyaku
												.getWidth()
										+ 10,
								dspHais.get(13).getHY()
										+ SIZE_H
										+ agariron
												.getHeight()
										+ BTN_NAKI_H
										* 3,
								null);

			}

			// 各種符
			c.drawBitmap(hu1, SIZE_TOPX, 25, null);
			// Fu labels and values run left to right at y 25 and 50, each x adding earlier label
			// widths and fixed gaps; the last value is iFu5Dsp, drawn in red.
			c.drawText(this.iFu1 + "符", hu1.getWidth() + 70, 50, p_l);

			c.drawBitmap(hu2, hu1.getWidth() + 140, 25, null);
			c.drawText(this.iFu2 + "符",
					hu2.getWidth() + 60 + hu1.getWidth() + 90, 50, p_l);

			c.drawBitmap(hu3, hu2.getWidth() + 60 + hu1.getWidth() + 160, 25, null);
			c.drawText(this.iFu3 + "符",
					hu3.getWidth() + 60 + hu2.getWidth() + hu1.getWidth() + 165, 50, p_l);

			c.drawBitmap(hu4,
					hu3.getWidth() + 60 + hu2.getWidth() + hu1.getWidth() + 240, 25, null);
			c.drawText(this.iFu4 + "符",
					hu4.getWidth() + 60 + hu3.getWidth() + hu2.getWidth() + hu1.getWidth()
							+ 250, 50, p_l);

			c.drawBitmap(hu5,
					hu4.getWidth() + 60 + hu3.getWidth() + hu2.getWidth() + hu1.getWidth()
							+ 330, 25, null);
			c.drawText(this.iFu5Dsp + "符",
					hu5.getWidth() + 60 + hu4.getWidth() + hu3.getWidth() + hu2.getWidth()
							+ hu1.getWidth() + 340, 50, r);
		}

	}

	/** 鳴き解除ロジック */
	public void nakiKaijyo(int start) {

		// Clears the call markers of any group touching slots start..sentakuhai+2, recursing
		// forward; a blank slot stops it.
		if (dspHais.get(start).getHai().getType() == FP) {
			return;
		}

		// Keeps the recursion within the three slots a new group will occupy.
		if (start > sentakuhai + 2) {
			return;
		}

		switch (dspHais.get(start).getNaki()) {

		// 鳴きなし：後続を確認
		case DspHai.NAKI_NON:

			// An uncalled slot may be followed by the start or middle of an overlapping group.
			// Example: pon in 3..5 and a new group at 2: slot 2 is plain, slot 3 clears 3..5, and
			// slot 4, now plain, checks 5 and 6, which stop on the range guard.
			this.nakiKaijyo(start + 1);
			this.nakiKaijyo(start + 2);
			break;

		// 鳴き１枚目
		case DspHai.NAKI_ANKAN1:
		case DspHai.NAKI_MINKAN1:
		case DspHai.NAKI_PON1:
		case DspHai.NAKI_CHI1:

			// First tile of a group: the whole group sits at start..start+2.
			this.dspHais
					.get(start).setNaki(DspHai.NAKI_NON);

			this.dspHais
					.get(start + 1).setNaki(DspHai.NAKI_NON);

			this.dspHais
					.get(start + 2).setNaki(DspHai.NAKI_NON);

			break;

		// 鳴き２枚目
		case DspHai.NAKI_ANKAN2:
		case DspHai.NAKI_MINKAN2:
		case DspHai.NAKI_PON2:
		case DspHai.NAKI_CHI2:

			// Middle tile: the group is start-1..start+1, and start+2 may begin another group.
			this.dspHais
					.get(start + 1).setNaki(DspHai.NAKI_NON);

			this.dspHais
					.get(start).setNaki(DspHai.NAKI_NON);

			this.dspHais
					.get(start - 1).setNaki(DspHai.NAKI_NON);

			this.nakiKaijyo(start + 2);
			break;

		// 鳴き３枚目
		case DspHai.NAKI_ANKAN3:
		case DspHai.NAKI_MINKAN3:
		case DspHai.NAKI_PON3:
		case DspHai.NAKI_CHI3:

			// Last tile: the group is start-2..start, and the next two slots may hold another
			// group.
			this.dspHais
					.get(start).setNaki(DspHai.NAKI_NON);

			this.dspHais
					.get(start - 1).setNaki(DspHai.NAKI_NON);

			this.dspHais
					.get(start - 2).setNaki(DspHai.NAKI_NON);

			this.nakiKaijyo(start + 1);
			this.nakiKaijyo(start + 2);
			break;

		default:
			break;

		}

	}

	/** 鳴きメソッド（1:暗槓 11:明槓 21:ポン 31:チー） */
	public void naki(int naki) {

		// Only hand slots 0..12 can start a group.
		if (this.sentakuhai >= 0 && this.sentakuhai < 13) {

			if (dspHais.get(sentakuhai).getHai().getType() == FP) {

				this.showToastMessage("牌が未指定です",
						Toast.LENGTH_SHORT);

			} else if (this.sentakuhai > 10) {

				// A group needs three slots ending at 12 at the latest, so starts past 10 are
				// refused.
				this.showToastMessage("牌数オーバーです",
						Toast.LENGTH_SHORT);

			} else if (naki == DspHai.NAKI_ANKAN1 || naki == DspHai.NAKI_MINKAN1
					|| naki == DspHai.NAKI_PON1) {

				// 暗槓・明槓・ポン
				this.nakiKaijyo(this.sentakuhai);

				// Overlapping groups were cleared first. The kind's first marker goes on the
				// chosen slot and naki+1, naki+2 on the next two, so each kind's three markers
				// must be consecutive constants; kan and pon copy the chosen tile forward.
				this.dspHais
						.get(this.sentakuhai)
						.setNaki(naki);

				this.dspHais
						.get(this.sentakuhai + 1)
						.setHai(this.dspHais
								.get(this.sentakuhai).getHai());

				this.dspHais
						.get(this.sentakuhai + 1)
						.setNaki(naki + 1);

				this.dspHais
						.get(this.sentakuhai + 2)
						.setHai(this.dspHais
								.get(this.sentakuhai).getHai());

				this.dspHais
						.get(this.sentakuhai + 2)
						.setNaki(naki + 2);

				if (this.sentakuhai == 11) {

					this.sentakuhai += 2;

				} else {
					// The cursor moves to the slot after the group, e.g. a pon at 4 leaves it at
					// 7.
					this.sentakuhai += 3;

				}

			} else if (naki == DspHai.NAKI_CHI1) {

				// チー：８・９始まりと字牌は不可
				if (this.dspHais.get(this.sentakuhai).getHai().getBangou() > 7) {
					// A chi must start at 7 or lower so its run stays within 9; these refusals
					// show no toast.
					return;
				}

				if (this.dspHais.get(this.sentakuhai).getHai().getType() == Hai.SUUFAN
						|| this.dspHais.get(this.sentakuhai).getHai().getType() == Hai.SANGEN) {
					return;
				}

				this.nakiKaijyo(this.sentakuhai);

				this.dspHais
						.get(this.sentakuhai)
						.setNaki(DspHai.NAKI_CHI1);

				// The next two tiles are the haiType entries one and two after the chosen one,
				// which stay in the same suit because the start is 7 or lower.
				int unique = this.dspHais.get(this.sentakuhai).getHai().getUnique();

				this.dspHais
						.get(this.sentakuhai + 1)
						.setHai(this.haiType[unique + 1]);

				this.dspHais
						.get(this.sentakuhai + 1)
						.setNaki(DspHai.NAKI_CHI2);

				this.dspHais
						.get(this.sentakuhai + 2)
						.setHai(this.haiType[unique + 2]);

				this.dspHais
						.get(this.sentakuhai + 2)
						.setNaki(DspHai.NAKI_CHI3);

				if (this.sentakuhai == 11) {

					this.sentakuhai += 2;

				} else {
					this.sentakuhai += 3;

				}
			}

		}
	}

	/** 手牌の型解析 */
	public void kaiseki() {
		// Needs the winning tile set. Thirteen orphans and seven pairs are tested before rihai;
		// either one sorts slots 0..12 for display and sets yakuhanteiFlg.
		if (dspHais.get(13).getHai().getType() != FP) {

			ArrayList<DspHai> lsorted = new ArrayList<DspHai>();

			for (int i = 0; i < 14; i++) {
				lsorted.add(dspHais.get(i));
			}

			// Thirteen orphans leaves siwakes null, so the judgement skips all fu and shape
			// scoring.
			this.kokushiFlg = this.isKokushimusou(lsorted);

			if (this.kokushiFlg) {

				this.siwakes = null;

				// 手牌１～１３を並び替え
				ArrayList<DspHai> lwork = new ArrayList<DspHai>();
				for (int i = 0; i < 13; i++) {
					// Sorting goes through fresh DspHai holders and writes back only tiles, so
					// call markers stay on their slots and slot 13 keeps the winning tile.
					DspHai wk = new DspHai();
					wk.setHai(haiType[dspHais.get(i).getHai().getUnique()]);
					lwork.add(wk);
				}
				Collections.sort(lwork, new DspHai());
				for (int i = 0; i < 13; i++) {
					dspHais.get(i).setHai(lwork.get(i).getHai());
				}

				this.yakuhanteiFlg = true;

			} else {

				// isChitoitsu and rihai both need the tiles in sorted order.
				Collections.sort(lsorted, new DspHai());

				// isChitoitsu works on the sorted list built above.
				this.chitoitsuFlg = this.isChitoitsu(lsorted);

				if (this.chitoitsuFlg) {

					// 手牌１～１３を並び替え
					ArrayList<DspHai> lwork = new ArrayList<DspHai>();
					for (int i = 0; i < 13; i++) {
						DspHai wk = new DspHai();
						wk.setHai(haiType[dspHais.get(i).getHai().getUnique()]);
						lwork.add(wk);
					}
					Collections.sort(lwork, new DspHai());
					for (int i = 0; i < 13; i++) {
						dspHais.get(i).setHai(lwork.get(i).getHai());
					}

					this.yakuhanteiFlg = true;
				}

				// Seven pairs still gets a decomposition attempt; if rihai finds groups, the
				// judgement scores them and hanteiYaku then leaves out the seven pairs yaku
				// because fu were counted.
				this.siwakes = DspHai.rihai(lsorted, haiType);
			}
		}

	}// メソッド

	// 牌の種別判定
	public int chkHaiKind(DspHai idh) {

		// 数牌
		if (idh
				.getHai().getType() == Hai.MANZU
				|| idh.getHai().getType() == Hai.PINZU
				|| idh
						.getHai()
						.getType() == Hai.SOUZU) {

			// Suit tiles split on the number: 1 or 9 is a terminal, 2..8 a simple.
			if (idh
					.getHai().getBangou() == 1
					|| idh.getHai().getBangou() == 9) {
				return HAIKIND_1_9;
			} else {
				return HAIKIND_TANYAO;

			}

		}

		// 風牌
		else if (idh
				.getHai().getType() == Hai.SUUFAN) {

			// 場風と自風が一致（連風）
			if (this.swt_ba == this.swt_ji
					&& this.swt_ji == (idh
							.getHai().getBangou() - 1)) {
				// Winds use their number minus one against the settings. Example: East round and
				// East seat make East (number 1) a double wind; with a South seat in an East
				// round, South is yakuhai and West or North are plain winds.
				return HAIKIND_RENFUU;

			} else {

				if (this.swt_ba == (idh
						.getHai().getBangou() - 1)
						|| this.swt_ji == (idh
								.getHai().getBangou() - 1)) {
					return HAIKIND_FANPAI;

				} else {
					return HAIKIND_OTAKAZE;

				}

			}

		}

		// 三元牌判定
		else if (idh
				.getHai().getType() == Hai.SANGEN) {
			// Every dragon counts as its own kind; any other type, the blank included, falls to
			// the simple kind.
			return HAIKIND_SANGEN;

		} else {
			return HAIKIND_TANYAO;

		}

	}

	/** 役判定 */
	public void hanteiYaku() {

		// Reads the counters and flags left by the judgement. Yakuman are checked first and return
		// early, so regular yaku are marked only for hands with none.
		this.yakumanFlg = false;

		// 天和
		if (chiCnt == 0 && ponCnt == 0 && minkanCnt == 0 && ankanCnt == 0
				&& swt_ji == JI_TON && swt_agari == AGARI_TSUMO) {
			// Tenhou and chiihou are only made selectable, never ticked: a tsumo with no open
			// group and no kan qualifies, as tenhou for the dealer and chiihou otherwise.
			wkYakumanEnabled[0] = true;
		}

		// 地和
		if (chiCnt == 0 && ponCnt == 0 && minkanCnt == 0 && ankanCnt == 0
				&& swt_ji != JI_TON && swt_agari == AGARI_TSUMO) {
			wkYakumanEnabled[1] = true;
		}

		// 国士無双
		if (kokushiFlg) {
			this.yakumanFlg = true;
			wkYakumanUse[2] = true;
		}

		// 四暗刻
		if (chiCnt == 0 && ponCnt == 0 && minkanCnt == 0 && koutsuCnt + ankanCnt == 4) {
			// Four concealed triplets or kans; a shanpon wait counts only on tsumo, since on ron
			// the last triplet scores as open.
			if (machiKind == MACHI_SYANPON && swt_agari == AGARI_TSUMO
					|| machiKind != MACHI_SYANPON) {
				this.yakumanFlg = true;
				wkYakumanUse[3] = true;
			}
		}

		// 大三元
		if (sangenCnt == 9 && !chitoitsuFlg) {
			// 9 dragon tiles in groups means three dragon triplets.
			this.yakumanFlg = true;
			wkYakumanUse[4] = true;
		}

		// 大四喜
		if (atama != HAIKIND_FANPAI && atama != HAIKIND_OTAKAZE && atama != HAIKIND_RENFUU
				&& fanCnt + renfuuCnt + otaCnt == 12) {
			// 12 wind tiles with a non-wind pair means four wind groups; below, a wind pair with
			// 11 means three wind triplets plus that pair.
			this.yakumanFlg = true;
			wkYakumanUse[5] = true;
		}

		// 小四喜
		if ((atama == HAIKIND_FANPAI || atama == HAIKIND_OTAKAZE || atama == HAIKIND_RENFUU)
				&& fanCnt + renfuuCnt + otaCnt == 11) {
			this.yakumanFlg = true;
			wkYakumanUse[6] = true;
		}

		// 字一色
		if (typeManzu == 0 && typeSouzu == 0 && typePinzu == 0 && type19jihai == 14) {
			// No suit tiles and 14 terminals or honors means all honors.
			this.yakumanFlg = true;
			wkYakumanUse[7] = true;
		}

		// 清老頭
		if (num19Cnt == 14) {
			// num19Cnt counts only suit terminals, so 14 means the hand holds only 1s and 9s.
			this.yakumanFlg = true;
			wkYakumanUse[8] = true;
		}

		// 緑一色
		if (RyuisoFlg) {
			this.yakumanFlg = true;
			wkYakumanUse[9] = true;
		}

		// 四槓子
		if (ankanCnt + minkanCnt == 4) {
			this.yakumanFlg = true;
			wkYakumanUse[10] = true;
		}

		// 九蓮宝燈
		if (TyuurenFlg) {
			this.yakumanFlg = true;
			wkYakumanUse[11] = true;
		}

		// The yaku screen opens on the yakuman list when one was found.
		this.yakumanListFlg = this.yakumanFlg;

		if (this.yakumanFlg) {
			return;
		}

		// 選択可能な役
		wkYakuEnabled[0] = true;
		if (chiCnt == 0 && ponCnt == 0 && minkanCnt == 0) {
			wkYakuEnabled[1] = true;
		}
		if (chiCnt == 0 && ponCnt == 0 && minkanCnt == 0) {
			wkYakuEnabled[2] = true;
		}
		if (chiCnt == 0 && ponCnt == 0 && minkanCnt == 0) {
			wkYakuEnabled[3] = true;
		}
		if ((minkanCnt != 0 || ankanCnt != 0) && swt_agari == AGARI_TSUMO) {
			wkYakuEnabled[4] = true;
		}
		if (swt_agari == AGARI_RON) {
			wkYakuEnabled[5] = true;
		}
		if (swt_agari == AGARI_TSUMO) {
			wkYakuEnabled[6] = true;
		}
		if (swt_agari == AGARI_RON) {
			wkYakuEnabled[7] = true;
		}

		// 翻牌
		wkYakuFan[8] = YakuFan[8];
		// Yakuhai han: each counter holds tiles including any pair, and integer division by 3
		// drops the pair. Example: a 白 pair and a 中 triplet give 5 / 3 = 1 han; a double wind pair
		// plus triplet gives 5 / 3 × 2 = 2.
		if (sangenCnt >= 3 && sangenCnt != 0 && !chitoitsuFlg && !kokushiFlg) {
			wkYakuUse[8] = true;
			wkYakuFan[8] = wkYakuFan[8] + sangenCnt / 3;
		}
		if (fanCnt >= 3 && fanCnt != 0 && !chitoitsuFlg && !kokushiFlg) {
			wkYakuUse[8] = true;
			wkYakuFan[8] += fanCnt / 3;
		}
		if (renfuuCnt >= 3 && renfuuCnt != 0 && !chitoitsuFlg && !kokushiFlg) {
			wkYakuUse[8] = true;
			wkYakuFan[8] += renfuuCnt / 3 * 2;
		}

		// メンゼンツモ
		if (chiCnt == 0 && ponCnt == 0 && minkanCnt == 0 && swt_agari == AGARI_TSUMO) {
			// Tsumo with no chi, pon or open kan; a closed kan keeps the hand closed.
			wkYakuUse[9] = true;
		}

		// ピンフ
		if (jyuntsuCnt == 4 && machiKind == MACHI_RYANMEN
				&& (atama == HAIKIND_TANYAO || atama == HAIKIND_1_9 || atama == HAIKIND_OTAKAZE)) {
			// Pinfu needs four closed sequences, a ryanmen wait and a pair that is neither yakuhai
			// nor a double wind. It then drops the wait and group fu and, on tsumo, the 2 tsumo
			// fu, leaving 20 for tsumo and 30 for ron.
			wkYakuUse[10] = true;
			if (swt_agari == AGARI_TSUMO) {
				iFu2 = 0;
			}
			iFu3 = 0;
			iFu4 = 0;
		} else if (bfMachiKind == MACHI_TANKI) {
			// A wait rescored from tanki to ryanmen gets its 2 tanki fu back when the hand is not
			// pinfu.
			iFu3 = 2;
		}

		// タンヤオ
		if (num19Cnt == 0 && type19jihai == 0) {
			// Open hands qualify too; none of the 14 tiles may be a terminal or honor.
			wkYakuUse[11] = true;
		}

		// イーペーコー
		if (chiCnt == 0 && ponCnt == 0 && minkanCnt == 0 && IpekoCnt == 1 && !chitoitsuFlg) {
			wkYakuUse[12] = true;
		}

		// トイトイホー
		if (koutsuCnt + ponCnt + minkanCnt + ankanCnt == 4) {
			// Four triplets or kans of any kind.
			wkYakuUse[13] = true;
		}

		// 混老頭
		if (num19Cnt + otaCnt + sangenCnt + fanCnt + renfuuCnt == 14
				&& otaCnt + sangenCnt + fanCnt + renfuuCnt != 0) {
			// The group counters cover 14 terminal or honor tiles with at least one honor. This is
			// checked before chanta, which is ruled out when it holds.
			wkYakuUse[18] = true;
		}

		// チャンタイヤオ
		wkYakuFan[14] = YakuFan[14];
		// A hand where every group holds a terminal or honor has exactly one per sequence, three
		// per triplet and two in the pair. Example: 123m, 789p, 111s, 東東東 and a 9m pair give 2 + 2
		// + 6 = 10, against 7 terminals plus 3 honors.
		if (!wkYakuUse[18] && atama != HAIKIND_TANYAO
				&& otaCnt + sangenCnt + fanCnt + renfuuCnt != 0
				&& jyuntsuCnt + 2 + chiCnt + (koutsuCnt + ponCnt + minkanCnt + ankanCnt) * 3
						== num19Cnt + (otaCnt + sangenCnt + fanCnt + renfuuCnt)) {
			if (chiCnt + ponCnt + minkanCnt != 0) {
				// An open group costs one han here and for the other hand shapes below; a closed
				// kan does not count as open.
				wkYakuFan[14] = YakuFan[14] - 1;
			}
			wkYakuUse[14] = true;
		}

		// 三色同順
		wkYakuFan[15] = YakuFan[15];
		if (DoujyunFlg) {
			if (chiCnt + ponCnt + minkanCnt != 0) {
				wkYakuFan[15] = YakuFan[15] - 1;
			}
			wkYakuUse[15] = true;
		}

		// 一気通貫
		wkYakuFan[16] = YakuFan[16];
		if (IttsuFlg) {
			if (chiCnt + ponCnt + minkanCnt != 0) {
				wkYakuFan[16] = YakuFan[16] - 1;
			}
			wkYakuUse[16] = true;
		}

		// 三色同刻
		if (DoukokuFlg) {
			wkYakuUse[17] = true;
		}

		// 三暗刻
		if (!this.yakumanFlg && (koutsuCnt + ankanCnt >= 3 && swt_agari == AGARI_TSUMO
				|| koutsuCnt - 1 + ankanCnt >= 3 && machiKind == MACHI_SYANPON
						&& swt_agari == AGARI_RON
				|| koutsuCnt + ankanCnt >= 3 && machiKind != MACHI_SYANPON
						&& swt_agari == AGARI_RON)) {
			// On ron with a shanpon wait, the triplet finished by the winning tile is not
			// concealed, so one is taken off the count.
			wkYakuUse[19] = true;
		}

		// 三槓子
		if (!this.yakumanFlg && ankanCnt + minkanCnt >= 3) {
			// Three or more kans, open or closed.
			wkYakuUse[20] = true;
		}

		// 小三元
		if (sangenCnt == 8 && !chitoitsuFlg) {
			// 8 dragon tiles means two dragon triplets and a dragon pair.
			wkYakuUse[21] = true;
		}

		// リャンペーコー
		if (chiCnt == 0 && ponCnt == 0 && minkanCnt == 0 && IpekoCnt == 2) {
			// Two matched pairs of closed sequences; the single case above requires exactly 1, so
			// the two never both hold.
			wkYakuUse[23] = true;
		}

		// 七対子
		if (!this.yakumanFlg && chitoitsuFlg && iFu1 + iFu2 + iFu3 + iFu4 == 0) {
			// Applies only while the fu sum is still 0, meaning no decomposition was scored; it
			// sets the 25 fu base that fukeisan leaves unrounded.
			iFu1 = 25;
			wkYakuUse[22] = true;
		}

		// 混一色
		wkYakuFan[24] = YakuFan[24];
		// One suit mixed with honors: 3 han closed, 2 open.
		if (otaCnt + sangenCnt + fanCnt + renfuuCnt != 0
				&& typeManzu + typeSouzu + typePinzu == 1) {
			if (chiCnt + ponCnt + minkanCnt != 0) {
				wkYakuFan[24] = YakuFan[24] - 1;
			}
			wkYakuUse[24] = true;
		}

		// 純チャンタイヤオ
		wkYakuFan[25] = YakuFan[25];
		// The pair is a terminal, there are no honors, and every group holds a terminal (same
		// count as チャンタイヤオ).
		if (atama == HAIKIND_1_9 && otaCnt + sangenCnt + fanCnt + renfuuCnt == 0
				&& jyuntsuCnt + 2 + chiCnt + (koutsuCnt + ponCnt + minkanCnt + ankanCnt) * 3
						== num19Cnt) {
			// Junchan: 3 han closed, 2 open.
			if (chiCnt + ponCnt + minkanCnt != 0) {
				wkYakuFan[25] = YakuFan[25] - 1;
			}
			wkYakuUse[25] = true;
		}

		// 清一色
		wkYakuFan[26] = YakuFan[26];
		// One suit and no honors: 6 han closed, 5 open.
		if (otaCnt + sangenCnt + fanCnt + renfuuCnt == 0
				&& typeManzu + typeSouzu + typePinzu == 1) {
			if (chiCnt + ponCnt + minkanCnt != 0) {
				wkYakuFan[26] = YakuFan[26] - 1;
			}
			wkYakuUse[26] = true;
		}
	}

	/** 役選択画面 */
	public void layoutYakuhantei() {

		// Rebuilds the whole view tree on each call and sets it as content; every button and
		// checkbox handler calls it again to redraw. yakuTopPos is the index of the first row
		// shown and is shared by both lists.
		scrn = SCRN_YAKUSENTAKU;

		YakuNames = new ArrayList<TextView>();
		YakumanNames = new ArrayList<TextView>();

		rootlayout = new LinearLayout(context);
		rootlayout.setOrientation(LinearLayout.VERTICAL);

		titlelayout = new TableLayout(context);
		yakulayout = new TableLayout(context);

		TableRow.LayoutParams titleParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
		titlelayout.setBackgroundColor(Color.GRAY);
		titlelayout.setLayoutParams(titleParams);

		TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
		TableRow titleRow = new TableRow(context);
		titleRow.setLayoutParams(rowParams);
		titleRow.setGravity(Gravity.CENTER);
		titleRow.setBackgroundColor(Color.LTGRAY);

		// 前の役へ
		TableRow.LayoutParams prevParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
		prevParams.span = 1;
		prevParams.width = 400;
		Button prevButton = new Button(context);
		prevButton.setText("前の役へ");
		// Previous is disabled on the first page of five rows.
		if (this.yakuTopPos < PAGE_ROW_MAX) {
			prevButton.setEnabled(false);
		} else {
			prevButton.setEnabled(true);
		}
		prevButton.setId(0);
		prevButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stepping back below 5 snaps to the first page.
				MainThread.this.yakuTopPos -= PAGE_ROW_MAX;
				if (MainThread.this.yakuTopPos < PAGE_ROW_MAX) {
					MainThread.this.yakuTopPos = 0;
				}
				MainThread.this.layoutYakuhantei();
			}
		});
		titleRow.addView(prevButton, prevParams);

		// 見出し（タッチで役／役満を切替）
		TableRow.LayoutParams titleViewParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
		titleViewParams.span = 1;
		TextView titleView = new TextView(context);
		if (yakumanListFlg) {
			// The title also picks the list length used for paging.
			titleView.setText("\u3000役\u3000\u3000\u3000満\u3000");
			yakuMax = YakumanName.length;
		} else {
			titleView.setText("\u3000基\u3000本\u3000役\u3000");
			yakuMax = YakuName.length;
		}
		titleView.setGravity(Gravity.CENTER);
		titleView.setSingleLine();
		titleView.setBackgroundColor(Color.LTGRAY);
		titleView.setTextColor(Color.DKGRAY);
		titleView.setTextSize(22);
		titleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the title switches lists and returns to the first page.
				MainThread.this.yakumanListFlg = !MainThread.this.yakumanListFlg;
				MainThread.this.yakuTopPos = 0;
				MainThread.this.layoutYakuhantei();
			}
		});
		titleRow.addView(titleView, titleViewParams);

		// 次の役へ
		TableRow.LayoutParams nextParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
		nextParams.span = 1;
		nextParams.width = 400;
		Button nextButton = new Button(context);
		nextButton.setText("次の役へ");
		// Next is disabled once the page start reaches yakuMax minus 5.
		if (this.yakuTopPos >= yakuMax - PAGE_ROW_MAX) {
			nextButton.setEnabled(false);
		} else {
			nextButton.setEnabled(true);
		}
		nextButton.setId(0);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainThread.this.yakuTopPos += PAGE_ROW_MAX;
				// Past the last full page, the start snaps to yakuMax − 5 + yakuMax % 5 + 1. With
				// 27 yaku, 20 + 5 = 25 becomes 27 − 5 + 2 + 1 = 25, showing rows 25 and 26; with
				// 12 yakuman, 5 + 5 becomes 12 − 5 + 2 + 1 = 10.
				if (MainThread.this.yakuTopPos >= MainThread.this.yakuMax - PAGE_ROW_MAX) {
					MainThread.this.yakuTopPos = MainThread.this.yakuMax - PAGE_ROW_MAX
							+ MainThread.this.yakuMax % PAGE_ROW_MAX + 1;
				}
				MainThread.this.layoutYakuhantei();
			}
		});
		titleRow.addView(nextButton, nextParams);

		titlelayout.addView(titleRow);

		if (yakumanListFlg) {

			// 役満一覧
			int pos = this.yakuTopPos;
			// Up to five rows from yakuTopPos; row colors alternate blue and dark gray.
			for (int row = 0; pos < YakumanName.length && row < PAGE_ROW_MAX; row++, pos++) {

				int rowColor;
				if (row % 2 == 1) {
					rowColor = Color.DKGRAY;
				} else {
					rowColor = Color.BLUE;
				}

				TableRow.LayoutParams yakuRowParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
				TableRow yakuRow = new TableRow(context);
				yakuRow.setLayoutParams(yakuRowParams);
				yakuRow.setGravity(Gravity.CENTER);
				yakuRow.setBackgroundColor(rowColor);

				TableRow.LayoutParams boxParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
				boxParams.span = 1;
				CheckBox box = new CheckBox(context);
				// Rows 0 and 1 (天和, 地和) can be ticked only when hanteiYaku marked them selectable.
				// They start unticked and keep the user's tick when the list is rebuilt.
				if (pos < 2) {
					if (wkYakumanEnabled[pos]) {
						box.setChecked(wkYakumanUse[pos]);
						box.setEnabled(true);
					} else {
						box.setChecked(false);
						box.setEnabled(false);
					}
				} else if (wkYakumanUse[pos]) {
					box.setChecked(true);
				} else {
					box.setChecked(false);
				}
				// The list index is stored as the checkbox id; the listener maps it back to
				// wkYakumanUse and, minus yakuTopPos, to this page's name view.
				box.setId(pos);
				// The checked state is set before the listener is attached, so building the row
				// fires no change.
				box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Unticking turns the name white for the two selectable rows and black for
						// the rest, matching the colors chosen when the row is built.
						TextView nameView = MainThread.this.YakumanNames
								.get(buttonView.getId() - MainThread.this.yakuTopPos);
						if (buttonView.isChecked()) {
							MainThread.this.wkYakumanUse[buttonView.getId()] = true;
							nameView.setTextColor(Color.RED);
						} else {
							MainThread.this.wkYakumanUse[buttonView.getId()] = false;
							if (buttonView.getId() < 2) {
								nameView.setTextColor(Color.WHITE);
							} else {
								nameView.setTextColor(Color.BLACK);
							}
						}
						nameView.invalidate();
					}
				});
				yakuRow.addView(box, boxParams);

				TableRow.LayoutParams textParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
				textParams.span = 1;
				TextView nameView = new TextView(context);
				nameView.setText("\u3000" + YakumanName[pos] + "\u3000");
				// Ticked names are red; tenhou and chiihou are white when selectable and cyan when
				// not.
				if (wkYakumanUse[pos]) {
					nameView.setTextColor(Color.RED);
				} else if (pos < 2) {
					if (wkYakumanEnabled[pos]) {
						nameView.setTextColor(Color.WHITE);
					} else {
						nameView.setTextColor(Color.CYAN);
					}
				} else {
					nameView.setTextColor(Color.BLACK);
				}
				nameView.setGravity(Gravity.CENTER);
				nameView.setSingleLine();
				nameView.setBackgroundColor(rowColor);
				nameView.setTextSize(22);
				YakumanNames.add(nameView);
				yakuRow.addView(nameView, textParams);

				// The multiplier is padded to two digits, so 4 shows as 04倍満.
				String baiman = "" + wkYakumanBaiman[pos];
				if (baiman.length() == 1) {
					baiman = "0" + baiman;
				}
				TextView fanView = new TextView(context);
				fanView.setText(baiman + "倍満");
				fanView.setGravity(Gravity.CENTER);
				fanView.setSingleLine();
				fanView.setBackgroundColor(rowColor);
				fanView.setTextColor(Color.WHITE);
				fanView.setTextSize(22);
				yakuRow.addView(fanView, textParams);

				Button upButton = new Button(context);
				upButton.setText("↑");
				upButton.setEnabled(true);
				upButton.setId(pos);
				upButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int id = v.getId();
						// Multipliers stay within 0..99. wkYakumanBaiman is static, so a change is
						// shared by every MainThread instance and kept until clearYakuData.
						if (MainThread.wkYakumanBaiman[id] >= 99) {
							return;
						}
						MainThread.wkYakumanBaiman[id]++;
						MainThread.this.layoutYakuhantei();
					}
				});
				yakuRow.addView(upButton);

				Button downButton = new Button(context);
				downButton.setText("↓");
				downButton.setEnabled(true);
				downButton.setId(pos);
				downButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int id = v.getId();
						if (MainThread.wkYakumanBaiman[id] <= 0) {
							return;
						}
						MainThread.wkYakumanBaiman[id]--;
						MainThread.this.layoutYakuhantei();
					}
				});
				yakuRow.addView(downButton);

				yakulayout.addView(yakuRow);
			}

		} else {

			// 基本役一覧
			int pos = this.yakuTopPos;
			for (int row = 0; pos < YakuName.length && row < PAGE_ROW_MAX; row++, pos++) {

				int rowColor;
				if (row % 2 == 1) {
					rowColor = Color.DKGRAY;
				} else {
					rowColor = Color.BLUE;
				}

				TableRow.LayoutParams yakuRowParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
				TableRow yakuRow = new TableRow(context);
				yakuRow.setLayoutParams(yakuRowParams);
				yakuRow.setGravity(Gravity.CENTER);
				yakuRow.setBackgroundColor(rowColor);

				TableRow.LayoutParams boxParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
				boxParams.span = 1;
				CheckBox box = new CheckBox(context);
				// Rows 0..7 are the situational yaku. They can be ticked only where wkYakuEnabled
				// allows, and any automatic tick is kept.
				if (pos < 8) {
					if (wkYakuEnabled[pos]) {
						box.setEnabled(true);
						// An allowed but unticked box keeps a new CheckBox's unchecked default.
						if (wkYakuUse[pos]) {
							box.setChecked(true);
						}
					} else {
						box.setChecked(false);
						box.setEnabled(false);
					}
				} else if (wkYakuUse[pos]) {
					box.setChecked(true);
				} else {
					box.setChecked(false);
				}
				box.setId(pos);
				box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Unticked names return to their build colors: dora yellow, other
						// situational yaku white, the rest black.
						TextView nameView = MainThread.this.YakuNames
								.get(buttonView.getId() - MainThread.this.yakuTopPos);
						if (buttonView.isChecked()) {
							MainThread.this.wkYakuUse[buttonView.getId()] = true;
							nameView.setTextColor(Color.RED);
						} else {
							MainThread.this.wkYakuUse[buttonView.getId()] = false;
							int id = buttonView.getId();
							if (id == 0) {
								nameView.setTextColor(Color.YELLOW);
							} else if (id < 8) {
								nameView.setTextColor(Color.WHITE);
							} else {
								nameView.setTextColor(Color.BLACK);
							}
						}
						nameView.invalidate();
					}
				});
				yakuRow.addView(box, boxParams);

				TableRow.LayoutParams textParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
				textParams.span = 1;
				TextView nameView = new TextView(context);
				nameView.setText("\u3000" + YakuName[pos] + "\u3000");
				if (wkYakuUse[pos]) {
					nameView.setTextColor(Color.RED);
				} else if (pos == 0) {
					nameView.setTextColor(Color.YELLOW);
				} else if (pos < 8) {
					if (wkYakuEnabled[pos]) {
						nameView.setTextColor(Color.WHITE);
					} else {
						nameView.setTextColor(Color.CYAN);
					}
				} else {
					nameView.setTextColor(Color.BLACK);
				}
				nameView.setGravity(Gravity.CENTER);
				nameView.setSingleLine();
				nameView.setBackgroundColor(rowColor);
				nameView.setTextSize(22);
				YakuNames.add(nameView);
				yakuRow.addView(nameView, textParams);

				// Han values are padded the same way, so 1 shows as 01翻.
				String fanStr = "" + wkYakuFan[pos];
				if (fanStr.length() == 1) {
					fanStr = "0" + fanStr;
				}
				TextView fanView = new TextView(context);
				fanView.setText(fanStr + "翻");
				fanView.setGravity(Gravity.CENTER);
				fanView.setSingleLine();
				fanView.setBackgroundColor(rowColor);
				fanView.setTextColor(Color.WHITE);
				fanView.setTextSize(22);
				yakuRow.addView(fanView, textParams);

				Button upButton = new Button(context);
				upButton.setText("↑");
				upButton.setEnabled(true);
				upButton.setId(pos);
				upButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int id = v.getId();
						// Han per yaku also stays within 0..99; the change lives only in
						// wkYakuFan.
						if (MainThread.this.wkYakuFan[id] >= 99) {
							return;
						}
						MainThread.this.wkYakuFan[id]++;
						MainThread.this.layoutYakuhantei();
					}
				});
				yakuRow.addView(upButton);

				Button downButton = new Button(context);
				downButton.setText("↓");
				downButton.setEnabled(true);
				downButton.setId(pos);
				downButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int id = v.getId();
						if (MainThread.this.wkYakuFan[id] <= 0) {
							return;
						}
						MainThread.this.wkYakuFan[id]--;
						MainThread.this.layoutYakuhantei();
					}
				});
				yakuRow.addView(downButton);

				yakulayout.addView(yakuRow);
			}
		}

		// 計算ボタン
		Button calcButton = new Button(context);
		calcButton.setText("計算");
		calcButton.setTextSize(12);
		calcButton.setEnabled(true);
		calcButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds the name and value lists the result screen sums. Any ticked yakuman
				// replaces all regular yaku; otherwise a yaku other than dora must be ticked, and
				// 場ゾロ with 2 comes first, then ticked yaku in list order, then dora. Example:
				// riichi, menzen tsumo and 1 dora give 2 + 1 + 1 + 1 = 5.
				MainThread.this.HanteigoNames = new ArrayList<String>();
				MainThread.this.HanteigoFans = new ArrayList<Integer>();
				MainThread.this.yakumanFlg = false;
				MainThread.this.yakuariFlg = false;

				for (int i = 0; i < MainThread.this.wkYakumanUse.length; i++) {
					if (MainThread.this.wkYakumanUse[i]) {
						MainThread.this.yakumanFlg = true;
						MainThread.this.yakuariFlg = true;
						break;
					}
				}

				if (!MainThread.this.yakumanFlg) {
					// ドラ以外の役があるか
					for (int i = 0; i < MainThread.this.wkYakuUse.length; i++) {
						// Dora alone leaves yakuariFlg false, so the result screen shows no yaku.
						if (i != 0 && MainThread.this.wkYakuUse[i]) {
							MainThread.this.yakuariFlg = true;
						}
					}
					if (MainThread.this.yakuariFlg) {
						MainThread.this.HanteigoNames.add("場ゾロ");
						MainThread.this.HanteigoFans.add(2);
					}
				}

				if (MainThread.this.yakumanFlg) {
					for (int i = 0; i < MainThread.this.wkYakumanUse.length; i++) {
						if (MainThread.this.wkYakumanUse[i]) {
							MainThread.this.HanteigoNames.add(MainThread.YakumanName[i]);
							MainThread.this.HanteigoFans
									.add(MainThread.wkYakumanBaiman[i]);
						}
					}
				} else if (MainThread.this.yakuariFlg) {
					for (int i = 0; i < MainThread.this.wkYakuUse.length; i++) {
						if (i != 0 && MainThread.this.wkYakuUse[i]) {
							MainThread.this.HanteigoNames.add(MainThread.YakuName[i]);
							MainThread.this.HanteigoFans
									.add(MainThread.this.wkYakuFan[i]);
						}
					}
					// ドラは最後に表示
					if (MainThread.this.wkYakuUse[0]) {
						MainThread.this.HanteigoNames.add(MainThread.YakuName[0]);
						MainThread.this.HanteigoFans
								.add(MainThread.this.wkYakuFan[0]);
					}
				}

				// Pinfu or seven pairs may have been ticked by hand, so their fu rules are applied
				// again and fukeisan reruns before the result is built.
				if (MainThread.this.wkYakuUse[10]) {
					// ピンフ
					if (MainThread.this.swt_agari == AGARI_TSUMO) {
						MainThread.this.iFu2 = 0;
					}
					MainThread.this.iFu3 = 0;
					MainThread.this.iFu4 = 0;
					MainThread.this.fukeisan();
				} else if (MainThread.this.wkYakuUse[22]) {
					// 七対子
					MainThread.this.iFu1 = 25;
					MainThread.this.iFu2 = 0;
					MainThread.this.iFu3 = 0;
					MainThread.this.iFu4 = 0;
					MainThread.this.fukeisan();
				}

				MainThread.this.layoutKeisankekka();
			}
		});

		rootlayout.addView(titlelayout);
		rootlayout.addView(yakulayout);
		rootlayout.addView(calcButton);

		context.setContentView(rootlayout);
	}

	/** 計算結果画面 */
	public void layoutKeisankekka() {

		// fan is a running field that this method adds each shown value to, so it must be 0 on
		// entry; the back and top buttons reset it before the yaku screen can lead here again.
		scrn = SCRN_KEISANKEKKA;

		rootlayout = new LinearLayout(context);
		rootlayout.setOrientation(LinearLayout.VERTICAL);

		// 手牌
		TableLayout haiLayout = new TableLayout(context);
		TableRow haiRow = new TableRow(context);
		haiRow.setGravity(Gravity.CENTER);
		TableRow.LayoutParams haiParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		haiParams.span = 1;
		haiParams.rightMargin = 3;
		// The 14 hand tiles in slot order; slot 13 gets a 60 px cell to set the winning tile
		// apart.
		for (int i = 0; i < 14; i++) {
			ImageView haiView = new ImageView(context);
			haiView.setImageBitmap(dspHais.get(i).getHai().getImage());
			if (i == 13) {
				haiParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
				haiParams.span = 1;
				haiParams.width = 60;
			}
			haiRow.addView(haiView, haiParams);
		}
		haiLayout.addView(haiRow);
		rootlayout.addView(haiLayout);

		// 符
		TableLayout fuLayout = new TableLayout(context);
		TableRow fuRow = new TableRow(context);
		fuRow.setGravity(Gravity.CENTER);
		// Fu are not shown for yakuman; a blank line keeps the space instead.
		if (!yakumanFlg) {
			ImageView hu1View = new ImageView(context);
			hu1View.setImageBitmap(hu1);
			TableRow.LayoutParams hu1Params = new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
			hu1Params.span = 1;
			fuRow.addView(hu1View, hu1Params);
			TextView fu1View = new TextView(context);
			fu1View.setText(iFu1 + "符\u3000");
			fu1View.setTextColor(Color.WHITE);
			fu1View.setGravity(Gravity.CENTER);
			fu1View.setSingleLine();
			fu1View.setTextSize(16);
			fuRow.addView(fu1View);

			ImageView hu2View = new ImageView(context);
			hu2View.setImageBitmap(hu2);
			TableRow.LayoutParams hu2Params = new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
			hu2Params.span = 1;
			fuRow.addView(hu2View, hu2Params);
			TextView fu2View = new TextView(context);
			fu2View.setText(iFu2 + "符\u3000");
			fu2View.setTextColor(Color.WHITE);
			fu2View.setGravity(Gravity.CENTER);
			fu2View.setSingleLine();
			fu2View.setTextSize(16);
			fuRow.addView(fu2View);

			ImageView hu3View = new ImageView(context);
			hu3View.setImageBitmap(hu3);
			TableRow.LayoutParams hu3Params = new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
			hu3Params.span = 1;
			fuRow.addView(hu3View, hu3Params);
			TextView fu3View = new TextView(context);
			fu3View.setText(iFu3 + "符\u3000");
			fu3View.setTextColor(Color.WHITE);
			fu3View.setGravity(Gravity.CENTER);
			fu3View.setSingleLine();
			fu3View.setTextSize(16);
			fuRow.addView(fu3View);

			ImageView hu4View = new ImageView(context);
			hu4View.setImageBitmap(hu4);
			TableRow.LayoutParams hu4Params = new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
			hu4Params.span = 1;
			fuRow.addView(hu4View, hu4Params);
			TextView fu4View = new TextView(context);
			fu4View.setText(iFu4 + "符\u3000");
			fu4View.setTextColor(Color.WHITE);
			fu4View.setGravity(Gravity.CENTER);
			fu4View.setSingleLine();
			fu4View.setTextSize(16);
			fuRow.addView(fu4View);

			ImageView hu5View = new ImageView(context);
			hu5View.setImageBitmap(hu5);
			TableRow.LayoutParams hu5Params = new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
			hu5Params.span = 1;
			fuRow.addView(hu5View, hu5Params);
			TextView fu5View = new TextView(context);
			fu5View.setText(iFu5Dsp + "符");
			fu5View.setTextColor(Color.WHITE);
			fu5View.setGravity(Gravity.CENTER);
			fu5View.setSingleLine();
			fu5View.setTextSize(16);
			fuRow.addView(fu5View);
		} else {
			br(rootlayout);
		}
		fuLayout.addView(fuRow);
		rootlayout.addView(fuLayout);

		// 役一覧
		String unit;
		if (yakuariFlg) {
			TableLayout yakuLayout = new TableLayout(context);
			TableRow.LayoutParams yakuParams = new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
			yakuParams.span = 1;
			if (yakumanFlg) {
				unit = " 倍満";
			} else {
				unit = " 翻";
			}
			int rowCnt = 0;
			// Entries 0..6 form the left column and entry i+7 sits right of row i, so at most 14
			// entries are shown and summed into fan.
			for (int i = 0; i < 7 && i < HanteigoNames.size(); i++) {
				TableRow yakuRow = new TableRow(context);
				yakuRow.setGravity(Gravity.CENTER);

				TextView nameView = new TextView(context);
				nameView.setText(HanteigoNames.get(i) + "\u3000");
				nameView.setTextColor(Color.WHITE);
				nameView.setGravity(Gravity.LEFT);
				nameView.setSingleLine();
				nameView.setTextSize(18);
				yakuRow.addView(nameView, yakuParams);

				TextView fanView = new TextView(context);
				// fan must be complete before calcTokuten or calcYakuman below reads it.
				fan += HanteigoFans.get(i);
				fanView.setText(HanteigoFans.get(i) + unit + "\u3000\u3000");
				fanView.setTextColor(Color.WHITE);
				fanView.setGravity(Gravity.RIGHT);
				fanView.setSingleLine();
				fanView.setTextSize(18);
				yakuRow.addView(fanView, yakuParams);

				rowCnt++;

				// ８件目以降は右列に表示
				if (HanteigoNames.size() > 7) {
					int last = HanteigoNames.size() - 1;
					int right = i + 7;
					if (last >= right) {
						TextView name2View = new TextView(context);
						name2View.setText(HanteigoNames.get(right) + "\u3000");
						name2View.setTextColor(Color.WHITE);
						name2View.setGravity(Gravity.LEFT);
						name2View.setSingleLine();
						name2View.setTextSize(18);
						yakuRow.addView(name2View, yakuParams);

						TextView fan2View = new TextView(context);
						fan += HanteigoFans.get(right);
						fan2View.setText(HanteigoFans.get(right) + unit);
						fan2View.setTextColor(Color.WHITE);
						fan2View.setGravity(Gravity.RIGHT);
						fan2View.setSingleLine();
						fan2View.setTextSize(18);
						yakuRow.addView(fan2View, yakuParams);
					} else {
						TextView name2View = new TextView(context);
						name2View.setText("\u3000");
						name2View.setTextColor(Color.WHITE);
						name2View.setGravity(Gravity.LEFT);
						name2View.setSingleLine();
						name2View.setTextSize(18);
						yakuRow.addView(name2View, yakuParams);

						TextView fan2View = new TextView(context);
						fan2View.setText("\u3000");
						fan2View.setTextColor(Color.WHITE);
						fan2View.setGravity(Gravity.RIGHT);
						fan2View.setSingleLine();
						fan2View.setTextSize(18);
						yakuRow.addView(fan2View, yakuParams);
					}
				}

				yakuLayout.addView(yakuRow);
			}
			rootlayout.addView(yakuLayout);
			// Blank lines pad the list to seven rows so the score and buttons keep their place.
			for (int i = 0; i < 7 - rowCnt; i++) {
				br(rootlayout);
			}
		} else {
			unit = null;
		}

		// 点数
		if (yakuariFlg) {
			TextView totalView = new TextView(context);
			totalView.setTextColor(Color.WHITE);
			totalView.setGravity(Gravity.CENTER);
			totalView.setTextColor(Color.RED);
			totalView.setSingleLine();
			totalView.setTextSize(16);

			TextView tenView = new TextView(context);
			tenView.setTextColor(Color.WHITE);
			tenView.setGravity(Gravity.CENTER);
			tenView.setTextColor(Color.YELLOW);
			tenView.setSingleLine();
			tenView.setTextSize(20);

			if (yakumanFlg) {
				// For yakuman, fan is the sum of the ticked multipliers.
				calcYakuman();
				if (swt_ji != JI_TON) {
					if (swt_agari == AGARI_TSUMO) {
						// A non-dealer tsumo shows the dealer's and each non-dealer's payment; ron
						// shows only the total.
						totalView.setText("子ツモアガリ 役満 " + fan + unit
								+ "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
						tenView.setText("\u3000\u3000" + goukeiTen + " 点 (親:" + oyaTen
								+ " 点\u3000子:" + koTen + " 点)");
					} else {
						totalView.setText("子ロンアガリ 役満 " + fan + unit
								+ "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
						tenView.setText("\u3000\u3000" + goukeiTen + " 点 ");
					}
				} else if (swt_agari == AGARI_TSUMO) {
					totalView.setText("親ツモアガリ 役満 " + fan + unit
							+ "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
					// A dealer tsumo is paid equally by the three others, shown as koTen from
					// each.
					tenView.setText("\u3000\u3000" + goukeiTen + " 点 (" + koTen + " 点 オール)");
				} else {
					totalView.setText("親ロンアガリ 役満 " + fan + unit
							+ "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
					tenView.setText("\u3000\u3000" + goukeiTen + " 点 ");
				}
			} else {
				// strMangan stays blank unless calcMangan named a limit.
				calcTokuten();
				if (swt_ji != JI_TON) {
					if (swt_agari == AGARI_TSUMO) {
						totalView.setText("子ツモアガリ 計 " + fan + unit + "\u3000" + strMangan
								+ "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
						tenView.setText("\u3000\u3000" + goukeiTen + " 点 (親:" + oyaTen
								+ " 点\u3000子:" + koTen + " 点)");
					} else {
						totalView.setText("子ロンアガリ 計 " + fan + unit + "\u3000" + strMangan
								+ "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
						tenView.setText("\u3000\u3000" + goukeiTen + " 点");
					}
				} else if (swt_agari == AGARI_TSUMO) {
					totalView.setText("親ツモアガリ 計 " + fan + unit + "\u3000" + strMangan
							+ "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
					tenView.setText("\u3000\u3000" + goukeiTen + " 点 (" + koTen + " 点 オール)");
				} else {
					totalView.setText("親ロンアガリ 計 " + fan + unit + "\u3000" + strMangan
							+ "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
					tenView.setText("\u3000\u3000" + goukeiTen + " 点 ");
				}
			}
			rootlayout.addView(totalView);
			rootlayout.addView(tenView);
		} else {
			br(rootlayout);
			TextView nashiView = new TextView(context);
			nashiView.setTextColor(Color.WHITE);
			nashiView.setGravity(Gravity.CENTER);
			nashiView.setTextColor(Color.YELLOW);
			nashiView.setSingleLine();
			nashiView.setTextSize(20);
			nashiView.setText("\u3000\u3000役なし");
			rootlayout.addView(nashiView);
			br(rootlayout);
			br(rootlayout);
			br(rootlayout);
			br(rootlayout);
			br(rootlayout);
			br(rootlayout);
			br(rootlayout);
		}

		// ボタン
		TableLayout buttonLayout = new TableLayout(context);
		TableRow buttonRow = new TableRow(context);
		buttonRow.setGravity(Gravity.CENTER);
		TableRow.LayoutParams buttonParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		buttonParams.span = 1;

		Button topButton = new Button(context);
		topButton.setText("最初の画面\n（牌姿設定）に戻る");
		topButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the hand, the settings and the working yaku data before returning to the
				// editor.
				MainThread.this.clearHaiData();
				MainThread.this.clearYakuData();
				MainThread.this.sentakuhai = 0;
				MainThread.this.yakuTopPos = 0;
				MainThread.this.yakuhanteiFlg = false;
				// dspTopLayout ignores its argument once topLayout exists and just reinstalls it.
				MainThread.this.dspTopLayout(null);
			}
		});
		buttonRow.addView(topButton, buttonParams);

		Button backButton = new Button(context);
		backButton.setText("前画面\n（役一覧）に戻る");
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// fan is reset because layoutKeisankekka adds to it on every build.
				MainThread.this.fan = 0;
				MainThread.this.yakuTopPos = 0;
				MainThread.this.layoutYakuhantei();
			}
		});
		buttonRow.addView(backButton, buttonParams);

		Button endButton = new Button(context);
		endButton.setText("終了する");
		endButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainThread.this.context.finish();
			}
		});
		buttonRow.addView(endButton, buttonParams);

		buttonLayout.addView(buttonRow);
		rootlayout.addView(buttonLayout);

		context.setContentView(rootlayout);
	}

	/** 空行の追加 */
	public void br(ViewGroup group) {
		// An empty single-line TextView used as a spacer one text line high.
		TextView view = new TextView(context);
		view.setText("");
		view.setSingleLine();
		group.addView(view);
	}

	/** 牌姿設定画面の表示 */
	public void dspTopLayout(View view) {
		// Setting scrn back to the editor makes mainProc draw the hand and onTouchEvent accept
		// taps again.
		scrn = SCRN_TEHAISETTEI;
		if (topLayout == null) {
			topLayout = new LinearLayout(context);
			topLayout.setOrientation(LinearLayout.VERTICAL);
			topLayout.addView(view);
		}
		context.setContentView(topLayout);
	}

	/** 七対子判定（ソート済みの手牌） */
	public boolean isChitoitsu(ArrayList<DspHai> list) {
		// Walks runs of equal unique numbers in the sorted list. A run of 1 or 3 fails at once, a
		// run of 2 adds a pair, and the last run is counted after the loop. A run of 4 is neither,
		// so four of a kind leaves at most 5 pairs and fails the final check.
		int bfUnique = -1;
		int cnt = 0;
		int pairCnt = 0;
		for (DspHai dh : list) {
			if (dh.getHai().getUnique() == bfUnique) {
				cnt++;
				continue;
			}
			if (cnt == 1 || cnt == 3) {
				return false;
			}
			if (cnt == 2) {
				pairCnt++;
			}
			bfUnique = dh.getHai().getUnique();
			cnt = 1;
		}
		// Example: 11m 22m 33p 44p 55s 66s 77s gives six pairs in the loop and the seventh from
		// the last run.
		return (cnt == 2 ? pairCnt + 1 : pairCnt) == 7;
	}

	/** 国士無双判定 */
	public boolean isKokushimusou(ArrayList<DspHai> list) {
		// One flag per terminal or honor kind: 1 and 9 of each suit in 0..5, wind numbers 1..4 in
		// 6..9 and dragon numbers 1..3 in 10..12. Any 2..8 suit tile fails; with all 13 flags set,
		// the fourteenth tile repeats one of them.
		boolean[] yaochu = new boolean[13];
		boolean chunchan = false;
		for (DspHai dh : list) {
			int type = dh.getHai().getType();
			if (type == Hai.MANZU) {
				if (dh.getHai().getBangou() == 1) {
					yaochu[0] = true;
					continue;
				}
				if (dh.getHai().getBangou() == 9) {
					yaochu[1] = true;
					continue;
				}
			} else if (type == Hai.PINZU) {
				if (dh.getHai().getBangou() == 1) {
					yaochu[2] = true;
					continue;
				}
				if (dh.getHai().getBangou() == 9) {
					yaochu[3] = true;
					continue;
				}
			} else if (type == Hai.SOUZU) {
				if (dh.getHai().getBangou() == 1) {
					yaochu[4] = true;
					continue;
				}
				if (dh.getHai().getBangou() == 9) {
					yaochu[5] = true;
					continue;
				}
			} else if (type == Hai.SUUFAN) {
				yaochu[dh.getHai().getBangou() + 5] = true;
				continue;
			} else if (type == Hai.SANGEN) {
				yaochu[dh.getHai().getBangou() + 9] = true;
				continue;
			} else {
				continue;
			}
			// ２～８の数牌
			chunchan = true;
		}
		if (!chunchan) {
			for (int i = 0; i < 13; i++) {
				if (!yaochu[i]) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/** 役満の点数計算 */
	public void calcYakuman() {
		// One multiplier is worth 8000 for a non-dealer and 12000 for the dealer. Example with the
		// default 4: non-dealer 32000, paid on tsumo as 8000 by each non-dealer and 16000 by the
		// dealer; dealer 48000, or 16000 from each on tsumo.
		koTen = 0;
		oyaTen = 0;
		goukeiTen = 0;
		if (swt_ji != JI_TON) {
			int ten = fan * 8000;
			goukeiTen = ten;
			koTen = ten / 4;
			oyaTen = ten / 2;
		} else {
			goukeiTen = fan * 12000;
			koTen = goukeiTen / 3;
		}
	}

	/** 点数計算 */
	public void calcTokuten() {
		// fan includes the 2 of 場ゾロ, so fan 3 is one han: tables start at 3 (4 for 25 fu), 7 is
		// mangan, and 8–9, 10–12, 13–14 and 15 or more map to the higher limits. goukeiTen is the
		// ron or total score, koTen and oyaTen what each non-dealer and the dealer pay on tsumo.
		oyaTen = 0;
		koTen = 0;
		goukeiTen = 0;
		strMangan = "\u3000\u3000";
		if (swt_ji != JI_TON) {
			// 子
			switch (iFu5) {
			// Fu values outside the listed steps, or fan below a table's first row, leave all
			// three scores at 0.
			case 20: {
				if (fan == 3) {
					goukeiTen = 1000;
					koTen = 300;
					oyaTen = 500;
					break;
				}
				if (fan == 4) {
					goukeiTen = 1300;
					koTen = 400;
					oyaTen = 700;
					break;
				}
				if (fan == 5) {
					goukeiTen = 2600;
					koTen = 700;
					oyaTen = 1300;
					break;
				}
				if (fan == 6) {
					goukeiTen = 5200;
					koTen = 1300;
					oyaTen = 2600;
					break;
				}
				if (fan == 7) {
					// Non-dealer limits split as a quarter from each non-dealer and half from the
					// dealer, so mangan 8000 becomes 2000 and 4000.
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 8 && fan < 10) {
					int mangan = calcMangan(HANEMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 10 && fan < 13) {
					int mangan = calcMangan(BAIMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 13 && fan < 15) {
					int mangan = calcMangan(BAIMAN3);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 15) {
					int mangan = calcMangan(YAKUMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
				}
				break;
			}
			case 25: {
				if (fan == 4) {
					goukeiTen = 1600;
					koTen = 400;
					oyaTen = 800;
					break;
				}
				if (fan == 5) {
					goukeiTen = 3200;
					koTen = 800;
					oyaTen = 1600;
					break;
				}
				if (fan == 6) {
					goukeiTen = 6400;
					koTen = 1600;
					oyaTen = 3200;
					break;
				}
				if (fan == 7) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 8 && fan < 10) {
					int mangan = calcMangan(HANEMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 10 && fan < 13) {
					int mangan = calcMangan(BAIMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 13 && fan < 15) {
					int mangan = calcMangan(BAIMAN3);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 15) {
					int mangan = calcMangan(YAKUMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
				}
				break;
			}
			case 30: {
				// Example: 30 fu with fan 5 (three han) gives 3900, paid on tsumo as 1000 and
				// 2000.
				if (fan == 3) {
					goukeiTen = 1000;
					koTen = 300;
					oyaTen = 500;
					break;
				}
				if (fan == 4) {
					goukeiTen = 2000;
					koTen = 500;
					oyaTen = 1000;
					break;
				}
				if (fan == 5) {
					goukeiTen = 3900;
					koTen = 1000;
					oyaTen = 2000;
					break;
				}
				if (fan == 6) {
					goukeiTen = 7700;
					koTen = 2000;
					oyaTen = 3900;
					break;
				}
				if (fan == 7) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 8 && fan < 10) {
					int mangan = calcMangan(HANEMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 10 && fan < 13) {
					int mangan = calcMangan(BAIMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 13 && fan < 15) {
					int mangan = calcMangan(BAIMAN3);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 15) {
					int mangan = calcMangan(YAKUMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
				}
				break;
			}
			case 40: {
				if (fan == 3) {
					goukeiTen = 1300;
					koTen = 400;
					oyaTen = 700;
					break;
				}
				if (fan == 4) {
					goukeiTen = 2600;
					koTen = 700;
					oyaTen = 1300;
					break;
				}
				if (fan == 5) {
					goukeiTen = 5200;
					koTen = 1300;
					oyaTen = 2600;
					break;
				}
				if (fan == 6) {
					// From 40 fu, fan 6 already reaches mangan; from 70 fu, fan 5 does.
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan == 7) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 8 && fan < 10) {
					int mangan = calcMangan(HANEMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 10 && fan < 13) {
					int mangan = calcMangan(BAIMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 13 && fan < 15) {
					int mangan = calcMangan(BAIMAN3);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 15) {
					int mangan = calcMangan(YAKUMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
				}
				break;
			}
			case 50: {
				if (fan == 3) {
					goukeiTen = 1600;
					koTen = 400;
					oyaTen = 800;
					break;
				}
				if (fan == 4) {
					goukeiTen = 3200;
					koTen = 800;
					oyaTen = 1600;
					break;
				}
				if (fan == 5) {
					goukeiTen = 6400;
					koTen = 1600;
					oyaTen = 3200;
					break;
				}
				if (fan == 6) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan == 7) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 8 && fan < 10) {
					int mangan = calcMangan(HANEMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 10 && fan < 13) {
					int mangan = calcMangan(BAIMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 13 && fan < 15) {
					int mangan = calcMangan(BAIMAN3);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 15) {
					int mangan = calcMangan(YAKUMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
				}
				break;
			}
			case 60: {
				if (fan == 3) {
					goukeiTen = 2000;
					koTen = 500;
					oyaTen = 1000;
					break;
				}
				if (fan == 4) {
					goukeiTen = 3900;
					koTen = 1000;
					oyaTen = 2000;
					break;
				}
				if (fan == 5) {
					goukeiTen = 7700;
					koTen = 2000;
					oyaTen = 3900;
					break;
				}
				if (fan == 6) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan == 7) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 8 && fan < 10) {
					int mangan = calcMangan(HANEMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 10 && fan < 13) {
					int mangan = calcMangan(BAIMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 13 && fan < 15) {
					int mangan = calcMangan(BAIMAN3);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 15) {
					int mangan = calcMangan(YAKUMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
				}
				break;
			}
			case 70: {
				if (fan == 3) {
					goukeiTen = 2300;
					koTen = 600;
					oyaTen = 1200;
					break;
				}
				if (fan == 4) {
					goukeiTen = 4500;
					koTen = 1200;
					oyaTen = 2300;
					break;
				}
				if (fan == 5) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan == 6) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan == 7) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 8 && fan < 10) {
					int mangan = calcMangan(HANEMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 10 && fan < 13) {
					int mangan = calcMangan(BAIMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 13 && fan < 15) {
					int mangan = calcMangan(BAIMAN3);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 15) {
					int mangan = calcMangan(YAKUMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
				}
				break;
			}
			case 80: {
				if (fan == 3) {
					goukeiTen = 2600;
					koTen = 700;
					oyaTen = 1300;
					break;
				}
				if (fan == 4) {
					goukeiTen = 5200;
					koTen = 1300;
					oyaTen = 2600;
					break;
				}
				if (fan == 5) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan == 6) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan == 7) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 8 && fan < 10) {
					int mangan = calcMangan(HANEMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 10 && fan < 13) {
					int mangan = calcMangan(BAIMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 13 && fan < 15) {
					int mangan = calcMangan(BAIMAN3);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 15) {
					int mangan = calcMangan(YAKUMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
				}
				break;
			}
			case 90: {
				if (fan == 3) {
					goukeiTen = 2900;
					koTen = 800;
					oyaTen = 1500;
					break;
				}
				if (fan == 4) {
					goukeiTen = 5800;
					koTen = 1500;
					oyaTen = 2900;
					break;
				}
				if (fan == 5) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan == 6) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan == 7) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 8 && fan < 10) {
					int mangan = calcMangan(HANEMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 10 && fan < 13) {
					int mangan = calcMangan(BAIMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 13 && fan < 15) {
					int mangan = calcMangan(BAIMAN3);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 15) {
					int mangan = calcMangan(YAKUMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
				}
				break;
			}
			case 100: {
				if (fan == 3) {
					goukeiTen = 3200;
					koTen = 800;
					oyaTen = 1600;
					break;
				}
				if (fan == 4) {
					goukeiTen = 6400;
					koTen = 1600;
					oyaTen = 3200;
					break;
				}
				if (fan == 5) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan == 6) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan == 7) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 8 && fan < 10) {
					int mangan = calcMangan(HANEMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 10 && fan < 13) {
					int mangan = calcMangan(BAIMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 13 && fan < 15) {
					int mangan = calcMangan(BAIMAN3);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 15) {
					int mangan = calcMangan(YAKUMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
				}
				break;
			}
			case 110: {
				if (fan == 3) {
					goukeiTen = 3600;
					koTen = 900;
					oyaTen = 1800;
					break;
				}
				if (fan == 4) {
					goukeiTen = 7100;
					koTen = 1800;
					oyaTen = 3600;
					break;
				}
				if (fan == 5) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan == 6) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan == 7) {
					int mangan = calcMangan(MANGAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 8 && fan < 10) {
					int mangan = calcMangan(HANEMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 10 && fan < 13) {
					int mangan = calcMangan(BAIMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 13 && fan < 15) {
					int mangan = calcMangan(BAIMAN3);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
					break;
				}
				if (fan >= 15) {
					int mangan = calcMangan(YAKUMAN);
					goukeiTen = mangan;
					koTen = mangan / 4;
					oyaTen = mangan / 2;
				}
				break;
			}
			default:
				break;
			}
		} else {
			// 親
			switch (iFu5) {
			// Dealer rows give the total and koTen, what each of the three others pays on tsumo.
			// Example: 20 fu with fan 4 gives 2000, or 700 from each.
			case 20: {
				if (fan == 3) {
					goukeiTen = 1500;
					koTen = 500;
					break;
				}
				if (fan == 4) {
					goukeiTen = 2000;
					koTen = 700;
					break;
				}
				if (fan == 5) {
					goukeiTen = 3900;
					koTen = 1300;
					break;
				}
				if (fan == 6) {
					goukeiTen = 7700;
					koTen = 2600;
					break;
				}
				if (fan == 7) {
					// A dealer limit splits three ways, so mangan 12000 becomes 4000 from each.
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 8 && fan < 10) {
					goukeiTen = calcMangan(HANEMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 10 && fan < 13) {
					goukeiTen = calcMangan(BAIMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 13 && fan < 15) {
					goukeiTen = calcMangan(BAIMAN3);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 15) {
					goukeiTen = calcMangan(YAKUMAN);
					koTen = goukeiTen / 3;
				}
				break;
			}
			case 25: {
				if (fan == 4) {
					goukeiTen = 2400;
					koTen = 800;
					break;
				}
				if (fan == 5) {
					goukeiTen = 4800;
					koTen = 1600;
					break;
				}
				if (fan == 6) {
					goukeiTen = 9600;
					koTen = 3200;
					break;
				}
				if (fan == 7) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 8 && fan < 10) {
					goukeiTen = calcMangan(HANEMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 10 && fan < 13) {
					goukeiTen = calcMangan(BAIMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 13 && fan < 15) {
					goukeiTen = calcMangan(BAIMAN3);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 15) {
					goukeiTen = calcMangan(YAKUMAN);
					koTen = goukeiTen / 3;
				}
				break;
			}
			// Example: 30 fu with fan 4 (two han) gives 2900, or 1000 from each on tsumo.
			case 30: {
				if (fan == 3) {
					goukeiTen = 1500;
					koTen = 500;
					break;
				}
				if (fan == 4) {
					goukeiTen = 2900;
					koTen = 1000;
					break;
				}
				if (fan == 5) {
					goukeiTen = 5800;
					koTen = 2000;
					break;
				}
				if (fan == 6) {
					goukeiTen = 11600;
					koTen = 3900;
					break;
				}
				if (fan == 7) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 8 && fan < 10) {
					goukeiTen = calcMangan(HANEMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 10 && fan < 13) {
					goukeiTen = calcMangan(BAIMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 13 && fan < 15) {
					goukeiTen = calcMangan(BAIMAN3);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 15) {
					goukeiTen = calcMangan(YAKUMAN);
					koTen = goukeiTen / 3;
				}
				break;
			}
			case 40: {
				if (fan == 3) {
					goukeiTen = 2000;
					koTen = 700;
					break;
				}
				if (fan == 4) {
					goukeiTen = 3900;
					koTen = 1300;
					break;
				}
				if (fan == 5) {
					goukeiTen = 7700;
					koTen = 2600;
					break;
				}
				if (fan == 6) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan == 7) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 8 && fan < 10) {
					goukeiTen = calcMangan(HANEMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 10 && fan < 13) {
					goukeiTen = calcMangan(BAIMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 13 && fan < 15) {
					goukeiTen = calcMangan(BAIMAN3);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 15) {
					goukeiTen = calcMangan(YAKUMAN);
					koTen = goukeiTen / 3;
				}
				break;
			}
			case 50: {
				if (fan == 3) {
					goukeiTen = 2400;
					koTen = 800;
					break;
				}
				if (fan == 4) {
					goukeiTen = 4800;
					koTen = 1600;
					break;
				}
				if (fan == 5) {
					goukeiTen = 9600;
					koTen = 3200;
					break;
				}
				if (fan == 6) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan == 7) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 8 && fan < 10) {
					goukeiTen = calcMangan(HANEMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 10 && fan < 13) {
					goukeiTen = calcMangan(BAIMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 13 && fan < 15) {
					goukeiTen = calcMangan(BAIMAN3);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 15) {
					goukeiTen = calcMangan(YAKUMAN);
					koTen = goukeiTen / 3;
				}
				break;
			}
			case 60: {
				if (fan == 3) {
					goukeiTen = 2900;
					koTen = 1000;
					break;
				}
				if (fan == 4) {
					goukeiTen = 5800;
					koTen = 2000;
					break;
				}
				if (fan == 5) {
					goukeiTen = 11600;
					koTen = 3900;
					break;
				}
				if (fan == 6) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan == 7) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 8 && fan < 10) {
					goukeiTen = calcMangan(HANEMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 10 && fan < 13) {
					goukeiTen = calcMangan(BAIMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 13 && fan < 15) {
					goukeiTen = calcMangan(BAIMAN3);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 15) {
					goukeiTen = calcMangan(YAKUMAN);
					koTen = goukeiTen / 3;
				}
				break;
			}
			case 70: {
				if (fan == 3) {
					goukeiTen = 3400;
					koTen = 1200;
					break;
				}
				if (fan == 4) {
					goukeiTen = 6800;
					koTen = 2300;
					break;
				}
				if (fan == 5) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan == 6) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan == 7) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 8 && fan < 10) {
					goukeiTen = calcMangan(HANEMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 10 && fan < 13) {
					goukeiTen = calcMangan(BAIMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 13 && fan < 15) {
					goukeiTen = calcMangan(BAIMAN3);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 15) {
					goukeiTen = calcMangan(YAKUMAN);
					koTen = goukeiTen / 3;
				}
				break;
			}
			case 80: {
				if (fan == 3) {
					goukeiTen = 3900;
					koTen = 1300;
					break;
				}
				if (fan == 4) {
					goukeiTen = 7700;
					koTen = 2600;
					break;
				}
				if (fan == 5) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan == 6) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan == 7) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 8 && fan < 10) {
					goukeiTen = calcMangan(HANEMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 10 && fan < 13) {
					goukeiTen = calcMangan(BAIMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 13 && fan < 15) {
					goukeiTen = calcMangan(BAIMAN3);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 15) {
					goukeiTen = calcMangan(YAKUMAN);
					koTen = goukeiTen / 3;
				}
				break;
			}
			case 90: {
				if (fan == 3) {
					goukeiTen = 4400;
					koTen = 1500;
					break;
				}
				if (fan == 4) {
					goukeiTen = 8700;
					koTen = 2900;
					break;
				}
				if (fan == 5) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan == 6) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan == 7) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 8 && fan < 10) {
					goukeiTen = calcMangan(HANEMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 10 && fan < 13) {
					goukeiTen = calcMangan(BAIMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 13 && fan < 15) {
					goukeiTen = calcMangan(BAIMAN3);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 15) {
					goukeiTen = calcMangan(YAKUMAN);
					koTen = goukeiTen / 3;
				}
				break;
			}
			case 100: {
				if (fan == 3) {
					goukeiTen = 4800;
					koTen = 1600;
					break;
				}
				if (fan == 4) {
					goukeiTen = 9600;
					koTen = 3200;
					break;
				}
				if (fan == 5) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan == 6) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan == 7) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 8 && fan < 10) {
					goukeiTen = calcMangan(HANEMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 10 && fan < 13) {
					goukeiTen = calcMangan(BAIMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 13 && fan < 15) {
					goukeiTen = calcMangan(BAIMAN3);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 15) {
					goukeiTen = calcMangan(YAKUMAN);
					koTen = goukeiTen / 3;
				}
				break;
			}
			case 110: {
				if (fan == 3) {
					goukeiTen = 5300;
					koTen = 1800;
					break;
				}
				if (fan == 4) {
					goukeiTen = 10600;
					koTen = 3600;
					break;
				}
				if (fan == 5) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan == 6) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan == 7) {
					goukeiTen = calcMangan(MANGAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 8 && fan < 10) {
					goukeiTen = calcMangan(HANEMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 10 && fan < 13) {
					goukeiTen = calcMangan(BAIMAN);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 13 && fan < 15) {
					goukeiTen = calcMangan(BAIMAN3);
					koTen = goukeiTen / 3;
					break;
				}
				if (fan >= 15) {
					goukeiTen = calcMangan(YAKUMAN);
					koTen = goukeiTen / 3;
				}
				break;
			}
			default:
				break;
			}
		}
	}

	/** 牌情報の初期化 */
	public void clearHaiData() {
		// Blanks slots 0..13 and their markers and returns every judgement field to its start
		// value, with the settings back at ron, East round and East seat.
		for (int i = 0; i < 14; i++) {
			dspHais.get(i).setHai(haiType[34]);
			dspHais.get(i).setNaki(DspHai.NAKI_NON);
		}
		typeManzu = 0;
		typeSouzu = 0;
		typePinzu = 0;
		type19jihai = 0;
		iFu1 = 0;
		iFu2 = 0;
		iFu3 = 0;
		iFu4 = 0;
		iFu5 = 0;
		iFu5Dsp = 0;
		machiKind = MACHI_MITEI;
		bfMachiKind = MACHI_MITEI;
		koutsuCnt = 0;
		jyuntsuCnt = 0;
		chiCnt = 0;
		ponCnt = 0;
		minkanCnt = 0;
		ankanCnt = 0;
		num19Cnt = 0;
		otaCnt = 0;
		sangenCnt = 0;
		fanCnt = 0;
		renfuuCnt = 0;
		yakumanFlg = false;
		yakumanListFlg = false;
		yakuTopPos = 0;
		chitoitsuFlg = false;
		kokushiFlg = false;
		IttsuFlg = false;
		IpekoCnt = 0;
		DoujyunFlg = false;
		DoukokuFlg = false;
		RyuisoFlg = false;
		TyuurenFlg = false;
		atama = 0;
		oyaTen = 0;
		koTen = 0;
		goukeiTen = 0;
		strMangan = null;
		yakuhanteiFlg = false;
		sentakuhai = 0;
		swt_agari = AGARI_RON;
		swt_ba = BA_TON;
		swt_ji = JI_TON;
	}

	/** 役情報の初期化 */
	public void clearYakuData() {
		// Resets fan, every multiplier to 4, every han to YakuFan and every tick, and makes new
		// all-false allowance arrays. It writes into wkYakumanUse and wkYakuUse, so they must
		// already exist from a judgement.
		fan = 0;
		for (int i = 0; i < wkYakumanBaiman.length; i++) {
			wkYakumanBaiman[i] = YAKUMAN_BAIMAN;
			wkYakumanUse[i] = YakumanUse[i];
		}
		wkYakumanEnabled = new boolean[2];
		for (int i = 0; i < wkYakuFan.length; i++) {
			wkYakuFan[i] = YakuFan[i];
			wkYakuUse[i] = YakuUse[i];
		}
		wkYakuEnabled = new boolean[8];
	}

	/** 符計算（七対子以外は10符単位に切り上げ） */
	public void fukeisan() {
		// Totals the four fu parts into iFu5; a total of 0 leaves yakuhanteiFlg and iFu5Dsp
		// untouched.
		int total = iFu1 + iFu2 + iFu3 + iFu4;
		iFu5 = total;
		if (total != 0) {
			yakuhanteiFlg = true;
			if (!wkYakuUse[22]) {
				// Rounds up to the next 10 unless seven pairs is ticked, which keeps 25. Example:
				// 20 + 10 + 0 + 4 = 34 rounds to 40.
				iFu5 = (int) Math.ceil(total / 10.0) * 10;
				// An open hand won by ron with no fu beyond 副底 counts 30, not 20.
				if (iFu5 == 20 && chiCnt + ponCnt + minkanCnt != 0) {
					iFu5 = 30;
				}
			}
			// iFu5Dsp is the fu times 6 for the dealer and times 4 otherwise, so 30 fu shows 180
			// or 120.
			if (swt_ji == JI_TON) {
				iFu5Dsp = iFu5 * 6;
			} else {
				iFu5Dsp = iFu5 * 4;
			}
		}
	}

	/** 満貫以上の点数 */
	public int calcMangan(int kind) {
		// Sets the label and returns the limit total for the seat: non-dealer 8000, 12000, 16000,
		// 24000, 32000; dealer 12000, 18000, 24000, 36000, 48000. An unknown kind returns 0 with a
		// blank label.
		strMangan = "\u3000\u3000";
		switch (kind) {
		case MANGAN:
			strMangan = "満貫";
			return swt_ji != JI_TON ? 8000 : 12000;
		case HANEMAN:
			strMangan = "跳貫";
			return swt_ji == JI_TON ? 18000 : 12000;
		case BAIMAN:
			strMangan = "倍満";
			return swt_ji != JI_TON ? 16000 : 24000;
		case BAIMAN3:
			strMangan = "３倍満";
			return swt_ji == JI_TON ? 36000 : 24000;
		case YAKUMAN:
			strMangan = "数え役満";
			return swt_ji != JI_TON ? 32000 : 48000;
		default:
			return 0;
		}
	}

	/**
	 * scrn names which of the three screens is showing; mainProc and onTouchEvent act only on the
	 * editor value.
	 */
	public int getScrn() {
		return scrn;
	}

	public void setScrn(int scrn) {
		this.scrn = scrn;
	}

}

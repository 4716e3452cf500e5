/*
 * A tile value: a unique index, suit type and number fixed at construction, plus a bitmap that
 * starts null and is attached later through setImage.
 */
package jp.eldeza.apli.pocketcalculatorformahjong;

import android.graphics.Bitmap;

/*
 * 牌クラス 種類と画像を持ってる
 */

public class Hai {
    static final int MANZU = 0;
    static final int PINZU = 1;
    static final int SOUZU = 2;
    static final int SUUFAN = 3;
    static final int SANGEN = 4;
    static final int URA = -1; //表裏

    /**
     * DspHai.rihai uses this as an index into 34-entry count arrays, so it must lie in 0 to 33.
     */
    private int unique; //ユニークナ値
    private int type; //種類
    private int bangou; //それが何ワンか
    private Bitmap image = null;

    public Hai(int u, int t, int b){
        this.unique = u;
        this.type = t;
        this.bangou = b;
    }

    //getter, setter
    public int getType() {return type;}
    public int getBangou() {return bangou;}
    public int getUnique() {return unique;}
    public Bitmap getImage() {return image;}

    public void setImage(final Bitmap image) {this.image = image;}
}

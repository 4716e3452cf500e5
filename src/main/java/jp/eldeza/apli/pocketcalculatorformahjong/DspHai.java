/*
 * Holds one tile placed on screen: its Hai, its top-left position, a UI mode value and a call
 * state. It can draw itself to a Canvas and sort by tile index. The static rihai takes a list of
 * placed tiles and counts the uncalled ones by tile index. It also gathers the first tile of each
 * called meld, then lists the ways to split the remaining counts into one pair plus triplets and
 * runs. Each result is a Hashtable of tile lists keyed by meld kind.
 */
package jp.eldeza.apli.pocketcalculatorformahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;

/*
 * 牌の場所を示す
 */
public class DspHai implements Comparator<DspHai> {
    /**
     * Value kept in func; nothing in this class branches on it, it is only stored and returned.
     */
    public static final int FUNC_INPUT = 0;
    public static final int FUNC_SELECT = 1;
    public static final int FUNC_DSP = 2;
    /**
     * Call codes: the tens digit picks the meld kind and the ones digit the tile's place (1 to 3)
     * within that meld. rihai reads only NAKI_NON and the place-1 codes, so each called meld is
     * listed once, by its first tile.
     */
    public static final int NAKI_NON = 0;
    public static final int NAKI_ANKAN1 = 1;
    public static final int NAKI_ANKAN2 = 2;
    public static final int NAKI_ANKAN3 = 3;
    public static final int NAKI_MINKAN1 = 11;
    public static final int NAKI_MINKAN2 = 12;
    public static final int NAKI_MINKAN3 = 13;
    public static final int NAKI_PON1 = 21;
    public static final int NAKI_PON2 = 22;
    public static final int NAKI_PON3 = 23;
    public static final int NAKI_CHI1 = 31;
    public static final int NAKI_CHI2 = 32;
    public static final int NAKI_CHI3 = 33;

    private Hai hai; //種類
    private int naki;
    private float posX; //場所 右下を指す場合もある
    private float posY;
    private int func; //どういう状態か

    /**
     * Leaves hai null, so getWX, getHY and draw fail until setHai is called.
     */
    public DspHai(){
        this.hai = null;
        this.posX = 0;
        this.posY = 0;
        this.func = FUNC_INPUT;
        this.naki = NAKI_NON;
    }

    public DspHai(final Hai hai, final float posX, final float posY, final int func){
        this.naki = NAKI_NON;
        this.hai = hai;
        this.posX = posX;
        this.posY = posY;
        this.func = func;
    }

    //右端の座標を返す
    public float getWX(){
        // Needs both hai and its image to be non-null, unlike draw, which skips a missing bitmap.
        return posX + hai.getImage().getWidth();
    }

    //下端
    public float getHY(){
        return posY + hai.getImage().getHeight();
    }

    public void draw(Canvas canvas){
        final Bitmap img = hai.getImage();
        if(img != null)
            canvas.drawBitmap(img, posX, posY, null);
    }

    //byunique
    @Override
    public int compare(DspHai left, DspHai right){
        // Reads only the two arguments and never this instance's fields, so any DspHai can serve
        // as the comparator for sorting by tile index.
        return Integer.compare(left.getHai().getUnique(), right.getHai().getUnique()); //昇順
    }

    /**
     * All-zero count per tile kind. It is cloned as the starting count array and compared against
     * to tell that every hand tile has been used.
     */
    final static int[] n_zero = new int[34];
    static{Arrays.fill(n_zero, 0);}

    public static ArrayList<Hashtable<String, ArrayList<Hai>>> rihai(ArrayList<DspHai> dspHaiList, Hai[] all_hai){
        //アンカンを除いた組み合わせ方を返す
        ArrayList<Hashtable<String, ArrayList<Hai>>> result = new ArrayList<>();

        Hashtable<String, ArrayList<Hai>> current = new Hashtable<>();
        int hand_n[] = n_zero.clone();
        
        // 鳴牌
        final ArrayList<Hai> ankan = new ArrayList<>();
        final ArrayList<Hai> minkan = new ArrayList<>();
        final ArrayList<Hai> pon = new ArrayList<>();
        final ArrayList<Hai> chi = new ArrayList<>();
        // The four call lists go into this template map. Each candidate map below is a shallow
        // Hashtable clone, so every result shares these same list objects.
        current.put("ankan", ankan);
        current.put("minkan", minkan);
        current.put("pon", pon);
        current.put("chi", chi);

        //牌種類ごとの枚数
        for(DspHai dspHai : dspHaiList){
            // Codes not listed, such as the second and third tiles of a call, fall through and are
            // ignored.
            switch (dspHai.getNaki()){
            case NAKI_NON:
                hand_n[dspHai.getHai().getUnique()]++;
                break;
            case NAKI_ANKAN1:
                ankan.add(dspHai.getHai());break;
            case NAKI_MINKAN1:
                minkan.add(dspHai.getHai());break;
            case NAKI_PON1:
                pon.add(dspHai.getHai());break;
            case NAKI_CHI1:
                chi.add(dspHai.getHai());break;
            }
        }

        // 最初の牌
        for (int first=0;first<34;first++) {
            // 刻子先か順子先か
            for(int mode=0;mode<2;mode++){
                // 解析過程
                final ArrayList<Hai> res_jyan = new ArrayList<>();
                final ArrayList<Hai> res_ko = new ArrayList<>();
                final ArrayList<Hai> res_jun = new ArrayList<>();
                final Hashtable h = (Hashtable)current.clone();
                final int hai_n[] = hand_n.clone();
                // Each kind with at least two copies is tried as the pair; kinds with fewer skip
                // both modes.
                if(hai_n[first]>=2) hai_n[first]-=2; else continue;
                res_jyan.add(0, all_hai[first]);//雀頭

                //上で決めた順子か刻子先かに基づいて探索
                if(mode==0){
                    //刻子ゆく
                    for(int i=0;i<34;i++){
                        // Mode 0 takes every triplet first, then runs from what is left; mode 1
                        // does runs first. For three each of indices 0, 1, 2 plus two of index 8,
                        // mode 0 gives triplets 0, 1, 2 and mode 1 gives three runs starting at 0,
                        // so two distinct results are stored.
                        if(hai_n[i]>=3) {hai_n[i]-=3; res_ko.add(all_hai[i]);}//刻子
                    }
                    //順子
                    for(int i=0;i<3;i++){ //種類
                        // Only suits 0 to 2 form runs. p stops at 6 so start+2 stays in the same
                        // suit (6, 7, 8).
                        for(int p=0;p<7;){ //順子になり得る始点
                            final int start = i*9+p;
                            if(hai_n[start]>=1 && hai_n[start+1]>=1 && hai_n[start+2]>=1){//p+0,p+1,p+2
                                hai_n[start]--; hai_n[start+1]--; hai_n[start+2]--;
                                res_jun.add(all_hai[start]);
                                // Staying on the same start lets repeated runs, such as two copies
                                // of 0,1,2, be taken before moving on.
                                continue; //同じ始点でもう一度
                            }
                            p++;
                        }
                    }
                }else{
                    //順子ゆきます
                    for(int i=0;i<3;i++){ //種類
                        for(int p=0;p<7;){ //順子になり得る始点
                            final int start = i*9+p;
                            if(hai_n[start]>=1 && hai_n[start+1]>=1 && hai_n[start+2]>=1){//p+0,p+1,p+2
                                hai_n[start]--; hai_n[start+1]--; hai_n[start+2]--;
                                res_jun.add(all_hai[start]);
                                continue; //同じ始点でもう一度
                            }
                            p++;
                        }
                    }
                    //刻子
                    for(int i=0;i<34;i++){
                        if(hai_n[i]>=3) {hai_n[i]-=3; res_ko.add(all_hai[i]);}//刻子
                    }
                }

                //終了判定
                if(Arrays.equals(hai_n, n_zero)){
                    // この解は既存のリストには含まれているか
                    boolean exist = false;
                    // Duplicate check: the pair, triplet and run lists are compared element by
                    // element in order. This works because each list is filled in ascending index
                    // order, so the same split always yields the same order.
                    for(Hashtable<String, ArrayList<Hai>> list : result){
                        final ArrayList<Hai> chek_jyan = list.get("jyantou");
                        final ArrayList<Hai> chek_ko = list.get("koutsu");
                        final ArrayList<Hai> chek_jun = list.get("jyuntsu");
                        exist=true;
                        for(int j=0;j<chek_jyan.size();j++)
                            if(chek_jyan.get(j).getUnique() != res_jyan.get(j).getUnique()) exist=false;
                        if(chek_ko.size()==res_ko.size()) { if(exist) for(int j=0;j<chek_ko.size();j++) if(chek_ko.get(j).getUnique() != res_ko.get(j).getUnique()) exist=false; }else exist=false;
                        if(chek_jun.size()==res_jun.size()) { if(exist) for(int j=0;j<chek_jun.size();j++) if(chek_jun.get(j).getUnique() != res_jun.get(j).getUnique()) exist=false; }else exist=false;
                        if(exist) break;
                    }
                    // Only splits that use every hand tile and are not already stored get added.
                    // An empty result list means neither ordering found a pair-plus-sets split for
                    // any pair.
                    if(!exist){
                        //新しく格納する
                        h.put("jyantou", res_jyan);
                        h.put("koutsu", res_ko);
                        h.put("jyuntsu", res_jun);
                        result.add(h);
                    }
                }
            }
        }
        // Each entry has keys ankan, minkan, pon, chi, jyantou, koutsu and jyuntsu. Triplets are
        // stored by their tile and runs by their lowest tile.
        return result;
    }

    //getter, setter
    public Hai getHai() {return hai;}
    public float getX() {return posX;}
    public float getY() {return posY;}
    public int getFunc() {return func;}
    public int getNaki() {
        //アンカ, ミンカン, ポン, チー
        return naki;
    }
    public void setHai(Hai hai) {this.hai = hai;}
    public void setX(float x) {this.posX = x;}
    public void setY(float y) {this.posY = y;}
    public void setFunc(int func) {this.func = func;}
    public void setNaki(int naki) {
        this.naki = naki; //0:なき無し. 1～3:アンカン, 11～13:ミンカン, 21～23:ポン, 31～33:チー (初牌, 2牌目, 3牌目)
    }
}

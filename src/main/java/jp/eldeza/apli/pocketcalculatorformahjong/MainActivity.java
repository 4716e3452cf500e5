/*
 * Creates a MainView, starts its drawing thread and has that thread show the top layout; each
 * options-menu callback then goes to the same thread, which is stopped on destroy.
 */
package jp.eldeza.apli.pocketcalculatorformahjong;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/*
 * 起動Activity 牌姿設定画面を表示し、メニューを描画スレッドに渡す
 */
public class MainActivity extends Activity {

    /**
     * Set in onCreate; the menu callbacks and onDestroy reach the thread only through it.
     */
    private MainView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.view = new MainView(this);
        // startThread makes the thread's Handler, so it runs here on the UI thread.
        this.view.startThread().dspTopLayout(this.view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return this.view.getThread().onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return this.view.getThread().onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return this.view.getThread().onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops the thread before the base teardown; MainActivityTest expects the thread to end
        // here.
        this.view.stopThread();
        super.onDestroy();
    }
}

/*
 * A SurfaceView that registers itself as its holder's callback and leaves the surface and focus
 * callbacks empty. It forwards touch events to a MainThread and starts or stops that thread.
 */
package jp.eldeza.apli.pocketcalculatorformahjong;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/*
 * 下地となるSurfaceView
 * インタフェースを実装
 */
public class MainView extends SurfaceView  implements SurfaceHolder.Callback {

    private Activity context;
    private MainThread thread;
    private SurfaceHolder holder;

    public MainView(Activity context) {
        super(context);
        this.context = context;
        this.holder = getHolder();
        this.holder.addCallback(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) { }

    @Override
    public void surfaceCreated(SurfaceHolder holder) { }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) { }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fails if startThread has not been called yet, because thread is still null.
        return this.thread.onTouchEvent(event);
    }

    public MainThread startThread() {
        // A finished Thread cannot be started again, so a terminated one is replaced by a new
        // instance; a running one is returned as it is.
        if(this.thread == null || this.thread.getState() == Thread.State.TERMINATED) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the UI thread.
            this.thread = new MainThread(this.holder, this.context, new Handler());
            this.thread.start();
        }
        return this.thread;
    }

    public void stopThread() {

        try {
            this.thread.exit();
            this.thread.setThreadLoop(false);
            // join blocks the caller until the thread ends; an interrupt only prints the stack
            // trace.
            this.thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public MainThread getThread() {
        return this.thread;
    }

}

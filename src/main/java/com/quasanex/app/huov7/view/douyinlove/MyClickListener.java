package com.quasanex.app.huov7.view.douyinlove;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tells taps apart: a second tap within 300 ms is a double click (and no single click is sent), a
 * lone tap is a single click once the 300 ms pass, a press held 500 ms or more is a long click.
 */
public class MyClickListener implements View.OnTouchListener {
    private static final long DOUBLE_TIMEOUT = 300;
    private static final long LONG_TIMEOUT = 500;

    public interface MyClickCallBack {
        void onDoubleClick();

        void onSingleClick();

        void onLongClick();
    }

    private final MyClickCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable singleClick;
    private long downTime;
    private long lastUpTime;

    public MyClickListener(MyClickCallBack callBack) {
        this.callBack = callBack;
        this.singleClick = callBack::onSingleClick;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = event.getEventTime();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            long upTime = event.getEventTime();
            if (upTime - downTime >= LONG_TIMEOUT) {
                handler.removeCallbacks(singleClick);
                lastUpTime = 0;
                callBack.onLongClick();
            } else if (lastUpTime != 0 && upTime - lastUpTime < DOUBLE_TIMEOUT) {
                handler.removeCallbacks(singleClick);
                lastUpTime = 0;
                callBack.onDoubleClick();
            } else {
                lastUpTime = upTime;
                handler.postDelayed(singleClick, DOUBLE_TIMEOUT);
            }
        }
        return true;
    }
}

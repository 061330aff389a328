package com.quasanex.app.huov7.view.countDown;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows the seconds left of a countdown, in the form its listener gives.
 */
public class TextViewTimer extends AppCompatTextView {
    private CountDownDefault listener = new CountDownDefault();

    public TextViewTimer(Context context) {
        super(context);
    }

    public TextViewTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(CountDownDefault listener) {
        this.listener = listener;
    }

    public void setTime(long seconds) {
        setText(listener.format(seconds));
    }
}

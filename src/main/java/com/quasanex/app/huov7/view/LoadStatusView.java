package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a screen's content while it loads: a spinner while loading, a tap-to-retry line on
 * error, and nothing (gone) once the content is shown.
 */
public class LoadStatusView extends FrameLayout {
    /** Called when the error line is tapped. */
    public interface OnLoadRefreshListener {
        void onLoadRefresh();
    }

    private final ProgressBar progressBar;
    private final TextView errorView;
    private OnLoadRefreshListener onLoadRefreshListener;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(context);
        errorView.setText("加载失败，点击重试");
        errorView.setOnClickListener(v -> {
            if (onLoadRefreshListener != null) {
                onLoadRefreshListener.onLoadRefresh();
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView.setVisibility(GONE);
    }

    public void setOnLoadRefreshListener(OnLoadRefreshListener onLoadRefreshListener) {
        this.onLoadRefreshListener = onLoadRefreshListener;
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    public void showError() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    /** The month-card screen's name for {@link #showError()}. */
    public void showFail() {
        showError();
    }

    /** The month-card screen's name for {@link #showContent()}. */
    public void showSuccess() {
        showContent();
    }
}

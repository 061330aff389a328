package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment that builds its content the first time it is shown. onCreateView returns an empty
 * container; once the fragment is resumed and visible (user-visible hint set, not hidden),
 * onCreateViewLazy runs and the subclass fills the container with setContentView. While the
 * content exists, onResumeLazy / onPauseLazy follow the fragment becoming shown or not, and
 * onDestroyViewLazy runs when the view goes. The context, activity and log tag are kept under
 * the names the subclasses use.
 */
public class AutoLazyFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    protected String logTag = TAG;
    protected Context mContext;
    protected Context context;
    protected Activity mActivity;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    private LayoutInflater inflater;
    private FrameLayout layout;
    private View contentView;
    private Unbinder unbinder;
    private Bundle savedState;
    /** onCreateViewLazy has run for the current view. */
    private boolean isInit;
    /** onResumeLazy has run with no onPauseLazy after it. */
    private boolean isResumedLazy;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        mContext = context = ctx;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        savedState = savedInstanceState;
        layout = new FrameLayout(inflater.getContext());
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateShown();
    }

    @Override
    public void onPause() {
        pauseLazy();
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            updateShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            updateShown();
        }
    }

    @Override
    public void onDestroyView() {
        pauseLazy();
        if (isInit) {
            isInit = false;
            onDestroyViewLazy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        contentView = null;
        layout = null;
        super.onDestroyView();
    }

    /** Creates the content on first show and resumes or pauses the lazy hooks. */
    private void updateShown() {
        boolean shown = getUserVisibleHint() && !isHidden();
        if (shown) {
            if (!isInit) {
                isInit = true;
                onCreateViewLazy(savedState);
            }
            if (!isResumedLazy) {
                isResumedLazy = true;
                onResumeLazy();
            }
        } else {
            pauseLazy();
        }
    }

    private void pauseLazy() {
        if (isResumedLazy) {
            isResumedLazy = false;
            onPauseLazy();
        }
    }

    /** Inflates the layout into the container and binds the subclass's views. */
    protected void setContentView(int layoutResID) {
        contentView = inflater.inflate(layoutResID, layout, false);
        layout.removeAllViews();
        layout.addView(contentView);
        unbinder = ButterKnife.bind(this, contentView);
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /** First show: the subclass sets its content here. */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        onLazyInit(savedInstanceState);
    }

    /** The user centre's name for the first-show hook. */
    protected void onLazyInit(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
        onLazyDestroy();
    }

    /** The user centre's name for the view-gone hook. */
    protected void onLazyDestroy() {
    }
}

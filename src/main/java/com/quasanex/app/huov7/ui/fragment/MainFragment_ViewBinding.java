/*
 * Wires MainFragment's views from its inflated layout in the ButterKnife binding style. The
 * constructor looks up each required view by id and stores it on the target's fields. It also
 * routes taps on the box and first-recharge images to target.onClick. unbind clears those fields
 * and click listeners, and a second call throws IllegalStateException.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Kept here so unbind can detach the click listener after the target's field has been nulled.
   */
  private View view_iv_box;

  private View view_iv_first_recharge;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view has another class;
    // the quoted text only names the field in that error.
    target.recyMainTj = Utils.findRequiredViewAsType(source, R.id.recy_main_tj, "field 'recyMainTj'", RecyclerView.class);
    target.srfMainTj = Utils.findRequiredViewAsType(source, R.id.srf_main_tj, "field 'srfMainTj'", SwipeRefreshLayout.class);
    target.iv_newbie_welfare = Utils.findRequiredViewAsType(source, R.id.iv_newbie_welfare, "field 'iv_newbie_welfare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_box, "field 'iv_box' and method 'onClick'");
    target.iv_box = Utils.castView(view, R.id.iv_box, "field 'iv_box'", ImageView.class);
    view_iv_box = view;
    // The debouncing listener filters rapid repeated taps before calling doClick, so onClick is
    // not fired several times by one quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_first_recharge, "field 'iv_first_recharge' and method 'onClick'");
    target.iv_first_recharge = Utils.castView(view, R.id.iv_first_recharge, "field 'iv_first_recharge'", ImageView.class);
    view_iv_first_recharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Nulling target before anything else marks the binding as cleared, so a repeat unbind stops
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyMainTj = null;
    target.srfMainTj = null;
    target.iv_newbie_welfare = null;
    target.iv_box = null;
    target.iv_first_recharge = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    view_iv_box.setOnClickListener(null);
    view_iv_box = null;
    view_iv_first_recharge.setOnClickListener(null);
    view_iv_first_recharge = null;
  }
}

/*
 * Connects GameWelfareFragment to its layout. The constructor looks up each required view in
 * source and stores it in the matching fragment field. For the eight clickable views it installs a
 * debounced listener that forwards to the single target.onClick and keeps its own reference to
 * each view. ll_all_rebate_container, tv_rebate_apply, iv_rebate_apply and tv_click_feedback are
 * held only here, not in the fragment. unbind() must follow a completed constructor and may run
 * once: it nulls the fifteen fragment fields, then detaches and drops the eight listeners.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.CustomViewPagerNew;
import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * Binds GameWelfareFragment's views and its onClick handler to the layout root; unbind() clears
 * the fields and the listeners again, once.
 */
public class GameWelfareFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Nulling it is the guard against a second unbind.
   */
  private GameWelfareFragment target;

  /**
   * This and the next seven fields keep the clickable views, including the ones the fragment has
   * no field for, so unbind() can remove their listeners.
   */
  private View tvTabCommonGiftView;

  private View tvTabTimelimitGiftView;

  private View ivSeeAllView;

  private View llSeeHistoryActivityView;

  private View llAllRebateContainerView;

  private View tvRebateApplyView;

  private View ivRebateApplyView;

  private View tvClickFeedbackView;

  @UiThread
  public GameWelfareFragment_ViewBinding(final GameWelfareFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, with the description in the message. The view is then cast to
    // TextView for the field. Its listener passes the clicked view along, so the one onClick has
    // to tell the eight views apart by that argument.
    view = Utils.findRequiredView(source, R.id.tv_tab_common_gift, "field 'tv_tab_common_gift' and method 'onClick'");
    target.tv_tab_common_gift = Utils.castView(view, R.id.tv_tab_common_gift, "field 'tv_tab_common_gift'", TextView.class);
    tvTabCommonGiftView = view;
    // Debounced: a rapid second tap is ignored until the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_timelimit_gift, "field 'tv_tab_timelimit_gift' and method 'onClick'");
    target.tv_tab_timelimit_gift = Utils.castView(view, R.id.tv_tab_timelimit_gift, "field 'tv_tab_timelimit_gift'", TextView.class);
    tvTabTimelimitGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so each is found and cast in one step and is not kept by the
    // binding.
    target.vp_gift = Utils.findRequiredViewAsType(source, R.id.vp_gift, "field 'vp_gift'", CustomViewPagerNew.class);
    target.rlv_coupons = Utils.findRequiredViewAsType(source, R.id.rlv_coupons, "field 'rlv_coupons'", RecyclerView.class);
    target.expandTextRebate = Utils.findRequiredViewAsType(source, R.id.expand_text_rebate, "field 'expandTextRebate'", ExpandableTextView.class);
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    target.rlv_game_activities = Utils.findRequiredViewAsType(source, R.id.rlv_game_activities, "field 'rlv_game_activities'", RecyclerView.class);
    target.iv_rebate_tip = Utils.findRequiredViewAsType(source, R.id.iv_rebate_tip, "field 'iv_rebate_tip'", ImageView.class);
    target.cv_activities_container = Utils.findRequiredViewAsType(source, R.id.cv_activities_container, "field 'cv_activities_container'", CardView.class);
    target.cv_rebate_container = Utils.findRequiredViewAsType(source, R.id.cv_rebate_container, "field 'cv_rebate_container'", CardView.class);
    // ll_rebate_container and rl_activity_title are stored as plain Views, with no cast.
    target.ll_rebate_container = Utils.findRequiredView(source, R.id.ll_rebate_container, "field 'll_rebate_container'");
    target.ll_gift_title_container = Utils.findRequiredViewAsType(source, R.id.ll_gift_title_container, "field 'll_gift_title_container'", LinearLayout.class);
    target.rl_activity_title = Utils.findRequiredView(source, R.id.rl_activity_title, "field 'rl_activity_title'");
    view = Utils.findRequiredView(source, R.id.iv_see_all, "field 'iv_see_all' and method 'onClick'");
    target.iv_see_all = Utils.castView(view, R.id.iv_see_all, "field 'iv_see_all'", ImageView.class);
    ivSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_see_history_activity, "field 'll_see_history_activity' and method 'onClick'");
    target.ll_see_history_activity = Utils.castView(view, R.id.ll_see_history_activity, "field 'll_see_history_activity'", View.class);
    llSeeHistoryActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views get a listener only. The fragment has no field for them, so this
    // binding holds the only reference.
    view = Utils.findRequiredView(source, R.id.ll_all_rebate_container, "method 'onClick'");
    llAllRebateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rebate_apply, "method 'onClick'");
    tvRebateApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rebate_apply, "method 'onClick'");
    ivRebateApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_feedback, "method 'onClick'");
    tvClickFeedbackView = view;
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
    GameWelfareFragment target = this.target;
    // Fails fast on a repeated unbind, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here, so fragment code that runs after unbind must
    // expect null views.
    target.tv_tab_common_gift = null;
    target.tv_tab_timelimit_gift = null;
    target.vp_gift = null;
    target.rlv_coupons = null;
    target.expandTextRebate = null;
    target.tv_apply = null;
    target.rlv_game_activities = null;
    target.iv_rebate_tip = null;
    target.cv_activities_container = null;
    target.cv_rebate_container = null;
    target.ll_rebate_container = null;
    target.ll_gift_title_container = null;
    target.rl_activity_title = null;
    target.iv_see_all = null;
    target.ll_see_history_activity = null;

    // Each listener view is dereferenced, so the constructor must have set all eight. Removing the
    // listeners keeps a late click from reaching a fragment whose view fields are now null.
    tvTabCommonGiftView.setOnClickListener(null);
    tvTabCommonGiftView = null;
    tvTabTimelimitGiftView.setOnClickListener(null);
    tvTabTimelimitGiftView = null;
    ivSeeAllView.setOnClickListener(null);
    ivSeeAllView = null;
    llSeeHistoryActivityView.setOnClickListener(null);
    llSeeHistoryActivityView = null;
    llAllRebateContainerView.setOnClickListener(null);
    llAllRebateContainerView = null;
    tvRebateApplyView.setOnClickListener(null);
    tvRebateApplyView = null;
    ivRebateApplyView.setOnClickListener(null);
    ivRebateApplyView = null;
    tvClickFeedbackView.setOnClickListener(null);
    tvClickFeedbackView = null;
  }
}

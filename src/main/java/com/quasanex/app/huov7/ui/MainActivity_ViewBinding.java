/*
 * Wires MainActivity's views to its fields. The constructor looks up each required view in source
 * and casts it into the matching field of target. It also gives the five tab containers a listener
 * that forwards to target.onClick. unbind() reverses this once: it nulls all seventeen bound
 * fields and strips the listeners from the saved tab views. A second unbind throws.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;

/** Binds MainActivity's tab bar and pager, routing the five tabs' clicks to onClick. */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(). It is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private MainActivity target;

  /**
   * The five clickable tab containers in constructor order (main, server, rebate, service, mine),
   * kept so unbind() can detach their listeners. unbind dereferences every slot, so the array size
   * must match the number of tabs filled in.
   */
  private View[] tabViews = new View[5];

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error. The same view is then cast to RelativeLayout for the
    // field and stored in slot 0.
    view = Utils.findRequiredView(source, R.id.rl_tab_main, "field 'rlTabMain' and method 'onClick'");
    target.rlTabMain = Utils.castView(view, R.id.rl_tab_main, "field 'rlTabMain'", RelativeLayout.class);
    tabViews[0] = view;
    // Debounced: a rapid second tap is ignored until the first click has been handled, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_server, "field 'rlTabServer' and method 'onClick'");
    target.rlTabServer = Utils.castView(view, R.id.rl_tab_server, "field 'rlTabServer'", RelativeLayout.class);
    tabViews[1] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_rebate, "field 'rlTabRebate' and method 'onClick'");
    target.rlTabRebate = Utils.castView(view, R.id.rl_tab_rebate, "field 'rlTabRebate'", RelativeLayout.class);
    tabViews[2] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_service, "field 'rlTabService' and method 'onClick'");
    target.rlTabService = Utils.castView(view, R.id.rl_tab_service, "field 'rlTabService'", RelativeLayout.class);
    tabViews[3] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_mine, "field 'rlTabMine' and method 'onClick'");
    target.rlTabMine = Utils.castView(view, R.id.rl_tab_mine, "field 'rlTabMine'", RelativeLayout.class);
    tabViews[4] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views take no listener, so each is found and cast in one step and is not kept for
    // unbind.
    target.ivTabMain = Utils.findRequiredViewAsType(source, R.id.iv_tab_main, "field 'ivTabMain'", ImageView.class);
    target.ivTabServer = Utils.findRequiredViewAsType(source, R.id.iv_tab_server, "field 'ivTabServer'", ImageView.class);
    target.ivQuickNav = Utils.findRequiredViewAsType(source, R.id.iv_quick_nav, "field 'ivQuickNav'", ImageView.class);
    target.ivTabService = Utils.findRequiredViewAsType(source, R.id.iv_tab_service, "field 'ivTabService'", ImageView.class);
    target.ivTabMine = Utils.findRequiredViewAsType(source, R.id.iv_tab_mine, "field 'ivTabMine'", ImageView.class);
    target.tvTabMain = Utils.findRequiredViewAsType(source, R.id.tv_tab_main, "field 'tvTabMain'", TextView.class);
    target.tvTabServer = Utils.findRequiredViewAsType(source, R.id.tv_tab_server, "field 'tvTabServer'", TextView.class);
    target.tvTabService = Utils.findRequiredViewAsType(source, R.id.tv_tab_service, "field 'tvTabService'", TextView.class);
    target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", SViewPager.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, com.qijin189.zyxsp.R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTabMain = null;
    target.rlTabServer = null;
    target.rlTabRebate = null;
    target.rlTabService = null;
    target.rlTabMine = null;
    target.ivTabMain = null;
    target.ivTabServer = null;
    target.ivQuickNav = null;
    target.ivTabService = null;
    target.ivTabMine = null;
    target.tvTabMain = null;
    target.tvTabServer = null;
    target.tvTabService = null;
    target.tvTabMine = null;
    target.mainVp = null;
    target.llBottomContainer = null;
    target.tv_msg_count = null;

    // Each slot is dereferenced, so all five must have been filled by the constructor. Removing
    // the listener stops a late click from reaching a MainActivity whose fields are now null.
    for (int i = 0; i < tabViews.length; i++) {
      tabViews[i].setOnClickListener(null);
      tabViews[i] = null;
    }
  }
}

/*
 * Looks up the nine views NewGameAssistFragment uses in the given root view and assigns them to
 * its fields. unbind sets those fields back to null. The IDs come from two R classes, the app's
 * own and com.qijin189.zyxsp.R, matching the annotations on the fragment's fields. Every lookup is
 * required, so a missing view or one of the wrong class fails during binding instead of later in
 * initView. The binding keeps a reference to the fragment until unbind runs. A second unbind
 * throws IllegalStateException.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

import per.wsj.library.AndRatingBar;

public class NewGameAssistFragment_ViewBinding implements Unbinder {
  private NewGameAssistFragment target;

  @UiThread
  public NewGameAssistFragment_ViewBinding(NewGameAssistFragment target, View source) {
    this.target = target;

    // fl_container is declared as a plain View, so it is looked up without a class check.
    target.fl_container = Utils.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
    target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    // This ID and the next three come from com.qijin189.zyxsp.R, not the app's R class.
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.qijin189.zyxsp.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.rating_score = Utils.findRequiredViewAsType(source, com.qijin189.zyxsp.R.id.rating_score, "field 'rating_score'", AndRatingBar.class);
    target.tv_graded = Utils.findRequiredViewAsType(source, com.qijin189.zyxsp.R.id.tv_graded, "field 'tv_graded'", TextView.class);
    target.rlv_coupons = Utils.findRequiredViewAsType(source, R.id.rlv_coupons, "field 'rlv_coupons'", RecyclerView.class);
    target.tv_game_type = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tv_game_type'", TextView.class);
    target.tv_played_count = Utils.findRequiredViewAsType(source, com.qijin189.zyxsp.R.id.tv_played_count, "field 'tv_played_count'", TextView.class);
    target.tv_online_date = Utils.findRequiredViewAsType(source, R.id.tv_online_date, "field 'tv_online_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameAssistFragment target = this.target;
    // Guards against unbinding twice. The next line clears target so a later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets them be collected once the fragment's view is gone.
    target.fl_container = null;
    target.iv_game_icon = null;
    target.tv_game_name = null;
    target.rating_score = null;
    target.tv_graded = null;
    target.rlv_coupons = null;
    target.tv_game_type = null;
    target.tv_played_count = null;
    target.tv_online_date = null;
  }
}

/*
 * Wires the views of one interactive-message row into its holder's fields and clears them again.
 * The constructor looks up each view by id under the row's root view and stores it on the holder.
 * unbind drops the holder reference first and then nulls each of the thirteen fields the
 * constructor set, so it must follow the constructor and may run only once.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.qijin189.zyxsp.R;

public class InteractiveMsgProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private InteractiveMsgProvider.ViewHolder target;

  @UiThread
  public InteractiveMsgProvider$ViewHolder_ViewBinding(InteractiveMsgProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source, naming the field in the
    // message. The AsType form also casts to the given class. Ids come from two different R
    // classes.
    target.riv_head_img = Utils.findRequiredViewAsType(source, R.id.riv_head_img, "field 'riv_head_img'", RoundedImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    // vip_level and vip_label_bg are stored as plain View, so no cast is made for them.
    target.vip_level = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.vip_level, "field 'vip_level'");
    target.tv_year_vip = Utils.findRequiredViewAsType(source, R.id.tv_year_vip, "field 'tv_year_vip'", TextView.class);
    target.vip_label_bg = Utils.findRequiredView(source, R.id.vip_label_bg, "field 'vip_label_bg'");
    target.iv_current_vip_level = Utils.findRequiredViewAsType(source, R.id.iv_current_vip_level, "field 'iv_current_vip_level'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_reply_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_reply_content, "field 'tv_reply_content'", TextView.class);
    target.tv_my_nickname = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_my_nickname, "field 'tv_my_nickname'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_reply, "field 'tv_reply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveMsgProvider.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder stop referencing the row's views.
    target.riv_head_img = null;
    target.tv_nickName = null;
    target.vip_level = null;
    target.tv_year_vip = null;
    target.vip_label_bg = null;
    target.iv_current_vip_level = null;
    target.iv_type = null;
    target.tv_type = null;
    target.tv_time = null;
    target.tv_reply_content = null;
    target.tv_my_nickname = null;
    target.tv_content = null;
    target.tv_reply = null;
  }
}

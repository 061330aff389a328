/*
 * Connects a UserCenterFragment to its inflated layout: the constructor looks up each required
 * view under source by id, stores many of them in the fragment's fields, and attaches a debounced
 * click listener to a set of them that forwards to either the fragment's onClick or its
 * onClickNoLogin method. Every view that gets a listener is also kept in a private field of this
 * binder, so unbind can later detach that listener whether or not the fragment has a field for the
 * view. The binder is built once on the main thread, and unbind may be called only once. After
 * unbind, the fragment's view fields are null and the clickable views no longer call back into it.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * Implements Unbinder so the owner can release every view reference and click listener through a
 * single unbind call; it holds no state beyond the fragment and the clickable views.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in and whose click methods are called. It is set in the
   * constructor and set to null by unbind, which is how a second unbind call is detected.
   */
  private UserCenterFragment target;

  /**
   * Each View field below keeps the exact view a listener was attached to, apart from the
   * fragment's own fields. These copies are needed because unbind nulls the fragment's fields
   * before it clears the listeners.
   */
  private View msgContainerView;

  private View settingContainerView;

  private View headImgView;

  private View basicDataContainerView;

  private View snatchTreasureContainerView;

  private View deviceInfoContainerView;

  private View umengDevicetokenView;

  private View honorVipContainerView;

  private View vipContainerView;

  /**
   * Views such as this one are bound only for clicks and have no fragment field, so this private
   * reference is the only handle unbind has for removing their listener.
   */
  private View scoreContainerView;

  private View scoreMallView;

  private View rebateContainerView;

  private View activityCenterContainerView;

  private View openServerContainerView;

  private View useGuideContainerView;

  private View luckyBuyContainerView;

  private View taskHallContainerView;

  private View monthcardContainerView;

  private View contactServiceContainerView;

  private View earnCoinContainerView;

  private View dailySigninView;

  private View footprintContainerView;

  private View commentContainerView;

  private View answerContainerView;

  private View rechargeView;

  private View trumpetRecycleContainerView;

  private View giftBagContainerView;

  private View rechargeRecordContainerView;

  private View favoriteContainerView;

  private View invitationContainerView;

  private View feedbackContainerView;

  private View couponCenterContainerView;

  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that gets a click listener; after each lookup its
    // value is copied into the matching private field.
    View view;
    // Finds the view by id and casts it to the given class in one step. The quoted text is used
    // only in the error message, naming the member that needed this view.
    target.swiperefresh_user_center = Utils.findRequiredViewAsType(source, R.id.swiperefresh_user_center, "field 'swiperefresh_user_center'", SwipeRefreshLayout.class);
    target.nsv_user_center = Utils.findRequiredViewAsType(source, R.id.nsv_user_center, "field 'nsv_user_center'", NestedScrollView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast separately, so the field and the listener share one instance. The description names
    // both uses, here the field rl_msg_container and the method onClick, for the failure message.
    view = Utils.findRequiredView(source, R.id.rl_msg_container, "field 'rl_msg_container' and method 'onClick'");
    target.rl_msg_container = Utils.castView(view, R.id.rl_msg_container, "field 'rl_msg_container'", RelativeLayout.class);
    // Keeps the uncast view so unbind can still reach it after target.rl_msg_container has been
    // set to null.
    msgContainerView = view;
    // DebouncingOnClickListener ignores a click that arrives while it is disabled after a recent
    // click, which keeps a quick double tap from being handled twice. doClick runs only for clicks
    // it lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so one onClick method receives clicks from many views
        // and has to tell them apart from v.
        target.onClick(v);
      }
    });
    // tv_msg_count sits between two click blocks but gets no listener. The order of lookups here
    // only decides which missing id is reported first.
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
    // Routed to onClickNoLogin rather than onClick. The choice of handler is fixed at this call,
    // so moving a view to the other handler means changing both the method called below and the
    // description text.
    view = Utils.findRequiredView(source, R.id.rl_setting_container, "field 'rl_setting_container' and method 'onClickNoLogin'");
    target.rl_setting_container = Utils.castView(view, R.id.rl_setting_container, "field 'rl_setting_container'", RelativeLayout.class);
    settingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, com.qijin189.zyxsp.R.id.riv_head_img, "field 'riv_head_img' and method 'onClick'");
    target.riv_head_img = Utils.castView(view, com.qijin189.zyxsp.R.id.riv_head_img, "field 'riv_head_img'", RoundedImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_basic_data_container, "field 'll_basic_data_container' and method 'onClick'");
    target.ll_basic_data_container = Utils.castView(view, R.id.ll_basic_data_container, "field 'll_basic_data_container'", LinearLayout.class);
    basicDataContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound to fields without listeners, so unbind only nulls them and has
    // nothing else to undo.
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_verify_status = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tv_verify_status'", TextView.class);
    target.tv_footprint_amount = Utils.findRequiredViewAsType(source, R.id.tv_footprint_amount, "field 'tv_footprint_amount'", TextView.class);
    target.tv_comment_amount = Utils.findRequiredViewAsType(source, R.id.tv_comment_amount, "field 'tv_comment_amount'", TextView.class);
    target.tv_answer_amount = Utils.findRequiredViewAsType(source, R.id.tv_answer_amount, "field 'tv_answer_amount'", TextView.class);
    target.tv_thumbs_up_amount = Utils.findRequiredViewAsType(source, R.id.tv_thumbs_up_amount, "field 'tv_thumbs_up_amount'", TextView.class);
    target.tv_year_vip = Utils.findRequiredViewAsType(source, com.qijin189.zyxsp.R.id.tv_year_vip, "field 'tv_year_vip'", TextView.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted;
    // iv_task_status and view_space_fill below are bound the same way.
    target.vip_label_bg = Utils.findRequiredView(source, com.qijin189.zyxsp.R.id.vip_label_bg, "field 'vip_label_bg'");
    target.iv_current_vip_level = Utils.findRequiredViewAsType(source, com.qijin189.zyxsp.R.id.iv_current_vip_level, "field 'iv_current_vip_level'", ImageView.class);
    target.tv_coin_amount = Utils.findRequiredViewAsType(source, R.id.tv_coin_amount, "field 'tv_coin_amount'", TextView.class);
    target.tv_my_score = Utils.findRequiredViewAsType(source, com.qijin189.zyxsp.R.id.tv_my_score, "field 'tv_my_score'", TextView.class);
    target.iv_task_status = Utils.findRequiredView(source, R.id.iv_task_status, "field 'iv_task_status'");
    view = Utils.findRequiredView(source, R.id.ll_snatch_treasure_container, "field 'll_snatch_treasure_container' and method 'onClickNoLogin'");
    target.ll_snatch_treasure_container = Utils.castView(view, R.id.ll_snatch_treasure_container, "field 'll_snatch_treasure_container'", LinearLayout.class);
    snatchTreasureContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    target.view_space_fill = Utils.findRequiredView(source, R.id.view_space_fill, "field 'view_space_fill'");
    target.iv_have_feedback = Utils.findRequiredViewAsType(source, R.id.iv_have_feedback, "field 'iv_have_feedback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_device_info_container, "field 'll_device_info_container' and method 'onClickNoLogin'");
    target.ll_device_info_container = Utils.castView(view, R.id.ll_device_info_container, "field 'll_device_info_container'", LinearLayout.class);
    deviceInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // A TextView that is also a click target, so it follows the same look up, cast and store steps
    // as the containers.
    view = Utils.findRequiredView(source, R.id.tv_umeng_devicetoken, "field 'tv_umeng_devicetoken' and method 'onClickNoLogin'");
    target.tv_umeng_devicetoken = Utils.castView(view, R.id.tv_umeng_devicetoken, "field 'tv_umeng_devicetoken'", TextView.class);
    umengDevicetokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    target.tv_coupon_count = Utils.findRequiredViewAsType(source, com.qijin189.zyxsp.R.id.tv_coupon_count, "field 'tv_coupon_count'", TextView.class);
    target.tv_vip_status = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tv_vip_status'", TextView.class);
    target.tv_vip_expiration_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_expiration_time, "field 'tv_vip_expiration_time'", TextView.class);
    target.tv_monthcard_status = Utils.findRequiredViewAsType(source, R.id.tv_monthcard_status, "field 'tv_monthcard_status'", TextView.class);
    target.tv_monthcard_expiration_time = Utils.findRequiredViewAsType(source, R.id.tv_monthcard_expiration_time, "field 'tv_monthcard_expiration_time'", TextView.class);
    target.iv_monthcard_tip = Utils.findRequiredViewAsType(source, R.id.iv_monthcard_tip, "field 'iv_monthcard_tip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_honor_vip_container, "field 'll_honor_vip_container' and method 'onClickNoLogin'");
    target.ll_honor_vip_container = Utils.castView(view, R.id.ll_honor_vip_container, "field 'll_honor_vip_container'", LinearLayout.class);
    honorVipContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_container, "field 'll_vip_container' and method 'onClickNoLogin'");
    target.ll_vip_container = Utils.castView(view, R.id.ll_vip_container, "field 'll_vip_container'", LinearLayout.class);
    vipContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // From here on the views are click targets only. findRequiredView still fails if the id is
    // absent, but the result is not cast or written to the fragment; it is only kept in the
    // private field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_score_container, "method 'onClickNoLogin'");
    scoreContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // Handled as a plain View because nothing here needs its concrete type, only
    // setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tv_score_mall, "method 'onClickNoLogin'");
    scoreMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rebate_container, "method 'onClickNoLogin'");
    rebateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_center_container, "method 'onClickNoLogin'");
    activityCenterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_server_container, "method 'onClickNoLogin'");
    openServerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_guide_container, "method 'onClickNoLogin'");
    useGuideContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lucky_buy_container, "method 'onClickNoLogin'");
    luckyBuyContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_hall_container, "method 'onClickNoLogin'");
    taskHallContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_monthcard_container, "method 'onClickNoLogin'");
    monthcardContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_service_container, "method 'onClickNoLogin'");
    contactServiceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_earn_coin_container, "method 'onClickNoLogin'");
    earnCoinContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // The remaining click targets all forward to onClick and, like the block above, have no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.tv_daily_singin, "method 'onClick'");
    dailySigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_footprint_container, "method 'onClick'");
    footprintContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_container, "method 'onClick'");
    commentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer_container, "method 'onClick'");
    answerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trumpet_recycle_container, "method 'onClick'");
    trumpetRecycleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift_bag_container, "method 'onClick'");
    giftBagContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_record_container, "method 'onClick'");
    rechargeRecordContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.qijin189.zyxsp.R.id.ll_favorite_container, "method 'onClick'");
    favoriteContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation_container, "method 'onClick'");
    invitationContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback_container, "method 'onClick'");
    feedbackContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If this last lookup fails, every field above is already set and every earlier listener
    // attached, yet the constructor throws, so no binder is returned to call unbind on.
    view = Utils.findRequiredView(source, R.id.ll_coupon_center_container, "method 'onClick'");
    couponCenterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared at once while the old fragment stays reachable for
    // nulling its fields.
    UserCenterFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because this is cleared before any other work, a call that throws midway still counts as
    // unbound, and a retry throws here.
    this.target = null;

    // Nulls exactly the fragment fields the constructor assigned. A field added to the constructor
    // needs a matching line here, or the fragment keeps holding the old view.
    target.swiperefresh_user_center = null;
    target.nsv_user_center = null;
    target.rl_msg_container = null;
    target.tv_msg_count = null;
    target.rl_setting_container = null;
    target.riv_head_img = null;
    target.ll_basic_data_container = null;
    target.tv_nickName = null;
    target.tv_account = null;
    target.tv_mobile = null;
    target.tv_verify_status = null;
    target.tv_footprint_amount = null;
    target.tv_comment_amount = null;
    target.tv_answer_amount = null;
    target.tv_thumbs_up_amount = null;
    target.tv_year_vip = null;
    target.vip_label_bg = null;
    target.iv_current_vip_level = null;
    target.tv_coin_amount = null;
    target.tv_my_score = null;
    target.iv_task_status = null;
    target.ll_snatch_treasure_container = null;
    target.view_space_fill = null;
    target.iv_have_feedback = null;
    target.ll_device_info_container = null;
    target.tv_umeng_devicetoken = null;
    target.tv_coupon_count = null;
    target.tv_vip_status = null;
    target.tv_vip_expiration_time = null;
    target.tv_monthcard_status = null;
    target.tv_monthcard_expiration_time = null;
    target.iv_monthcard_tip = null;
    target.ll_honor_vip_container = null;
    target.ll_vip_container = null;

    // Setting the listener to null drops the anonymous listener, which holds the fragment through
    // the captured target. A view that outlives the fragment then no longer calls back into it or
    // keeps it reachable, and nulling the field lets this binder drop the view too.
    msgContainerView.setOnClickListener(null);
    msgContainerView = null;
    settingContainerView.setOnClickListener(null);
    settingContainerView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
    basicDataContainerView.setOnClickListener(null);
    basicDataContainerView = null;
    snatchTreasureContainerView.setOnClickListener(null);
    snatchTreasureContainerView = null;
    deviceInfoContainerView.setOnClickListener(null);
    deviceInfoContainerView = null;
    umengDevicetokenView.setOnClickListener(null);
    umengDevicetokenView = null;
    honorVipContainerView.setOnClickListener(null);
    honorVipContainerView = null;
    vipContainerView.setOnClickListener(null);
    vipContainerView = null;
    // Views like this one had no fragment field, so this is the only place their listener is
    // removed.
    scoreContainerView.setOnClickListener(null);
    scoreContainerView = null;
    scoreMallView.setOnClickListener(null);
    scoreMallView = null;
    rebateContainerView.setOnClickListener(null);
    rebateContainerView = null;
    activityCenterContainerView.setOnClickListener(null);
    activityCenterContainerView = null;
    openServerContainerView.setOnClickListener(null);
    openServerContainerView = null;
    useGuideContainerView.setOnClickListener(null);
    useGuideContainerView = null;
    luckyBuyContainerView.setOnClickListener(null);
    luckyBuyContainerView = null;
    taskHallContainerView.setOnClickListener(null);
    taskHallContainerView = null;
    monthcardContainerView.setOnClickListener(null);
    monthcardContainerView = null;
    contactServiceContainerView.setOnClickListener(null);
    contactServiceContainerView = null;
    earnCoinContainerView.setOnClickListener(null);
    earnCoinContainerView = null;
    dailySigninView.setOnClickListener(null);
    dailySigninView = null;
    footprintContainerView.setOnClickListener(null);
    footprintContainerView = null;
    commentContainerView.setOnClickListener(null);
    commentContainerView = null;
    answerContainerView.setOnClickListener(null);
    answerContainerView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    trumpetRecycleContainerView.setOnClickListener(null);
    trumpetRecycleContainerView = null;
    giftBagContainerView.setOnClickListener(null);
    giftBagContainerView = null;
    rechargeRecordContainerView.setOnClickListener(null);
    rechargeRecordContainerView = null;
    favoriteContainerView.setOnClickListener(null);
    favoriteContainerView = null;
    invitationContainerView.setOnClickListener(null);
    invitationContainerView = null;
    feedbackContainerView.setOnClickListener(null);
    feedbackContainerView = null;
    // The last pair matches the last block of the constructor. Each view given a listener there
    // needs a matching pair here, or its listener stays attached after unbind.
    couponCenterContainerView.setOnClickListener(null);
    couponCenterContainerView = null;
  }
}

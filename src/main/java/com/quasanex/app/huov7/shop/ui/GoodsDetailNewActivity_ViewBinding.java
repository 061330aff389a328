/*
 * Binds ten views of GoodsDetailNewActivity to one handler. The constructor finds each required
 * view in the given root, gives it a debounced click listener that calls the activity's onClick
 * with the tapped view, and keeps the view in a field. unbind then goes through the same ten
 * fields, removes each listener and drops the references, and uses the nulled target to detect a
 * second call. The constructor must run after the activity's content is set, because it looks the
 * views up by id.
 */
package com.quasanex.app.huov7.shop.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qijin189.zyxsp.R;

/**
 * Routes the taps of GoodsDetailNewActivity's ten click ids to its onClick(View); unbind() clears
 * the listeners and may run only once.
 */
public class GoodsDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind checks it first and then sets it to null, which is how a repeated
   * unbind is detected.
   */
  private GoodsDetailNewActivity target;

  /**
   * Kept only so unbind can remove each listener; each field matches one id in the constructor, in
   * the same order.
   */
  private View view0;
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;
  private View view9;

  @UiThread
  public GoodsDetailNewActivity_ViewBinding(GoodsDetailNewActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's whole layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailNewActivity_ViewBinding(final GoodsDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root, and its message uses the
    // description string. A layout missing any of these ids therefore fails here rather than at
    // tap time.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    view0 = view;
    // DebouncingOnClickListener drops a click that arrives before its previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_horizontal_img, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vertival_img, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_container, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favorite, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_more, "method 'onClick'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer, "method 'onClick'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip_msg, "method 'onClick'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_password, "method 'onClick'");
    view9 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
  }
}

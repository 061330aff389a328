/*
 * Shows a strip of shortcut tiles, one per KingKongBean, with each tile a fifth of the screen
 * wide, and routes taps by title. Binding loads a remote icon when the bean has an icon URL and
 * its local resource otherwise. The 新人福利 tile also gets an icon swing that starts whenever its row
 * attaches to the window. A tap on a known title opens a fixed screen, in some cases after logging
 * the click. Any other title goes to openWebPage, which sends the bean id as request params and
 * opens the bean's URL in a web screen. The bean list is kept by reference from the constructor.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.coupon.ui.SnatchCouponActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.luckybuy.ui.LuckyBuyActivity;
import com.quasanex.app.huov7.model.KingKongBean;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity;
import com.quasanex.app.huov7.newusergift.ui.NewUserBigGiftActivity;
import com.quasanex.app.huov7.newusergift.ui.NewUserGiftActivity;
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureMainActivity;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.ui.HuodongWebActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.mob.tools.utils.ResHelper;

import java.util.List;

class KingKongAdapter extends RecyclerView.Adapter<KingKongAdapter.ViewHolder> {

    /**
     * The caller's list itself, read on each count and bind; it must be non-null.
     */
    List<KingKongBean> beans;
    Context context;

    public KingKongAdapter(Context context, List<KingKongBean> beans) {
        this.context = context;
        this.beans = beans;

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.title.setText(beans.get(position).getTitle());
        // An empty or null remote icon selects the local resource id instead.
        if (TextUtils.isEmpty(beans.get(position).getIcon())) {
            GlideUtils.loadImage(holder.icon,beans.get(position).getIcon_local());
        } else {
            GlideUtils.loadScaledImage(
                    holder.icon,
                    beans.get(position).getIcon(),
                    R.mipmap.default_icon_2,
                    1);
        }
        // equals on getTitle() throws for a bean without a title; each bean KingKongProvider
        // builds sets one.
        if (beans.get(position).getTitle().equals("新人福利")) {
            //添加页面是否显示的监听
            if (holder.itemView.getTag() != null) {//开启监听之前先判断是否有监听，有就移除防止叠加调用
                holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) holder.itemView.getTag());
            }
            // Because the swing starts on attach, it restarts each time the view re-enters the
            // window. Detach does nothing.
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                //页面开始展示
                @Override
                public void onViewAttachedToWindow(View v) {
                    // 创建一个 RotateAnimation 对象
                    RotateAnimation rotateAnimation = new RotateAnimation(
                            0f, // 起始角度
                            10f, // 结束角度
                            Animation.RELATIVE_TO_SELF, // 旋转的中心点关于自身的位置
                            0.5f, // 旋转中心点的 x 坐标位于自身宽度的 50% 处
                            Animation.RELATIVE_TO_SELF, // 旋转的中心点关于自身的位置
                            0.5f // 旋转中心点的 y 坐标位于自身高度的 50% 处
                    );

                    // 配置动画的参数，例如插值器、持续时间等
                    rotateAnimation.setInterpolator(new CycleInterpolator(2)); // 使用周期插值器，实现左右摇摆效果
                    // CycleInterpolator(2) maps the 0 to 10 degree range through two sine cycles,
                    // so the icon swings between -10 and +10 degrees twice in each 1000 ms pass.
                    rotateAnimation.setDuration(1000); // 设置动画持续时间为 1000 毫秒
                    rotateAnimation.setRepeatCount(Animation.INFINITE); // 设置动画重复次数为无限
                    rotateAnimation.setRepeatMode(-1);
// 将动画应用到 View 上
                    holder.icon.setAnimation(rotateAnimation);
                }

                //页面消失
                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };
            holder.itemView.addOnAttachStateChangeListener(listener);
            holder.itemView.setTag(listener);//添加tag，用于后续重复执行前移除
        } else if (holder.itemView.getTag() != null) {
            // A holder recycled from the 新人福利 tile drops its listener and swing.
            holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) holder.itemView.getTag());
            // Clearing the tag stops a later bind from trying to remove the listener again.
            holder.itemView.setTag(null);
            // Stops the swing that setAnimation attached to the icon.
            holder.icon.clearAnimation();
        }

        // The click reads the bean at the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A String switch compares with equals, so a null title throws
                // NullPointerException.
                switch (beans.get(position).getTitle()) {
                    case "领券中心":
                        AddMobClickUtill.onCouponCenterClick();
                        SnatchCouponActivity.start(holder.itemView.getContext());
                        break;

                    case "超值拣漏":
                        LuckyBuyActivity.start(context);

                        break;
                    case "积分夺宝":
                        AddMobClickUtill.onSnatchTreasureClick();
                        SnatchTreasureMainActivity.start(holder.itemView.getContext());
                        break;
                    case "任务赚金":
                        AddMobClickUtill.onTaskHallClick();
                        TaskHallMainActivity.start(holder.itemView.getContext());
                        break;
                    case "省钱卡":
                        AddMobClickUtill.onMonthCardClick();
                        MonthCardActivity.start(holder.itemView.getContext(), 0);

                        break;
                    case "新人福利":
                        // A value of 1 opens NewUserGiftActivity; any other value opens
                        // NewUserBigGiftActivity.
                        if (SdkConstant.isOpenNeWUserBigGift == 1) {
                            NewUserGiftActivity.start(context);
                        } else {
                            NewUserBigGiftActivity.start(context);
                        }
                        break;
                    case "会员福利":
                        VipCenterNewActivity.start(context);
                        break;

                    default:
                        // Titles not listed above, such as those KingKongProvider copies from the
                        // result data, open as web pages.
                        openWebPage(holder.itemView.getContext(), beans.get(position));
                        break;
                }

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kinghong, parent, false);
        // Tile width is the screen width divided by 5 in integer division. For example, 1080 px
        // gives 216 px per tile.
        int screenWidth = ResHelper.getScreenWidth(context);
        //一屏显示5个
        view.getLayoutParams().width = screenWidth / 5;
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_name);


        }
    }

    /**
     * Only the bean id goes into the request body. It is serialized to JSON and handed to the web
     * screen as URL params.
     */
    private void openWebPage(Context mContext, KingKongBean kingKongBean) {

        WebRequestBean requestBean
                =new WebRequestBean();
        requestBean.setId(kingKongBean.getId());

        HttpParamsBuild httpParamsBuild
                =new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        // An empty mapped URL skips opening anything.
        String url = AppApi.getUrl(kingKongBean.getUrl());
        // Any exception while reading params or starting the screen is swallowed, so the tap then
        // does nothing.
        try {
            if (!TextUtils.isEmpty(url)) {
                // Set just before starting the screen, so this static holds the tapped tile's
                // title.
                AppApi.webTitle = kingKongBean.getTitle();

                HuodongWebActivity.start(mContext,
                        false,
                        false,
                        url,
                        httpParamsBuild.getHttpParams().getUrlParams().toString(),
                        kingKongBean.getId());
            }
        } catch (Exception e) {

        }
    }

}

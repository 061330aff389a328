/*
 * Turns a MainKingKongResultBean into a horizontally scrolling tile strip. Each bind rebuilds the
 * shared items list in a fixed order: an optional 新人福利 tile first, then the tiles from the result
 * data, then six built-in tiles. It then creates a fresh KingKongAdapter over that list and passes
 * the count to the holder. The holder attaches the adapter and shows a scroll indicator only when
 * there are more than five tiles. On its first bind, the holder scrolls to the last tile and back
 * once. adapter and items live on the provider, so every row it binds shares them.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.KingKongBean;
import com.quasanex.app.huov7.model.MainKingKongResultBean;
import com.quasanex.app.huov7.view.HIndicators;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.SmoothScrollLayoutManager;
import com.game.sdk.SdkConstant;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class KingKongProvider extends ItemViewProvider<MainKingKongResultBean, KingKongProvider.ViewHolder> {
    /**
     * Replaced on every bind and read by ViewHolder.setItemCount, so it must be assigned before
     * setItemCount is called.
     */
    KingKongAdapter adapter;

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.kingkongprovider, parent, false);
        return new KingKongProvider.ViewHolder(view);
    }

    /**
     * Cleared and refilled on each bind. Every adapter created here holds this same list, so a
     * later bind also changes what earlier adapters show.
     */
    List<KingKongBean> items = new ArrayList<>();

    @Override
    protected void onBindViewHolder(@NonNull KingKongProvider.ViewHolder holder, @NonNull MainKingKongResultBean resultBean) {
        items.clear();

        // Added first so it becomes the leftmost tile.
        if (SdkConstant.isNewUserAddKingkong) {
            KingKongBean newUserGiftBean = new KingKongBean();
            newUserGiftBean.setIcon_local(R.mipmap.new_user_icon);
            newUserGiftBean.setTitle("新人福利");
            items.add(newUserGiftBean);

        }

        // Null or empty data leaves only the built-in tiles. Otherwise, only icon, title, id and
        // url are copied into new beans.
        if (resultBean.getData() != null && resultBean.getData().size() != 0) {

            for (int i = 0; i < resultBean.getData().size(); i++) {
                KingKongBean kingKongBean = new KingKongBean();
                kingKongBean.setIcon(resultBean.getData().get(i).getIcon());
                kingKongBean.setTitle(resultBean.getData().get(i).getTitle());
                kingKongBean.setId(resultBean.getData().get(i).getId());
                kingKongBean.setUrl(resultBean.getData().get(i).getUrl());
                items.add(kingKongBean);
            }

        }

        // 领券中心
        {
            // Built-in tiles use local icons, and their titles must match KingKongAdapter's click
            // switch to open their screens.
            KingKongBean kingKongBean = new KingKongBean();
            kingKongBean.setIcon_local(R.mipmap.snatch_coupon_icon);
            kingKongBean.setTitle("领券中心");
            items.add(kingKongBean);
        }

        // 省钱卡
        {
            KingKongBean kingKongBean = new KingKongBean();
            kingKongBean.setIcon_local(R.mipmap.mian_monthcard_icon);
            kingKongBean.setTitle("省钱卡");
            items.add(kingKongBean);
        }

        // 超值拣漏
        {
            KingKongBean kingKongBean = new KingKongBean();
            kingKongBean.setIcon_local(R.mipmap.luckybuy_icon);
            kingKongBean.setTitle("超值拣漏");
            items.add(kingKongBean);
        }


        // 任务赚金
        {
            KingKongBean kingKongBean = new KingKongBean();
            kingKongBean.setIcon_local(R.mipmap.main_make_money_icon);
            kingKongBean.setTitle("任务赚金");
            items.add(kingKongBean);
        }

        // 会员福利
        {
            KingKongBean kingKongBean = new KingKongBean();
            kingKongBean.setIcon_local(R.mipmap.main_vip_icon);
            kingKongBean.setTitle("会员福利");
            items.add(kingKongBean);
        }


        // 积分夺宝
        {
            KingKongBean kingKongBean = new KingKongBean();
            kingKongBean.setIcon_local(R.mipmap.main_snatch_treasure_icon);
            kingKongBean.setTitle("积分夺宝");
            items.add(kingKongBean);
        }

        // Created only after items is complete; setItemCount then attaches it.
        adapter = new KingKongAdapter(holder.itemView.getContext(), items);
        // For example, the 新人福利 tile plus three data tiles plus six built-ins gives 10, which is
        // above 5, so the indicator shows.
        holder.setItemCount(items.size());
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        Home_MyRecyclerView recyclerView;
        HIndicators indicator;
        Context context;
        /**
         * Starts true and is cleared on the first scroll, so the scroll runs once per holder, not
         * once per bind.
         */
        boolean autoScrollPending = true;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            recyclerView = itemView.findViewById(R.id.rl_list);
            indicator = itemView.findViewById(R.id.hIndicator);
            // 必须实例化 且方向为横向
            LinearLayoutManager layoutManager = new SmoothScrollLayoutManager(context);

            // Horizontal orientation is what makes the tiles form a single scrolling row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }

        public void setItemCount(int count) {
            recyclerView.setAdapter(adapter);
            // Since each tile is a fifth of the screen wide, more than five tiles overflow one
            // screen.
            if (count > 5) {
                indicator.setVisibility(View.VISIBLE);
                indicator.bindRecyclerView(recyclerView);
            } else {
                indicator.setVisibility(View.GONE);
            }
            if (autoScrollPending) {
                autoScrollOnce();
            }
        }

        public void autoScrollOnce() {
            // new Handler() uses the current thread's looper, which is the main thread during
            // RecyclerView binding.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // items.size() is read when the 2000 ms delay ends, so it reflects the list at
                    // that moment. The return to position 0 follows 600 ms later.
                    recyclerView.smoothScrollToPosition(items.size() - 1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    }, 600);
                }
            }, 2000);
            // Cleared right after posting and before either scroll runs, so a rebind during the
            // delay posts nothing more.
            autoScrollPending = false;
        }

    }
}

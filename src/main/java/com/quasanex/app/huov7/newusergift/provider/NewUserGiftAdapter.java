/*
 * Fills a RecyclerView list of new-user gift results, with one row for each CheckGiftResultBean in
 * the list passed to the constructor. Each row shows the bean's remark, an icon chosen by its
 * type, and a status label. Rows of type "ptb" or "coupon" get a tappable 查看 label that opens
 * CouponActivity. Every other type shows a plain 已领取 label with its click handler removed.
 */
package com.quasanex.app.huov7.newusergift.provider;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.coupon.ui.CouponActivity;
import com.quasanex.app.huov7.newusergift.model.CheckGiftResultBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

public class NewUserGiftAdapter extends RecyclerView.Adapter<NewUserGiftAdapter.ViewHolder> {
    /**
     * Kept by reference, so changes made to the caller's list show up here; getItemCount reads its
     * size, so it must be non-null before the first layout.
     */
    List<CheckGiftResultBean> gifts;
    public NewUserGiftAdapter(List<CheckGiftResultBean> gifts) {
        this.gifts = gifts;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Appending "" turns a null remark into the text "null" instead of handing null to
        // setText.
        viewHolder.titleView.setText(gifts.get(position).getRemark()+"");
        // Only "score", "vip" and "ptb" have their own icons; any other type, "coupon" included,
        // falls through to the money icon.
        if("score".equals(gifts.get(position).getType())){
            GlideUtils.loadImage(viewHolder.iconView, R.mipmap.new_user_gift_score_icon);
        }else if("vip".equals(gifts.get(position).getType())){
            GlideUtils.loadImage(viewHolder.iconView, R.mipmap.new_user_gift_vip_icon);
        }else if("ptb".equals(gifts.get(position).getType())){
            GlideUtils.loadImage(viewHolder.iconView, R.mipmap.new_user_gift_cash_icon);
        }else {
            GlideUtils.loadImage(viewHolder.iconView, R.mipmap.new_user_gift_money_icon);
        }
        // This test is separate from the icon choice, so "ptb" shares its icon branch with nothing
        // else but shares the clickable 查看 state with "coupon"; "score" and "vip" end up in the
        // else branch.
        if(gifts.get(position).getType().equals("ptb") || gifts.get(position).getType().equals("coupon")){
            viewHolder.statusView.setText("查看");
            viewHolder.statusView.setTextColor(Color.parseColor("#FFFF334A"));
            viewHolder.statusView.setBackgroundDrawable(viewHolder.statusView.getContext().getResources().getDrawable(R.drawable.new_user_gift_check));
            viewHolder.statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When CommonUtil.isFastClick reports true the tap is dropped, so a quick
                    // double tap does not start CouponActivity twice.
                    if(CommonUtil.isFastClick()){
                        return;
                    }
                    CouponActivity.start(v.getContext());
                }
            });
        }else {
            viewHolder.statusView.setText("已领取");
            viewHolder.statusView.setTextColor(Color.parseColor("#FF999999"));
            viewHolder.statusView.setBackgroundDrawable(viewHolder.statusView.getContext().getResources().getDrawable(R.drawable.new_user_gift_uncheck));
            // A recycled 查看 row keeps its listener unless it is cleared.
            viewHolder.statusView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent is passed with attachToRoot false: the row's layout params are resolved
        // against the RecyclerView, but the RecyclerView adds the view itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_new_user_get_gift, viewGroup, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView titleView,statusView;
        ImageView iconView;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            iconView = itemView.findViewById(R.id.iv_icon);
            statusView = itemView.findViewById(com.qijin189.zyxsp.R.id.tv_status);
        }
    }
}

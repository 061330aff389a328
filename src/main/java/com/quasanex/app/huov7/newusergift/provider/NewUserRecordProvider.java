/*
 * Provides the multitype ItemViewProvider for GiftRecordResultBean records. Each row shows the
 * title, a formatted creation time and the content. Tapping a row opens NewUserMsgActivity with
 * that record's content, title and raw creation time.
 */
package com.quasanex.app.huov7.newusergift.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.newusergift.model.GiftRecordResultBean;
import com.quasanex.app.huov7.newusergift.ui.NewUserMsgActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.DateUtil;

import me.drakeet.multitype.ItemViewProvider;

public class NewUserRecordProvider extends ItemViewProvider<GiftRecordResultBean, NewUserRecordProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_new_user_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder,
                                    @NonNull final GiftRecordResultBean item) {
        holder.titleView.setText(item.getTitle());
        // Multiplying by 1000L makes the product a long before it is passed to
        // DateUtil.formatDateTime.
        String time = DateUtil.formatDateTime(item.getCreateTime()*1000L);
        holder.timeView.setText(time+"");
        holder.contentView.setText(item.getContent()+"");
        // A new listener is set on each bind, capturing this item, so a recycled holder opens the
        // record it is showing now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonUtil.isFastClick()){
                    return;
                }
                // Unlike the displayed time, the creation time goes to NewUserMsgActivity
                // unscaled; appending "" turns a null title or content into the text "null".
                NewUserMsgActivity.start(holder.itemView.getContext(),
                        item.getContent()+"",
                        item.getTitle()+"",
                        item.getCreateTime());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView titleView,timeView,contentView;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(com.qijin189.zyxsp.R.id.tv_time);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }
}

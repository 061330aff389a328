/*
 * Renders one interactive message (a reply, an answer or a like) as a list row, and changes read
 * state across the adapter's item list. onCreateViewHolder inflates the row, and the holder binds
 * its views by id. onBindViewHolder fills those views from the message and sets a row click. The
 * click opens a detail screen chosen by message type, marks the message read with value 2 and
 * posts an InteractiveMessageEvent. The reply button forwards to an optional OnReplyListener.
 * removeReadMessages and markAllAsRead edit the adapter's item list in place.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.ui.CommentOfReplyListActivity;
import com.quasanex.app.huov7.comment.ui.ConsultAnswerListActivity;
import com.quasanex.app.huov7.model.InteractiveMessage;
import com.quasanex.app.huov7.model.InteractiveMessageEvent;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.VipIconSetUtil;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class InteractiveMsgProvider extends ItemViewProvider<InteractiveMessage, InteractiveMsgProvider.ViewHolder> {
    /**
     * Used to start detail screens and to load type icons.
     */
    private Context context;
    /**
     * Optional; the reply click checks it for null when the click happens.
     */
    private OnReplyListener onReplyListener;
    public InteractiveMsgProvider(Context context) {
        this.context=context;
    }
    /**
     * 移除已读消息
     */
    public void removeReadMessages() {
        // Every item is cast to InteractiveMessage, so a list holding any other item type throws
        // ClassCastException.
        List<?> messageList = getAdapter().getItems();
        if (messageList != null && messageList.size() > 0) {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing inside a for-each loop would raise.
            Iterator<?> iterator = messageList.iterator();
            while (iterator.hasNext()) {
                InteractiveMessage msg = (InteractiveMessage) iterator.next();
                // 2 is the read value, the same one markAllAsRead and the row click write.
                if (msg.getIsRead() == 2) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 将全部消息标记为已读
     */
    @SuppressWarnings("unchecked")
    public void markAllAsRead() {
        List<?> messageList = getAdapter().getItems();
        if (messageList != null && messageList.size() > 0) {
            // Unchecked cast; the flag is set on each model only, and no view is rebound here.
            for (InteractiveMessage msg : (List<InteractiveMessage>) messageList) {
                msg.setIsRead(2);
            }
        }
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View root = inflater.inflate(R.layout.item_interactive_msg, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final InteractiveMessage interactiveMessage) {
        final int type = interactiveMessage.getType();
        // The listener is replaced on each bind, so a recycled row opens the message it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 22) {
                    // 消息类型为咨询回答
                    ConsultAnswerListActivity.start(context, interactiveMessage.getTargetId());
                } else {
                    // 进入评论回复列表
                    CommentOfReplyListActivity.start(context, interactiveMessage.getTargetId());
                }
                // Only the model flag changes here; the posted event is what tells subscribers
                // that read state moved.
                interactiveMessage.setIsRead(2);
                EventBus.getDefault().post(new InteractiveMessageEvent());
            }
        });
        // Sender info is used without a null check, so a message lacking it throws on the next
        // lines.
        InteractiveMessage.MessageUserInfo userInfo = interactiveMessage.getFromUserInfo();
        GlideUtils.loadImage(holder.riv_head_img, userInfo.getPortrait(), R.mipmap.default_portrait_icon);
        holder.tv_nickName.setText(userInfo.getNickname());
        // 显示VIP等级
        if (userInfo.getVipInfo() != null) {
            holder.vip_level.setVisibility(View.VISIBLE);
            VipIconSetUtil.setVipIcon(userInfo.getVipInfo().getVipLevel(), holder.iv_current_vip_level);
            if (userInfo.getVipInfo().isYearVip()) {
                holder.tv_year_vip.setVisibility(View.VISIBLE);
                holder.vip_label_bg.setBackgroundResource(R.drawable.vip_level_bg_is_year);
            } else {
                holder.tv_year_vip.setVisibility(View.GONE);
                holder.vip_label_bg.setBackgroundResource(R.drawable.vip_level_bg_not_year);
            }
        } else {
            holder.vip_level.setVisibility(View.GONE);
        }
        // 设置标题前的图标，显示类型
        if (type == 20 || type == 21 || type == 22) {
            holder.iv_type.setBackground(context.getResources().getDrawable(R.mipmap.msg_commet_icon));
            if (type == 22) {
                holder.tv_type.setText("回答了我");
                holder.tv_reply.setVisibility(View.GONE); // 隐藏回复按钮
            } else {
                holder.tv_type.setText("回复了我");
                holder.tv_reply.setVisibility(View.VISIBLE); // 显示回复按钮
            }
            holder.tv_reply_content.setVisibility(View.VISIBLE);
            holder.tv_reply_content.setText(interactiveMessage.getChildContent());
        } else if (type == 23) {
            holder.iv_type.setBackground(context.getResources().getDrawable(R.mipmap.msg_thumbs_up_icon));
            holder.tv_type.setText("赞了我");
            holder.tv_reply_content.setVisibility(View.GONE); // 隐藏回复内容
            holder.tv_reply.setVisibility(View.GONE); // 隐藏回复按钮
        }

        // 设置时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The send time is scaled by 1000 into milliseconds, and the long literal keeps the
        // product 64-bit. For example, 1700000000 × 1000L = 1700000000000, which int arithmetic
        // would overflow.
        Date date = new Date(interactiveMessage.getSendTime() * 1000L);
        // The format uses the device's default time zone and locale.
        String creatTime = sdf.format(date);
        holder.tv_time.setText(creatTime);
        // 设置昵称
        holder.tv_my_nickname.setText(interactiveMessage.getToUserInfo().getNickname() + "：");
        // 设置我的评论
        holder.tv_content.setText(interactiveMessage.getParentContent());
        // 设置回复提示文字
        holder.tv_reply.setText("回复" + userInfo.getNickname() + ":");
        // onReplyListener is read when the click happens, so a listener set after binding still
        // receives it.
        holder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyListener != null) {
                    onReplyListener.onReply(v, interactiveMessage);
                }
            }
        });
    }

    /**
     * Field ids come from two R classes. ButterKnife fills the fields through the generated
     * binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(R.id.vip_level)
        View vip_level;
        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_reply_content)
        TextView tv_reply_content;
        @BindView(com.qijin189.zyxsp.R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_my_nickname)
        TextView tv_my_nickname;
        @BindView(R.id.tv_reply)
        TextView tv_reply;
        @BindView(com.qijin189.zyxsp.R.id.riv_head_img)
        RoundedImageView riv_head_img;
        @BindView(com.qijin189.zyxsp.R.id.tv_year_vip)
        TextView tv_year_vip;
        @BindView(com.qijin189.zyxsp.R.id.vip_label_bg)
        View vip_label_bg;
        @BindView(com.qijin189.zyxsp.R.id.iv_current_vip_level)
        ImageView iv_current_vip_level;

        public ViewHolder(View itemView) {
            super(itemView);
            // Throws if any required view is missing from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 回复监听器
     */
    public interface OnReplyListener {
        /**
         * Receives the clicked reply view and the message it belongs to.
         */
        void onReply(View v, InteractiveMessage interactiveMessage);
    }
}

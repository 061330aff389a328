/*
 * Binds CommonTask items to mission rows. Each row's title and description come from
 * MissionListUtils by task code, and a score label is shown unless the score is "0". One action
 * button is set up from the task's status, code and elapsed time. Status 1 gives a 领取 button that
 * calls onGetGift. Status 0 gives 领取 only for code "100001", hides the button for a fixed set of
 * codes, and otherwise shows 前往, which calls onGoTo, while time is nonzero. Any other status greys
 * the row. A final time check then greys codes starting with "2" or "3" and overrides what the
 * status step chose. Clicks leave the adapter only through the OnItemClickLisener.
 */
package com.quasanex.app.huov7.newusergift.provider;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.newusergift.model.CommonTask;
import com.quasanex.app.huov7.newusergift.model.MissionListUtils;
import com.quasanex.app.huov7.util.CommonUtil;

import java.util.List;

public class NewUserMissionAdapter extends RecyclerView.Adapter<NewUserMissionAdapter.ViewHolder> {
    /**
     * Kept by reference; getItemCount and onBindViewHolder read it directly, so it must be
     * non-null.
     */
    List<CommonTask> tasks;
    /**
     * Read when a button is tapped, not when the row is bound, so it must be set through
     * setOnItemClickListener before any 领取 or 前往 tap; the handlers call it without a null check.
     */
    public OnItemClickLisener listener;



    public NewUserMissionAdapter(List<CommonTask> tasks) {
        this.tasks = tasks;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Final so the anonymous click handlers below can capture it; each handler reports this
        // row's code, not whatever the holder shows later.
        final CommonTask task = tasks.get(position);
        // Index 0 is used as the title and index 1 as the description.
        String[] nameAndDesc = MissionListUtils.get_mission_item(task.getCode());
        viewHolder.titleView.setText(nameAndDesc[0]);
        viewHolder.contentView.setText(nameAndDesc[1]);
        // The score is joined as text, so a score of "20" reads "+20积分"; the text is still set
        // when the label is hidden just below.
        viewHolder.scoreView.setText("+"+task.getScore()+"积分");
        if("0".equals(task.getScore())){
            viewHolder.scoreView.setVisibility(View.GONE);
        } else {
            viewHolder.scoreView.setVisibility(View.VISIBLE);
        }
        // A time of 0 greys title, content and score alike; otherwise the title takes the same red
        // accent as the 前往 button for "100001" and a dark color for other codes.
        if(task.getTime()==0){
            viewHolder.contentView.setTextColor(Color.parseColor("#FF999999"));
            viewHolder.titleView.setTextColor(Color.parseColor("#FF999999"));
            viewHolder.scoreView.setTextColor(Color.parseColor("#FF999999"));
        }else {
            if("100001".equals(task.getCode())){
                viewHolder.titleView.setTextColor(Color.parseColor("#FFFF334A"));
            }else {
                viewHolder.titleView.setTextColor(Color.parseColor("#FF252525"));
            }
            viewHolder.contentView.setTextColor(Color.parseColor("#FF999999"));
            viewHolder.scoreView.setTextColor(Color.parseColor("#FFFFB042"));
        }
        // Status 1 means the reward can be claimed, whatever the code is.
        if(task.getStatus()==1){
            viewHolder.getGiftView.setVisibility(View.VISIBLE);
            viewHolder.getGiftView.setText("领取");
            viewHolder.getGiftView.setTextColor(Color.WHITE);
            viewHolder.getGiftView.setBackground(viewHolder.getGiftView.getContext().getResources().getDrawable(R.drawable.new_user_mission_item_get));
            viewHolder.getGiftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CommonUtil.isFastClick()){return;}
                    listener.onGetGift(task.getCode());
                }
            });
        }else if(task.getStatus()==0){
            // "100001" offers 领取 even at status 0, with the same click path as status 1.
            if("100001".equals(task.getCode())){
                viewHolder.getGiftView.setVisibility(View.VISIBLE);
                viewHolder.getGiftView.setText("领取");
                viewHolder.getGiftView.setTextColor(Color.WHITE);
                viewHolder.getGiftView.setBackground(viewHolder.getGiftView.getContext().getResources().getDrawable(R.drawable.new_user_mission_item_get));
                viewHolder.getGiftView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(CommonUtil.isFastClick()){return;}
                        listener.onGetGift(task.getCode());
                    }
                });
            }else if("100002".equals(task.getCode())
                    ||"100003".equals(task.getCode())
                    ||"100004".equals(task.getCode())
                    ||"200002".equals(task.getCode())
                    ||"300001".equals(task.getCode())){
                viewHolder.getGiftView.setVisibility(View.GONE);
            }else {
                // With time 0 the button is hidden, and only its text is reset to 前往; the color,
                // background and listener left from an earlier bind stay as they were.
                if(task.getTime()==0){
                    viewHolder.getGiftView.setVisibility(View.GONE);
                    viewHolder.getGiftView.setText("前往");
                }else {
                    viewHolder.getGiftView.setVisibility(View.VISIBLE);
                    viewHolder.getGiftView.setText("前往");
                    viewHolder.getGiftView.setTextColor(Color.parseColor("#FFFF334A"));
                    viewHolder.getGiftView.setBackground(viewHolder.getGiftView.getContext().getResources().getDrawable(R.drawable.new_user_mission_item_not_get));
                    viewHolder.getGiftView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(CommonUtil.isFastClick()){return;}
                            listener.onGoTo(task.getCode());
                        }
                    });
                }

            }

        }else {
            viewHolder.contentView.setTextColor(Color.parseColor("#FF999999"));
            viewHolder.titleView.setTextColor(Color.parseColor("#FF999999"));
            viewHolder.scoreView.setTextColor(Color.parseColor("#FF999999"));
            viewHolder.getGiftView.setVisibility(View.GONE);
        }

        // Codes starting with "2" or "3" are greyed out after two days, codes starting with "3" already after one day
        if(task.getTime()>=2*24*3600){
            if(task.getCode().startsWith("2") || task.getCode().startsWith("3")){
                viewHolder.getGiftView.setVisibility(View.GONE);
                viewHolder.contentView.setTextColor(Color.parseColor("#FF999999"));
                viewHolder.titleView.setTextColor(Color.parseColor("#FF999999"));
                viewHolder.scoreView.setTextColor(Color.parseColor("#FF999999"));
            }
        }else if(task.getTime()>=24*3600){
            if(task.getCode().startsWith("3")){
                viewHolder.getGiftView.setVisibility(View.GONE);
                viewHolder.contentView.setTextColor(Color.parseColor("#FF999999"));
                viewHolder.titleView.setTextColor(Color.parseColor("#FF999999"));
                viewHolder.scoreView.setTextColor(Color.parseColor("#FF999999"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_new_user_mission, viewGroup, false);
        return new ViewHolder(v);
    }

    /**
     * Replaces any earlier listener; rows that are already bound use the new one too, because
     * their handlers read the field only at tap time.
     */
    public void setOnItemClickListener(OnItemClickLisener listener){
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView titleView,contentView,scoreView;
        TextView getGiftView;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            getGiftView = itemView.findViewById(R.id.tv_get_gift);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            scoreView = itemView.findViewById(R.id.tv_score);
        }
    }

    /**
     * onGetGift serves 领取 buttons and onGoTo serves 前往 buttons; both receive the task code.
     */
    public interface OnItemClickLisener{
        void onGetGift(String code);
        void onGoTo(String code);
    }
}

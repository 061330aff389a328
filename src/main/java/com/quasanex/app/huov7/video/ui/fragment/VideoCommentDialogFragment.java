/*
 * A fragment that shows a game's comment count. It removes itself from its parent fragment manager
 * when its close view is tapped or a CloseVideoCommentDialogEvent arrives. Create it through
 * newInstance, because onCreateView reads the arguments that method sets.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.video.model.CloseVideoCommentDialogEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The comment panel over the video feed: a game's comment count; closed by its button or back. */
public class VideoCommentDialogFragment extends Fragment {

    public static VideoCommentDialogFragment newInstance(String gameId, int commentNum) {
        VideoCommentDialogFragment fragment = new VideoCommentDialogFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        args.putInt("commentNum", commentNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_comment, container, false);
        TextView count = view.findViewById(R.id.tv_comment_count);
        // requireArguments throws if the fragment was built without arguments; a missing
        // commentNum key reads as 0.
        count.setText(requireArguments().getInt("commentNum") + "条评论");
        view.findViewById(R.id.tv_comment_close).setOnClickListener(v -> close());
        // Registration spans onCreateView to onDestroyView, matching the view's lifetime.
        EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseVideoCommentDialogEvent(CloseVideoCommentDialogEvent event) {
        close();
    }

    private void close() {
        // commitAllowingStateLoss lets the removal go through even after the host saved its state,
        // where commit would throw. The removal may then be lost on restore.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}

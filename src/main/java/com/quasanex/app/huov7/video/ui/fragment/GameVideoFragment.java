/*
 * Shows recommended videos in a vertically paged RecyclerView and plays one row at a time by
 * moving a single VideoView into that row's item view. loadVideos fetches the list, replaces the
 * items and, after layout, calls play. The scroll listener calls play again whenever paging
 * settles on a new row. EventBus events pause, resume or reload, and pause and resume keep the
 * paused flag and the playing row's start icon in step. The static currentPosition outlives the
 * view, so a recreated view reloads at the last row shown.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.app.huov7.video.model.GameVideoResultBean;
import com.quasanex.app.huov7.video.model.MainVideoUpdateEvent;
import com.quasanex.app.huov7.video.model.SimpleClickEvent;
import com.quasanex.app.huov7.video.model.VideoStopPlayEvent;
import com.quasanex.app.huov7.video.provider.RecommendVideoProviderDK;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Tab 2: the video feed, one full-screen row a page (homepage/videoRecommend). The row in view
 * plays; a single tap or VideoStopPlayEvent(true) pauses it.
 */
public class GameVideoFragment extends Fragment {
    /** The feed row in view. */
    public static int currentPosition = 0;

    /** The tag MainActivity opens the comment panel for. */
    private static final String TAG_COMMENT = "RecommendVideoDKFragment";

    /**
     * The adapter's backing list; only loadVideos replaces its contents.
     */
    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private VideoView videoView;
    /**
     * The row now hosting videoView. Its cover is restored when another row takes over, and it is
     * set to null when the view is destroyed.
     */
    private RecommendVideoProviderDK.ViewHolder playingHolder;
    /**
     * Set by pause and cleared by resume, so a tap can flip between the two.
     */
    private boolean paused;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_video, container, false);
        recyclerView = view.findViewById(R.id.rcy_game_video);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Each fling stops with one row aligned, so the settled row can be found with
        // findFirstCompletelyVisibleItemPosition below.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new MultiTypeAdapter(items);
        adapter.register(GameVideoBean.class, new RecommendVideoProviderDK(requireContext(), 0, TAG_COMMENT));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Acts only once scrolling stops, so rows passing by mid-fling do not take the
                // player.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                // NO_POSITION means no row is fully visible. Settling back on the same row is
                // skipped, so its video does not restart.
                if (position != RecyclerView.NO_POSITION && position != currentPosition) {
                    currentPosition = position;
                    play(position);
                }
            }
        });
        // One VideoView per view, reused across rows; play moves it instead of creating a new one.
        videoView = new VideoView(requireContext());
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);
        loadVideos(currentPosition);
        return view;
    }

    /** Fills the feed and plays the row at position (the first when the feed is shorter). */
    private void loadVideos(int position) {
        RxVolleyUtil.request(AppApi.getApiUrl("homepage/videoRecommend"),
                AppApi.getCommonHttpParams("homepage/videoRecommend"),
                new HttpJsonCallBackDialog<GameVideoResultBean>() {
                    @Override
                    public void onDataSuccess(GameVideoResultBean result) {
                        // recyclerView is null once the view is destroyed, so a late reply is
                        // dropped. A null data list keeps the old items.
                        if (recyclerView == null || result.getData() == null) {
                            return;
                        }
                        items.clear();
                        items.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                        // Example: a reload at position 7 with 5 rows falls back to row 0; with 10
                        // rows it plays row 7.
                        currentPosition = position < items.size() ? position : 0;
                        recyclerView.scrollToPosition(currentPosition);
                        // post waits for the scroll to be laid out, because
                        // findViewHolderForAdapterPosition returns null for rows not yet laid out.
                        recyclerView.post(() -> play(currentPosition));
                    }
                });
    }

    private void play(int position) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // An unlaid or foreign holder changes nothing, so the previous row keeps playing.
        if (!(holder instanceof RecommendVideoProviderDK.ViewHolder)) {
            return;
        }
        if (playingHolder != null) {
            // The row losing the player shows its cover again and hides its start icon, so it
            // looks idle.
            playingHolder.getCoverImage().setVisibility(View.VISIBLE);
            playingHolder.getCenterStartIcon().setVisibility(View.GONE);
        }
        playingHolder = (RecommendVideoProviderDK.ViewHolder) holder;
        // A view can have only one parent, so it is detached from the old row first; otherwise
        // addView throws.
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        ((ViewGroup) playingHolder.itemView).addView(videoView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A local copy pins the holder this path belongs to. The prepare callback then hides that
        // row's cover even if playingHolder has since changed or been cleared to null.
        RecommendVideoProviderDK.ViewHolder shown = playingHolder;
        videoView.setOnPreparedListener(mp -> {
            // Looping restarts the row's video at its end instead of stopping.
            mp.setLooping(true);
            shown.getCoverImage().setVisibility(View.GONE);
        });
        videoView.setVideoPath(((GameVideoBean) items.get(position)).getVideoUrl());
        // Always starts the new row and clears paused, even if the previous row was paused.
        resume();
    }

    private void pause() {
        paused = true;
        videoView.pause();
        if (playingHolder != null) {
            playingHolder.getCenterStartIcon().setVisibility(View.VISIBLE);
        }
    }

    private void resume() {
        paused = false;
        videoView.start();
        if (playingHolder != null) {
            playingHolder.getCenterStartIcon().setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoStopPlayEvent(VideoStopPlayEvent event) {
        if (event.isStop()) {
            pause();
        } else {
            // A false event resumes whichever row currently holds videoView.
            resume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleClickEvent(SimpleClickEvent event) {
        if (paused) {
            resume();
        } else {
            pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainVideoUpdateEvent(MainVideoUpdateEvent event) {
        // Fetches the whole list again and then plays the given row, or row 0 if the new list is
        // shorter.
        loadVideos(event.getPosition());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Releases the player before the view goes away. Clearing recyclerView and playingHolder
        // makes later callbacks see null and return.
        videoView.stopPlayback();
        recyclerView = null;
        playingHolder = null;
    }
}

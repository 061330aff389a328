/*
 * Shows a bean's first video in a VideoView, with the game name and description below it, and lets
 * the page start, pause and release playback. The provider remembers the most recently bound
 * holder in current, and the play controls act only on that holder. A holder's prepared flag
 * records whether its URL has been handed to the VideoView. This lets startVideo set the path once
 * per URL, while bind and releaseVideo clear the flag to force a reload.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.model.MainVideoBean;
import com.quasanex.app.huov7.video.model.GameVideoBean;

import me.drakeet.multitype.ItemViewProvider;

/** The video row: the first game's video with its name and description; the page starts, pauses and releases it. */
public class MainVideoNewProvider extends ItemViewProvider<MainVideoBean, MainVideoNewProvider.ViewHolder> {
    private final Context context;
    /**
     * This value is read only when a holder is created, so setHeight must be called before the
     * first holder exists to take effect.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private ViewHolder current;

    public MainVideoNewProvider(Context context) {
        this.context = context;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Does nothing until a holder with a URL has been bound.
     */
    public void startVideo() {
        if (current != null && current.videoUrl != null) {
            if (!current.prepared) {
                current.videoView.setVideoPath(current.videoUrl);
                current.prepared = true;
            }
            current.videoView.start();
        }
    }

    public void pauseVideo() {
        if (current != null && current.videoView.isPlaying()) {
            current.videoView.pause();
        }
    }

    public void releaseVideo() {
        if (current != null) {
            current.videoView.stopPlayback();
            current.prepared = false;
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LinearLayout root = HomeRows.column(context);
        VideoView videoView = new VideoView(context);
        root.addView(videoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        TextView name = HomeRows.text(context, "");
        root.addView(name);
        return new ViewHolder(root, videoView, name);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainVideoBean item) {
        // Only the first video is used, so the list must hold at least one.
        GameVideoBean video = item.getVideos().get(0);
        holder.name.setText(video.getGameName() + "  " + video.getDesc());
        // Rebinding the holder to the same URL keeps the prepared flag, so playback is not
        // reloaded; a new URL clears the flag.
        if (holder.videoUrl == null || !holder.videoUrl.equals(video.getVideoUrl())) {
            holder.videoUrl = video.getVideoUrl();
            holder.prepared = false;
        }
        current = holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final VideoView videoView;
        final TextView name;
        String videoUrl;
        boolean prepared;

        ViewHolder(LinearLayout root, VideoView videoView, TextView name) {
            super(root);
            this.videoView = videoView;
            this.name = name;
        }
    }
}

/*
 * Binds a VideoControllerLayout root and caches five controls: a play button, current and end time
 * labels, a seek bar and a screen button. The inflate overloads chain toward one that inflates a
 * resource and passes the result to bindView. bindView can also wrap a view the caller already
 * holds. Root is set first because the lookups search from getRootView().
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalbera.video.R;
import com.dalbera.video.widget.VideoControllerLayout;

public final class VideoControllerBinding extends ViewBinder {

    @Override
    public int getViewType() {
        return 1;
    }

    public VideoControllerLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    public ImageView playButton;

    public TextView currentTimeText;

    /**
     * Null until bindView runs. Afterwards it is null only if the bound layout has no view with
     * the seek id.
     */
    public SeekBar seekBar;

    public TextView endTimeText;

    public ImageView screenButton;


    @Override
    public VideoControllerBinding bindView(View contentView, View root, int viewType) {
        // The root must be a VideoControllerLayout; a plain layout under either argument fails
        // this cast.
        this.root = (VideoControllerLayout) (contentView != null ? contentView : root);
        this.playButton = getRootView().findViewById(R.id.fragment_video_play_controller_layout_play);
        this.currentTimeText = getRootView().findViewById(R.id.fragment_video_play_controller_layout_current_time);
        this.seekBar = getRootView().findViewById(R.id.fragment_video_play_controller_layout_seek);
        this.endTimeText = getRootView().findViewById(R.id.fragment_video_play_controller_layout_end_time);
        this.screenButton = getRootView().findViewById(R.id.fragment_video_play_controller_layout_screen);
        return this;
    }

    @Override
    public VideoControllerBinding inflate(LayoutInflater inflater) {
        // This is the only place the default controller layout is named; the other overloads
        // inflate whatever resId they receive.
        return inflate(inflater, R.layout.fragment_video_play_controller_layout);
    }

    @Override
    public VideoControllerBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public VideoControllerBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public VideoControllerBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resId, parent, attachToParent);
        return bindView(root, parent, 0);
    }
}

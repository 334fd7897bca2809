/*
 * A playback control bar whose views are bound in onFinishInflate and driven through a
 * VideoControlDelegate given to setOnVideoControllerListener. Times come in as milliseconds, but
 * the seek bar counts whole seconds. While the bar is visible, progressUpdater asks the delegate
 * for the position once a second through the activity's handler and reposts itself; hiding the bar
 * or starting a drag removes it. The delegate must be set before the bar is shown or the seek bar
 * is touched, because those paths call it without a null check.
 */
package com.dalbera.video.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.video.R;

import app.ui.helper.HandlerUtils;
import app.util.TimeFormatter;
import app.util.ViewUtils;
import app.video.player.listener.VideoControlDelegate;

public class VideoControllerLayout extends LinearLayout {

    private ImageView playButton;
    private TextView currentTimeView;
    private SeekBar seekBar;
    private TextView endTimeView;
    private ImageView screenButton;

    private VideoControlDelegate listener;

    /**
     * Each run reposts itself, so a single post keeps a one-second loop going until removeCallback
     * is called with this same runnable.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            setCurrentTime(listener.getCurrentPosition());
            HandlerUtils.postDelayed(BaseActivity.getHandler(ViewUtils.unwrapContext(getContext())), progressUpdater, 1000L);
        }
    };

    public VideoControllerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The two static accessors let PlayClickListener and ScreenClickListener reach private state
     * of a layout.
     */
    public static VideoControlDelegate getListener(VideoControllerLayout layout) {
        return layout.listener;
    }

    public static Runnable getProgressUpdater(VideoControllerLayout layout) {
        return layout.progressUpdater;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A hidden bar consumes no touches, so they fall through to the views beneath it.
        return getVisibility() == VISIBLE && super.dispatchTouchEvent(ev);
    }

    /**
     * The null check lets this be called before onFinishInflate has bound the button.
     */
    public boolean isScreenSelected() {
        return (screenButton != null && screenButton.isSelected());
    }

    /**
     * Returns the play button to its not-playing state and sets the seek bar and time label to
     * zero.
     */
    public void reset() {
        playButton.setSelected(false);
        setCurrentTime(0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        playButton = findViewById(R.id.fragment_video_play_controller_layout_play);
        currentTimeView = findViewById(R.id.fragment_video_play_controller_layout_current_time);
        seekBar = findViewById(R.id.fragment_video_play_controller_layout_seek);
        endTimeView = findViewById(R.id.fragment_video_play_controller_layout_end_time);
        screenButton = findViewById(R.id.fragment_video_play_controller_layout_screen);

        playButton.setOnClickListener(new PlayClickListener(this));

        screenButton.setOnClickListener(new ScreenClickListener(this));


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // progress is in seconds, so it is turned into milliseconds for the label,
                    // e.g. 75 becomes 75000; seekTo then receives the seconds value from
                    // getProgress.
                    setCurrentTime(progress * 1000);
                    listener.seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the periodic refresh so it cannot move the thumb during a drag; nothing in
                // this class reposts it until setVisibility(VISIBLE) runs again.
                HandlerUtils.removeCallback(BaseActivity.getHandler(ViewUtils.unwrapContext(getContext())), progressUpdater);
                listener.showPlayer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.seekTo(seekBar.getProgress());
            }
        });
    }

    public void setActivityFullScreen(boolean full) {
        // In an activity-wide full screen the button is removed from layout entirely, not just
        // made invisible.
        screenButton.setVisibility(full ? GONE : VISIBLE);
    }

    public void setCurrentTime(long time) {
        // Integer division drops the fraction, e.g. 90500 ms sets progress 90 and formats 90
        // seconds.
        seekBar.setProgress((int) (time / 1000));
        currentTimeView.setText(TimeFormatter.formatDuration(time / 1000, true));
    }

    public void setEndTime(long time) {
        // The seek bar maximum is set in whole seconds, e.g. 185000 ms gives a maximum of 185 and
        // matches the units setCurrentTime uses.
        seekBar.setMax((int) (time) / 1000);
        endTimeView.setText(TimeFormatter.formatDuration(time / 1000, true));
    }

    public void setOnVideoControllerListener(VideoControlDelegate listener) {
        this.listener = listener;
    }

    public void setPlayStatus(boolean playing) {
        playButton.setSelected(playing);
    }

    public void setScreenSelect(boolean selected) {
        screenButton.setSelected(selected);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing the bar refreshes the time at once and then schedules the one-second loop; any
        // other visibility value removes the pending update.
        if (visibility == VISIBLE) {
            setCurrentTime(listener.getCurrentPosition());
            Handler handler = BaseActivity.getHandler(getContext());
            HandlerUtils.postDelayed(handler, progressUpdater, 1000L);
        } else {
            HandlerUtils.removeCallback(BaseActivity.getHandler(getContext()), progressUpdater);
        }
    }
}

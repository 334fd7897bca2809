/*
 * Title bar for a video screen holding a back button, a title, a game icon and a download button,
 * all looked up from the inflated layout. setGameInfo fills the title, icon and download button
 * from a GameInfo, or hides them when given null. setTitle can replace the title text afterward.
 * While the bar is not VISIBLE, touch dispatch returns false without reaching the children.
 */
package com.dalbera.android.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.android.R;
import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.util.ImageLoader;
import app.util.ViewUtils;

public class VideoTitleBarLayout
        extends ConstraintLayout {

    private ImageView backButton;

    private TextView      titleView;
    private ImageView     iconView;
    private GameDownloadHorizontalIBtn downloadButton;

    public VideoTitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //region Override to base class

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // INVISIBLE and GONE both fail the check, and && short-circuits, so the child views never
        // receive the event.
        return getVisibility() == VISIBLE && super.dispatchTouchEvent(
                ev);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The child views are resolved once here; setBackClickListener, setGameInfo and setTitle
        // dereference them, so these methods work only after inflation has finished.
        backButton = findViewById(R.id.fragment_video_play_back);
        titleView = findViewById(R.id.fragment_video_play_title);
        iconView = findViewById(R.id.fragment_video_play_icon);
        downloadButton = findViewById(
                R.id.fragment_video_play_btn);
    }

    //endregion

    //region Event Action

    public void setBackClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    //endregion

    public void setGameInfo(GameInfo bean) {
        if (bean == null) {
            // INVISIBLE rather than GONE keeps the hidden views' space in the constraint layout.
            titleView.setVisibility(INVISIBLE);
            downloadButton.setVisibility(INVISIBLE);
            iconView.setVisibility(INVISIBLE);
            // A later non-null bean restores visibility and clickability.
            downloadButton.setClickable(false);
        } else {
            titleView.setVisibility(VISIBLE);
            downloadButton.setVisibility(VISIBLE);
            iconView.setVisibility(VISIBLE);
            downloadButton.setClickable(true);
            setTitle(bean.name);
            // The button binds its download state from the bean before the icon request is issued.
            downloadButton.bindGameInfoDefault(bean, false);
            VersionInfo version = bean.getVersionInfo();
            // The icon model comes from the bean's VersionInfo, and the context is unwrapped
            // before it goes to ImageLoader.
            new ImageLoader.ImageRequestBuilder().context(
                    ViewUtils.unwrapContext(getContext())).model(
                            version.icon).defaultIcon().imageView(
                                    iconView).defaultIcon().load();
        }
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }
}

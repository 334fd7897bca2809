/*
 * Binds six views of the fragment_score layout under a LinearLayout root: a CustomRatingBar, a
 * notice text, a CommentInputView, a picture FrameLayout, a ReverseTextColorView feedback text and
 * a face LinearLayout. A holder is built either with an inflate overload, which defaults the
 * layout, the parent and the attach flag, or by calling bindView directly on an existing view.
 * After binding, each widget is reachable as a public field.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.android.widget.custom.CustomRatingBar;
import com.dalbera.android.widget.input.CommentInputView;
import com.dalbera.lib.widget.text.ReverseTextColorView;

import net.pro.playmods.R;

public final class ScoreHolder extends ViewBinder {
    public FrameLayout pictureLayout;
    public ReverseTextColorView feedbackText;
    public LinearLayout faceFrame;
    public CustomRatingBar ratingBar;
    public CommentInputView inputView;
    public LinearLayout root;
    public TextView noticeText;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public ScoreHolder bindView(View view, View parent, int position) {
        // The root cast is the only type check made on the root. Each child's type is checked at
        // its own assignment below, through the generic findViewById.
        this.root = (LinearLayout) (view == null ? parent : view);
        this.ratingBar = this.root.findViewById(R.id.fragment_score_rating);
        this.noticeText = this.root.findViewById(R.id.fragment_score_notice);
        this.inputView = this.root.findViewById(R.id.fragment_score_input);
        this.pictureLayout = this.root.findViewById(R.id.fragment_score_picture);
        // The feedback and face views are found by id just like the stock widgets. Their fields
        // are null if the layout lacks these ids.
        this.feedbackText = this.root.findViewById(R.id.fragment_score_goto_feedback);
        this.faceFrame = this.root.findViewById(R.id.fragment_score_face_frame);
        return this;
    }

    @Override
    public ScoreHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_score);
    }

    @Override
    public ScoreHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public ScoreHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // With attachToRoot left true, a supplied parent receives the new view at once. To add it
        // later, pass false through the four-argument overload.
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ScoreHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}

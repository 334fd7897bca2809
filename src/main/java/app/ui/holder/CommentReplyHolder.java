/*
 * Binds a reply panel rooted in a CustomConstraintLayout. It caches the header line, the cancel
 * and send texts, the CommentInputView, and the picture and face containers. Control runs from any
 * inflate overload down to the four-argument one, which inflates the layout and passes the result
 * to bindView. The caller then reads the public fields directly.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.android.widget.input.CommentInputView;
import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

public final class CommentReplyHolder extends ViewBinder {

    public CustomConstraintLayout rootLayout;
    public View headerLine;
    public TextView cancelText;
    public TextView sendText;
    public CommentInputView inputView;
    public FrameLayout pictureFrame;
    public LinearLayout faceFrame;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public CommentReplyHolder bindView(View itemView, View parentView, int viewType) {
        // Takes itemView if it is non-null, else parentView; the view must be a
        // CustomConstraintLayout.
        rootLayout = (CustomConstraintLayout) (itemView != null ? itemView : parentView);

        headerLine = rootLayout.findViewById(R.id.fragment_comment_reply_layout_header_line);

        // findViewById takes its return type from the field it is assigned to, so a layout whose
        // id points at an incompatible view type fails with ClassCastException at the assignment.
        cancelText = rootLayout.findViewById(R.id.fragment_comment_reply_layout_cancel);
        sendText = rootLayout.findViewById(R.id.fragment_comment_reply_layout_send);

        inputView = rootLayout.findViewById(R.id.fragment_comment_reply_layout_input);
        // pictureFrame and faceFrame are containers; if their ids are absent, the fields stay
        // null.
        pictureFrame = rootLayout.findViewById(R.id.fragment_comment_reply_layout_picture);
        faceFrame = rootLayout.findViewById(R.id.fragment_comment_reply_layout_face_frame);

        return this;
    }

    @Override
    public CommentReplyHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_comment_reply_layout);
    }

    @Override
    public CommentReplyHolder inflate(LayoutInflater inflater, int resourceId) {
        return inflate(inflater, resourceId, null);
    }

    @Override
    public CommentReplyHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public CommentReplyHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        // A null parent here means the inflater returns the layout root unattached.
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}

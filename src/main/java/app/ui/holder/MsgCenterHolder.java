/*
 * Binds the message center screen. It holds three CompoundTextView and SolidTextView pairs
 * (system, comment reply, user praise), a test label, and two nested holders: a
 * HorizontalImageHolder and a RecyclePullHolder. bindView casts the root to LinearLayout, fetches
 * each child by id and attaches the nested holders to their included subviews. The inflate
 * overloads default to the message center layout.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.text.CompoundTextView;
import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.user.R;

public final class MsgCenterHolder extends ViewBinder
{
    public LinearLayout root;
    public CompoundTextView systemText;
    public SolidTextView systemCount;
    public CompoundTextView commentReplyText;
    public SolidTextView commentReplyCount;
    public CompoundTextView userPraiseText;
    public SolidTextView userPraiseCount;
    public HorizontalImageHolder horizontalBar;
    public RecyclePullHolder pullList;
    public SolidTextView testText;

    @Override
    public View getRootView ()
    {
        return root;
    }

    @Override
    public MsgCenterHolder bindView (View layout, View container, int index)
    {
        // The root must be a LinearLayout, taken from layout or, when that is null, from
        // container.
        root = (LinearLayout) (layout != null ? layout : container);
        systemText = root.findViewById(R.id.fragment_msg_center_system_tv);
        // Each count view sits beside its text view, but each is fetched independently, so one
        // missing id leaves only its own field null.
        systemCount = root.findViewById(R.id.fragment_msg_center_system_count);
        commentReplyText = root.findViewById(R.id.fragment_msg_center_comment_reply_tv);
        commentReplyCount = root.findViewById(R.id.fragment_msg_center_comment_reply_count);
        userPraiseText = root.findViewById(R.id.fragment_msg_center_user_praise_tv);
        userPraiseCount = root.findViewById(R.id.fragment_msg_center_user_praise_count);
        // Each nested holder is created fresh on every bindView call and given the subview found
        // by id through attach. The field stores the return value of attach.
        horizontalBar = new HorizontalImageHolder().attach(root.findViewById(R.id.layout_horizontal_10));
        pullList = new RecyclePullHolder().attach(root.findViewById(R.id.layout_recycleview_pull));
        testText = root.findViewById(R.id.fragment_msg_center_test);
        return this;
    }

    @Override
    public MsgCenterHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_msg_center);
    }

    @Override
    public MsgCenterHolder inflate (LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public MsgCenterHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public MsgCenterHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        return 1;
    }

}

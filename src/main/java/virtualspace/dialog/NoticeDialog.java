/*
 * A configurable notice with a title, body, optional red line, optional icon, one or two buttons
 * and an optional ignore checkbox. The setters only store values, and resource-id variants resolve
 * their strings through the context at once. onViewBound reads every value, so all setters must be
 * called before the view is bound. Title, body and button texts left empty keep whatever the
 * layout supplies. Tapping the checkbox goes through ToggleSureClickListener, which flips the
 * checkbox and then calls sureListener.
 */
package virtualspace.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

import app.ui.helper.ScreenUtils;

public class NoticeDialog extends BaseAlertDialog {
    //红色提示
    private CharSequence redContent;
    /**
     * When set and the red text is non-empty, the red line becomes a tappable checkbox with a
     * check drawable on its left. Without it, the line is plain text.
     */
    private View.OnClickListener redClickListener;
    //展示不再提示
    private boolean showIgnore = false;
    //取消按钮
    private CharSequence cancelText;
    /**
     * When true, the cancel view is hidden and the sure view gets the single-button background.
     */
    private boolean singleButton = false;
    //图标
    private int iconRes = 0;
    //确认按钮
    private CharSequence sureText;
    private CharSequence content;
    /**
     * Invoked by ToggleSureClickListener with the ignore checkbox as its view, after the
     * checkbox's selected state has flipped. When null, a tap only toggles the checkbox.
     */
    private View.OnClickListener sureListener;
    /**
     * Kept here because the setTitle overrides store into this field instead of passing the title
     * upward.
     */
    private CharSequence title;

    public NoticeDialog(Context context) {
        super(context);
    }

    /**
     * A static accessor for the listener, read by ToggleSureClickListener on each checkbox tap.
     */
    public static View.OnClickListener getSureListener(NoticeDialog noticeDialog) {
        return noticeDialog.sureListener;
    }

    /**
     * Resolves the id immediately, so the context's resources must contain it. The text is applied
     * only at binding.
     */
    public void setCancelText(int textId) {
        this.cancelText = this.context.getResources().getString(textId);
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
    }

    public void setSureListener(View.OnClickListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setRedClickListener(View.OnClickListener redClickListener) {
        this.redClickListener = redClickListener;
    }

    public void setContentRes(int contentRes) {
        this.content = this.context.getResources().getString(contentRes);
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setContentRed(CharSequence redContent) {
        this.redContent = redContent;
    }

    public void setShowIgnore(boolean showIgnore) {
        this.showIgnore = showIgnore;
    }

    public void setSureText(int sureText) {
        this.sureText = this.context.getResources().getString(sureText);
    }

    public void setSureText(CharSequence sureText) {
        this.sureText = sureText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_notice;
    }

    @Override
    public void onViewBound(View view) {
        TextView title = view.findViewById(R.id.dlg_vs_notice_title);
        // An empty or null title keeps the layout's default title text.
        if (!TextUtils.isEmpty(this.title)) {
            title.setText(this.title);
        }
        TextView contentView = view.findViewById(R.id.dlg_vs_notice_content);
        if (!TextUtils.isEmpty(this.content)) {
            contentView.setText(this.content);
        }
        TextView redContent = view.findViewById(R.id.dlg_vs_notice_content_red);
        // Null or empty red content hides the line entirely, so redClickListener has no effect in
        // that case.
        if (TextUtils.isEmpty(this.redContent)) {
            redContent.setVisibility(View.GONE);
        } else {
            //有内容则显示
            redContent.setVisibility(View.VISIBLE);
            redContent.setText(this.redContent);
            if(redClickListener!=null){
                //选择框
                redContent.setCompoundDrawablePadding(ScreenUtils.dp2px(5f));
                redContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_selector_check,0,0,0);
                redContent.setOnClickListener(redClickListener);
            }
        }
        TextView cancel = view.findViewById(R.id.dlg_vs_two_btn_cancel);
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
        TextView sure = view.findViewById(R.id.dlg_vs_two_btn_sure);
        if (!TextUtils.isEmpty(sureText)) {
            sure.setText(sureText);
        }
        // Only the cancel view is hidden. The sure view keeps the binding set up a few steps
        // later.
        if (singleButton) {
            cancel.setVisibility(View.GONE);
            sure.setBackgroundResource(R.drawable.drawable_selector_dlg_btn_single);
        }
        TextView checkbox = view.findViewById(R.id.dlg_vs_notice_ignore);
        checkbox.setVisibility(showIgnore ? View.VISIBLE : View.GONE);
        // The listener is attached even when showIgnore is false, but a GONE view receives no
        // taps.
        checkbox.setOnClickListener(new ToggleSureClickListener(this));
        bindPositiveById(R.id.dlg_vs_two_btn_cancel);
        bindNegativeById(R.id.dlg_vs_two_btn_sure);

        ImageView icon = view.findViewById(R.id.dlg_vs_notice_icon);
        // Zero, the default, leaves the icon at the layout's own visibility. Any positive id is
        // shown.
        if(iconRes > 0) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconRes);
        }
    }

    /**
     * Stores the title instead of passing it to the superclass, so onViewBound places it in the
     * layout's title view.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setTitle(int titleRes) {
        this.title = this.context.getResources().getString(titleRes);
    }
}

/*
 * Binds a notice dialog with title, content and repeat texts plus two nested button bars, one with
 * two buttons and one with a single button. inflate(inflater) inflates the default notice layout
 * with no parent. bindView then finds the texts and attaches a new holder to each button bar
 * sub-view. Both button holders are bound on every call, whichever bar the caller later uses.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.R;

public final class NoticeDialogHolder extends ViewBinder {

    public LinearLayout noticeLayout;

    public TextView titleText;
    public TextView contentText;
    public TextView repeatText;

    public TwoBtnDialogBinding twoButtonHolder;
    public SingleButtonDialogHolder singleButtonHolder;

    @NonNull
    @Override
    public View getRootView() {
        return noticeLayout;
    }

    @Override
    public NoticeDialogHolder bindView(View itemView, View rootView, int viewType) {
        View view = itemView != null ? itemView : rootView;
        // The field is assigned without this., which has the same effect as in the other holders;
        // the lookups below read it.
        noticeLayout = (LinearLayout) view;
        this.titleText = noticeLayout.findViewById(R.id.dlg_notice_title);
        this.contentText = noticeLayout.findViewById(R.id.dlg_notice_content);
        this.repeatText = noticeLayout.findViewById(R.id.dlg_notice_repeat);
        // A new TwoBtnDialogBinding is attached to the sub-view found by the two-button id, and
        // the value attach returns is what gets stored.
        this.twoButtonHolder = new TwoBtnDialogBinding().attach(noticeLayout.findViewById(R.id.dlg_two_btn));
        // Same pattern for the single-button bar, using its own id and holder class.
        this.singleButtonHolder = new SingleButtonDialogHolder().attach(noticeLayout.findViewById(R.id.dlg_single_btn));
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public NoticeDialogHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.dlg_notice);
    }

    @Override
    public NoticeDialogHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public NoticeDialogHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public NoticeDialogHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}

/*
 * Binds the game-notice dialog layout: a title text, a notice text and a BigIconBtn under a
 * LinearLayout root. The inflate overloads supply the layout id, a null parent and attachToRoot
 * true in turn before inflating and calling bindView, which stores root and looks up each child by
 * id under it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.BigIconBtn;

public final class GameNoticeDialogBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public GameNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The default layout id comes from the imported archive.tk R class, the same class
        // bindView uses for its ids.
        return inflate(inflater, R.layout.tk_dlg_game_notice);
    }

    @NonNull
    @Override
    public GameNoticeDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public GameNoticeDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public GameNoticeDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public LinearLayout root;

    public TextView tkDlgGameNoticeTitle;

    public TextView tkDlgGameNoticeNotice;

    public BigIconBtn tkDlgGameNoticeBtn;

    @Override
    public GameNoticeDialogBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent. A root that is not a LinearLayout makes this cast
        // throw ClassCastException, and a null root fails on the first lookup.
        root = (LinearLayout) (view == null ? parent : view);
        tkDlgGameNoticeTitle = root.findViewById(R.id.tk_dlg_game_notice_title);
        tkDlgGameNoticeNotice = root.findViewById(R.id.tk_dlg_game_notice_notice);
        tkDlgGameNoticeBtn = root.findViewById(R.id.tk_dlg_game_notice_btn);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}

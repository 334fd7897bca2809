package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.text.SolidTextView;

/**
 * Binds a dialog with cancel and confirm text buttons under a LinearLayout root.
 */
public final class TwoBtnDialogBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public TwoBtnDialogBinding inflate(@NonNull LayoutInflater p1) {
        return inflate(p1, R.layout.dlg_two_btn);
    }

    @NonNull
    @Override
    public TwoBtnDialogBinding inflate(@NonNull LayoutInflater p1, int p2) {
        return inflate(p1, p2, null);
    }

    @NonNull
    @Override
    public TwoBtnDialogBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3) {
          // Attachment defaults to true, so passing a parent makes the parent the returned root.
          return inflate(p1, p2, p3, true);
    }

    @NonNull
    @Override
    public TwoBtnDialogBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3, boolean p4) {
          return bindView(p1.inflate(p2, p3, p4), p3, 0);
    }

    public LinearLayout root;

    public SolidTextView dlgTwoBtnCancel;

    public SolidTextView dlgTwoBtnSure;

    @Override
    public TwoBtnDialogBinding bindView(@Nullable View p1, @Nullable View p2, int p3) {
        // A null p1 falls back to p2. The view picked must be a LinearLayout or the cast throws.
        root = (LinearLayout) (p1 == null ? p2 : p1);
        // Both lookups return null for ids absent from the tree, so the fields may be null.
        dlgTwoBtnCancel = root.findViewById(R.id.dlg_two_btn_cancel);
        dlgTwoBtnSure = root.findViewById(R.id.dlg_two_btn_sure);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}

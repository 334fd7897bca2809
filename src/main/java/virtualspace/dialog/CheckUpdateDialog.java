/*
 * Shows up to three update rows, for the gms, 64 and float entries, and one confirm button whose
 * click goes through CheckUpdateClickListener. The set*Info methods store a stage and text that
 * onViewBound reads while the dialog is created, so they must be called before the dialog is first
 * shown. onConfirm and onEnd pass straight to the callback set with setCallback and do nothing
 * without one.
 */
package virtualspace.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

import app.update.check.EnvManager;
import app.plugin.download.TaskActionListener;
import app.plugin.download.TaskStage;

public class CheckUpdateDialog extends BaseAlertDialog implements TaskActionListener {
    private TaskStage floatType;
    private TaskStage gmsType;
    private TaskStage x64Type;
    private String gmsText;
    private String x64Text;
    private String floatText;
    private TaskActionListener callback;

    public CheckUpdateDialog(Context context) {
        super(context);
        // Unlike the base default, this dialog can be cancelled.
        setCancelable(true);
    }

    private void bindRow(TaskStage taskStage, String text, int layoutId, int textId) {
        View rowView = this.findViewById(layoutId);
        // Null text is shown as an empty string.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        // A row is visible only for TaskStage.UPDATE or TaskStage.INSTALL; a null or any other
        // stage hides it, yet its text is still set.
        if (!TaskStage.UPDATE.equals(taskStage) && !TaskStage.INSTALL.equals(taskStage)) {
            rowView.setVisibility(View.GONE);
        } else {
            rowView.setVisibility(View.VISIBLE);
        }

        TextView textView = this.findViewById(textId);
        textView.setText(text);
    }

    public void setFloatInfo(TaskStage taskStage, String text) {
        this.floatType = taskStage;
        this.floatText = text;
    }

    public void setGmsInfo(TaskStage taskStage, String text) {
        this.gmsType = taskStage;
        this.gmsText = text;
    }

    public void set64Info(TaskStage taskStage, String text) {
        this.x64Type = taskStage;
        this.x64Text = text;
    }

    public void setCallback(TaskActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        if (this.callback != null) {
            this.callback.onConfirm();
        }
    }

    @Override
    public void onEnd() {
        if (this.callback != null) {
            this.callback.onEnd();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_check_update;
    }

    @Override
    public void onViewBound(View contentView) {
        this.bindRow(this.gmsType, this.gmsText, R.id.dlg_vs_check_update_gms_layout, R.id.dlg_vs_check_update_gms_content);
        this.bindRow(this.x64Type, this.x64Text, R.id.dlg_vs_check_update_64_layout, R.id.dlg_vs_check_update_64_content);
        this.bindRow(this.floatType, this.floatText, R.id.dlg_vs_check_update_float_layout, R.id.dlg_vs_check_update_float_content);
        TextView v = contentView.findViewById(R.id.dlg_vs_check_update_sure);
        // Offline, the button reads close, and its listener then skips onConfirm.
        if (EnvManager.getInstance().isOffline()) {
            v.setText(R.string.dlg_vs_check_update_close);
        } else {
            v.setText(R.string.dlg_vs_check_update_sure);
        }
        v.setOnClickListener(new CheckUpdateClickListener(this));
    }
}

/*
 * Shows the progress of an archive operation with a title, a message and a themed progress bar. A
 * title or message set before the view is bound is cached in a field, and onViewBound replays it.
 * Once the view is bound, the setters write straight to the views.
 */
package app.dialog.archive;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import virtualspace.dialog.BaseAlertDialog;
import app.ui.holder.VsArchiveProgressHolder;

public class DlgArchiveProgress extends BaseAlertDialog {

    private VsArchiveProgressHolder binding = new VsArchiveProgressHolder();

    private String message;

    private String title;

    private boolean useYhTheme;

    private boolean useTkTheme;

    public DlgArchiveProgress(Context context) {
        super(context);
    }

    public void setUseTkTheme(boolean useTkTheme) {
        this.useTkTheme = useTkTheme;
    }

    public void setUseYhTheme(boolean useYhTheme) {
        this.useYhTheme = useYhTheme;
    }

    public void setMessage(String message) {
        // Null or empty text is ignored, so this setter cannot clear a message.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // 视图未绑定时先缓存，绑定后再显示
        if (binding.rootView == null) {
            this.message = message;
        } else {
            binding.noticeText.setText(message);
        }
    }

    public void updateProgress(long progress, long total) {
        // Calls made before binding are dropped, because the progress bar view does not exist yet
        // and nothing is cached.
        if (binding.progressBar != null) {
            binding.progressBar.updateProgress(progress, total);
        }
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (binding.rootView == null) {
            this.title = title;
        } else {
            binding.titleText.setText(title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_archive_progress;
    }

    @Override
    public void onViewBound(View rootView) {
        binding.attach(rootView);
        // Only the close button is bound, and it goes to the positive handler.
        bindPositiveById(R.id.dlg_vs_archive_progress_close);
        // useYhTheme is checked before useTkTheme, so if both flags are set the yh theme
        // wins. Set the flags before the dialog binds its view, because they are read only here.
        if (useYhTheme) {
            binding.progressBar.applyYhTheme();
        } else if (useTkTheme) {
            binding.progressBar.applyTkTheme();
        } else {
            binding.progressBar.applyNormalTheme();
        }
        // Replays the values cached before binding. If a cached value is null, the setter returns
        // early and the layout's own text stays.
        setTitle(title);
        setMessage(message);
    }
}

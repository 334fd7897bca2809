/*
 * Dialog that asks for a new name for an archive task, showing a coloured notice and an input
 * field prefilled with the current archive name. setArchive must be called before the view is
 * built, because onViewReady and isSystemOverlay both read the task. On confirm, a name of 12 to
 * 200 characters is stored on the task and the base confirm handling runs. Any other length shows
 * an error, inline when running as an overlay and as a toast otherwise. Subclasses finish setup in
 * initViews, which runs last.
 */
package main.core.archive.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dalbera.archive.R;

import app.archive.config.ArchiveTask;
import app.callback4.SimpleTextWatcher;
import app.dialog2.BaseAlertDialog;
import app.ui.holder.ArchiveUploadCoverBinding;
import app.util.InputMethodHelper;
import app.util.ToastUtils;
import app.util.ViewUtils;

public abstract class ArchiveRenameDialog extends BaseAlertDialog<ArchiveUploadCoverBinding> {

    public ArchiveTask archive;

    public void setArchive(ArchiveTask archive) {
        this.archive = archive;
    }

    public ArchiveRenameDialog(Context context) {
        super(context);
    }

    @Override
    public void onViewReady(View view) {
        // Only a task with an archive bean gets the cover title; without one the layout's default
        // title stays.
        if (this.archive.archiveBean != null) {
            this.binding.titleText.setText(R.string.playmods_dlg_vs_archive_upload_cover_title);
        }
        // As an overlay, the notice scroll gets weight 1 with wrapped height, so it shares the
        // remaining height with the other views.
        if (this.systemOverlay) {
            this.binding.noticeScroll.setLayoutParams(new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Clearing this window flag lets the input field bring up the soft keyboard inside the
        // dialog window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (this.archive.archiveBean != null) {
            builder.append(getStringById(R.string.playmods_dlg_vs_archive_upload_notice_cover_1));
            int color;

            // Picks the colour of the archive name. The paused state is checked before the enabled
            // state, so a task that is both gets the paused colour, and every other task uses the
            // red resource.
            if (this.archive.isPaused()) {
                color = 0xff354da7;
            } else if (this.archive.isEnabled()) {
                color = 0xff0055ff;
            } else {
                color = getResourcesOf().getColor(R.color.color_red);
            }
            // The span covers only the name: if the first notice string is 10 characters and the
            // name is "Save1", the span runs from 10 to 15.
            int start = builder.length();
            builder.append(this.archive.archiveBean.archiveName);

            int end = builder.length();
            ViewUtils.setSpan(builder, new ForegroundColorSpan(color), start, end);

            builder.append(getStringById(R.string.playmods_dlg_vs_archive_upload_notice_cover_2));
            builder.append(getStringById(R.string.playmods_dlg_vs_archive_upload_notice_cover_3));
            builder.append(getStringById(R.string.playmods_dlg_vs_archive_upload_notice_cover_4));
            // Prefills the field with the current name and places the cursor at its end;
            // archiveName must be non-null here.
            this.binding.inputEdit.setText(this.archive.archiveBean.archiveName);
            this.binding.inputEdit.setSelection(this.archive.archiveBean.archiveName.length());
        } else {
            builder.append(getStringById(R.string.playmods_dlg_vs_archive_upload_notice_tk));
        }
        this.binding.noticeText.setText(builder);
        // Any edit hides a previously shown inline length error.
        this.binding.inputEdit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                binding.toastText.setVisibility(View.GONE);
            }
        });
        initViews();
    }

    @Override
    public boolean isSystemOverlay() {
        return this.archive.isFloatingType();
    }

    @Override
    public void onConfirmClick(View view) throws NoSuchMethodException {
        String name = binding.inputEdit.getText().toString();
        int nameLength = name.length();
        // Accepts lengths from 12 to 200 inclusive, so 11 or 201 characters are rejected while 12
        // and 200 are accepted.
        if (!(nameLength < 12 || nameLength > 200)) {
            InputMethodHelper.getInstance().hideKeyboard(this.binding.inputEdit);
            // The new name goes on the task itself, not on its archive bean.
            this.archive.archiveName = name;
            super.onConfirmClick(view);
        } else if (this.systemOverlay) {
            binding.toastText.setVisibility(View.VISIBLE);
            binding.toastText.setText(R.string.playmods_toast_archive_name_length_err);
            // After a 250 ms delay, scrolls the notice area down to offset 1000; the delay lets
            // the visibility change just made be laid out first.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.noticeScroll.scrollTo(0, 1000);
                }
            }, 250);
        } else {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_archive_name_length_err);
        }
    }

    /**
     * Subclass hook run at the end of onViewReady, after the notice text and the text listener are
     * in place.
     */
    public abstract void initViews();

}

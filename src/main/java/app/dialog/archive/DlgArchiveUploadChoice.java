/*
 * Lets the user pick one archive entry from an unzip task before continuing. onViewBound shows the
 * button row that matches the task's mode, fills up to five fixed rows from the task's entries and
 * hides the rest. The chosen entry is kept in selected and copied to the task's appTask on the
 * negative click. setArchive must be called before the view is bound, since onViewBound reads the
 * task directly.
 */
package app.dialog.archive;

import android.content.Context;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.archive.model.ArchiveInfo;
import app.download.task.unzip.UnzipTask;
import app.host.util.DateFormatUtils;
import app.host.util.FileUtils;
import app.ui.holder.ItemHolder;
import app.ui.holder.ListHolder;
import virtualspace.dialog.BaseAlertDialog;

public class DlgArchiveUploadChoice extends BaseAlertDialog {
    private final static String TAG = DlgArchiveUploadChoice.class.getSimpleName();

    private UnzipTask archive;

    /**
     * This value survives rebinding, so an earlier choice is kept rather than reset to the first
     * entry.
     */
    private ArchiveInfo selected;

    private ListHolder views = new ListHolder();

    public DlgArchiveUploadChoice(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_archive_upload_choice;
    }

    @Override
    public void onViewBound(View view) {
        views.attach(view);
        // Only the button row matching the archive mode stays visible
        if (archive.isModeTwo()) {
            views.yhHolder.getRootView().setVisibility(View.GONE);
            views.normalHolder.getRootView().setVisibility(View.GONE);
            bindPositiveClick(views.tkHolder.sureButton);
            bindNegativeClick(views.tkHolder.cancelButton);

        } else if (archive.isModeOne()) {
            views.tkHolder.getRootView().setVisibility(View.GONE);
            views.normalHolder.getRootView().setVisibility(View.GONE);
            bindPositiveClick(views.yhHolder.sureButton);
            bindNegativeClick(views.yhHolder.cancelButton);
        } else {
            views.yhHolder.getRootView().setVisibility(View.GONE);
            views.tkHolder.getRootView().setVisibility(View.GONE);
            bindPositiveById(R.id.dlg_vs_two_btn_cancel);
            bindNegativeById(R.id.dlg_vs_two_btn_sure);
        }
        views.scrollView.setVSFloating(archive.isFloatType());
        // The filled rows are capped by both the layout's child count and the entries: with five
        // child rows and three entries, rows 0 to 2 get data and rows 3 and 4 are hidden below.
        int archiveSize = Math.min(views.contentLayout.getChildCount(), archive.entries.size());

        ItemHolder[] itemHolders = new ItemHolder[]{
                views.item1, views.item2, views.item3, views.item4, views.item5
        };

        // This resets all five icons, hidden rows included, before marking the one that equals
        // selected.
        clearItemStates(itemHolders);
        for (int i = 0; i < archiveSize; i++) {
            final ArchiveInfo entry = archive.entries.get(i);
            final ItemHolder item = itemHolders[i];
            // The first entry is preselected when nothing was chosen yet
            if (selected == null) {
                selected = entry;
            }
            item.nameText.setText(entry.archiveName);
            // Selection compares with equals, so an entry equal to the stored one is marked even
            // when it is a different instance.
            item.selectIcon.setSelected(entry.equals(selected));
            item.descText.setText(DateFormatUtils.formatDateTime(entry.getLatestTimestamp()));
            item.sizeText.setText(FileUtils.formatFileSize(entry.archiveSize));
            item.layout.setOnClickListener(new ItemClickListener(this, itemHolders, entry, item));
            item.layout.setVisibility(View.VISIBLE);
        }
        // Hide the item rows that have no archive entry
        for (int i = archiveSize; i < views.contentLayout.getChildCount(); i++) {
            final ItemHolder item = itemHolders[i];
            item.layout.setVisibility(View.GONE);
            item.selectIcon.setClickable(false);
        }
    }

    /** A row tap: clearing every row first keeps exactly one icon selected. */
    void chooseItem(ItemHolder[] itemHolders, ArchiveInfo entry, ItemHolder item) {
        clearItemStates(itemHolders);
        selected = entry;
        item.selectIcon.setSelected(entry.equals(selected));
    }

    /**
     * This only clears the icons; the caller marks the new selection afterwards.
     */
    private void clearItemStates(ItemHolder[] holders) {
        for (int i = 0; i < holders.length; i++) {
            holders[i].selectIcon.setSelected(false);
        }
    }

    /**
     * The task supplies the mode, the float type and the entries, so this must run before the
     * dialog is shown.
     */
    public void setArchive(UnzipTask archive) {
        this.archive = archive;
    }

    @Override
    public void onNegativeClick(View v) {
        // If the task had no entries, nothing was preselected, and appTask is set to null.
        archive.appTask = selected;
        super.onNegativeClick(v);
    }
}

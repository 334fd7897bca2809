/*
 * Runs a cover-choice dialog for save archives: it appends a two-button bar under the root layout,
 * supplies five cover item views, and fills each one with an archive's name, formatted time and
 * size. Selection is shown only by each item's select icon. bindCover marks the item whose bean
 * equals the currently selected bean, onCoverSelected marks the tapped item, and addCovers clears
 * the icon on every newly added cover so no old mark remains.
 */
package app.tk.archive.dialog;

import android.content.Context;
import android.widget.LinearLayout;

import com.dalbera.archive.bean.ArchiveBean;

import app.ui.holder.ArchiveChoiceCoverHolder;
import app.ui.holder.ArchiveCoverItemHolder;
import app.ui.holder.TwoButtonDialogHolder;
import app.util.Dimens;
import app.util.TimeFormatter;
import app.archive.util.ArchiveFileUtils;
import main.core.archive.dialog.CoverChoiceDialog;

public class ArchiveListAdapter extends CoverChoiceDialog<ArchiveCoverItemHolder> {

    public ArchiveListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindBinding(ArchiveChoiceCoverHolder rootBinding) {
        TwoButtonDialogHolder twoButtonDialogBinding = new TwoButtonDialogHolder();
        twoButtonDialogBinding.inflate(inflater);
        // As a system overlay the button bar gets 10dp of top and bottom padding; its start and
        // end padding are read back and kept unchanged.
        if (systemOverlay) {
            int dp10 = Dimens.dp10;
            twoButtonDialogBinding.root.setPadding(twoButtonDialogBinding.root.getPaddingStart(), dp10,
                    twoButtonDialogBinding.root.getPaddingEnd(), dp10);
        }
        // The bar is appended after whatever the root already holds, at full width and with its
        // own content height.
        rootBinding.rootView.addView(twoButtonDialogBinding.root,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        setCancelClick(twoButtonDialogBinding.cancelButton);
        setConfirmClick(twoButtonDialogBinding.sureButton);
    }

    @Override
    public ArchiveCoverItemHolder[] getCoverViews() {
        // Every call inflates five new holders rather than reusing earlier views, so the returned
        // array always has exactly five entries.
        return new ArchiveCoverItemHolder[]{
                new ArchiveCoverItemHolder().inflate(inflater),
                new ArchiveCoverItemHolder().inflate(inflater),
                new ArchiveCoverItemHolder().inflate(inflater),
                new ArchiveCoverItemHolder().inflate(inflater),
                new ArchiveCoverItemHolder().inflate(inflater),
        };
    }

    @Override
    public void bindCover(ArchiveCoverItemHolder binding, ArchiveBean bean) {
        binding.titleText.setText(bean.archiveName);
        // The match uses equals, so a bean that equals selectedBean shows as selected even if it
        // is a different object.
        binding.selectIcon.setSelected(bean.equals(selectedBean));
        binding.descText.setText(TimeFormatter.formatDateMinute(bean.getTime()));
        binding.sizeText.setText(ArchiveFileUtils.formatSize(bean.archiveSize));
    }

    @Override
    public void onCoverSelected(ArchiveCoverItemHolder binding) {
        binding.selectIcon.setSelected(true);
    }

    @Override
    public void addCovers(ArchiveCoverItemHolder[] addedCovers) {
        for (int index = 0; index < addedCovers.length; index++) {
            ArchiveCoverItemHolder cover = addedCovers[index];
            cover.selectIcon.setSelected(false);
        }
    }
}

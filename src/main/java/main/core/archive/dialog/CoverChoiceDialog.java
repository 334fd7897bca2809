/*
 * Dialog that lets the user pick one of a task's archive beans, with the concrete view types left
 * to subclasses through the abstract hooks. onViewReady binds a cover view to each of the first
 * five beans and preselects the first one unless a selection already exists. Each cover gets a
 * CoverChoiceClickListener that updates selectedBean when tapped. Confirming copies selectedBean
 * onto the task's archiveBean before the base confirm handling runs. setArchive must be called
 * first, the task needs at least five beans, and getCoverViews must return at least five views.
 */
package main.core.archive.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.archive.bean.ArchiveBean;

import app.archive.config.ArchiveTask;
import app.dialog2.BaseAlertDialog;
import app.ui.holder.ArchiveChoiceCoverHolder;
import app.ui.holder.ViewBinder;
import app.util.Dimens;

public abstract class CoverChoiceDialog<VB extends ViewBinder> extends BaseAlertDialog<ArchiveChoiceCoverHolder> {

    public static final String TAG = CoverChoiceDialog.class.getSimpleName();

    public ArchiveTask archive;
    /**
     * The current choice; it stays null until onViewReady preselects the first bean, and
     * onConfirmClick reads it.
     */
    public ArchiveBean selectedBean;

    public void setArchive(ArchiveTask archive) {
        this.archive = archive;
    }

    public CoverChoiceDialog(Context context) {
        super(context);
    }

    @Override
    public void onViewReady(View view) {
        bindBinding(this.binding);
        if (this.systemOverlay) {
            this.binding.scrollView.setPadding(0, Dimens.dp10, 0, 0);
            this.binding.scrollView.setLayoutParams(new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // The scroll view gets the floating setting for both the floating and the vs-float task
        // types.
        this.binding.scrollView.setVSFloating(this.archive.isFloatingType() || this.archive.isVsFloatType());
        VB[] covers = getCoverViews();
        addCovers(covers);

        for (int i = 0; i < 5; i++) {
            final ArchiveBean bean = this.archive.archiveBeans.get(i);
            VB cover = covers[i];
            bindCover(cover, bean);
            // Only the first pass can find selectedBean null, so bean 0 is preselected; a
            // selection set before the view is built is kept, and then onCoverSelected is not
            // called here.
            if (this.selectedBean == null) {
                this.selectedBean = bean;
                onCoverSelected(cover);
            }
            View root = cover.getRootView();
            root.setVisibility(View.VISIBLE);
            root.setOnClickListener(new CoverChoiceClickListener(this, covers, bean, cover));
            // Each root is added to contentLayout here, so cover views must not already have a
            // parent or Android's addView throws.
            this.binding.contentLayout.addView(root);
        }
    }

    @Override
    public boolean isSystemOverlay() {
        return this.archive.isFloatingType();
    }

    @Override
    public void onConfirmClick(View view) throws NoSuchMethodException {
        this.archive.archiveBean = this.selectedBean;
        super.onConfirmClick(view);
    }

    public abstract void bindBinding(ArchiveChoiceCoverHolder holder);

    public abstract VB[] getCoverViews();

    public abstract void addCovers(VB[] covers);

    public abstract void bindCover(VB cover, ArchiveBean archiveBean);

    public abstract void onCoverSelected(VB cover);

}

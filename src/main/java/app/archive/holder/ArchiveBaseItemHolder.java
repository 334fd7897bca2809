/*
 * Base list holder for one archive entry. bind stores the bean, reports the holder to the listener
 * through onArchiveResult, then fills the name, time, flag and action views that subclasses
 * supply. The callback methods forward to the listener set by setListener, and do nothing or
 * answer false while it is null. The action and delete views get click listeners that point back
 * to this holder, so their clicks reach the same callbacks.
 */
package app.archive.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.R;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;

import app.recycler.list.BaseHolder;

import archive.callback.ArchiveActionCallback;

import archive.helper.action.ArchiveFiles;

public abstract class ArchiveBaseItemHolder extends BaseHolder<ArchiveBean> implements ArchiveActionCallback {

    private static final String TAG = "b";

    /**
     * Set by bind before any view is filled. It is null until the first bind, which makes the
     * match and update methods return early.
     */
    public ArchiveBean archive;

    /**
     * Optional target of the forwarded callbacks. While it is null, void callbacks are skipped and
     * boolean ones answer false.
     */
    private ArchiveActionCallback listener;

    public ArchiveBaseItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public void setListener(ArchiveActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onArchiveSelected(ArchiveBean archive) {
        if (listener != null) {
            listener.onArchiveSelected(archive);
        }
    }

    @Override
    public void G3(Context context, ArchiveBean archive) throws NoSuchMethodException {
        if (listener != null) {
            listener.G3(context, archive);
        }
    }

    @Override
    public boolean isDownloading() {
        return listener != null && listener.isDownloading();
    }

    @Override
    public void T0(Context context, ArchiveBean archive) throws NoSuchMethodException {
        if (listener != null) {
            listener.T0(context, archive);
        }
    }

    @Override
    public boolean isInstalled() {
        return listener != null && listener.isInstalled();
    }

    @Override
    public void onArchiveRemoved(ArchiveBean archive) {
        if (listener != null) {
            listener.onArchiveRemoved(archive);
        }
    }

    @Override
    public void U2(Context context) throws NoSuchMethodException {
        if (listener != null) {
            listener.U2(context);
        }
    }

    @Override
    public boolean isUnzipping() {
        return listener != null && listener.isUnzipping();
    }

    @Override
    public void refreshList() {
        if (listener != null) {
            listener.refreshList();
        }
    }

    @Override
    public void a1(ArchiveBean archive) throws NoSuchMethodException {
        if (listener != null) {
            listener.a1(archive);
        }
    }

    @Override
    public boolean isShared(ArchiveBean archive) {
        return listener != null && listener.isShared(archive);
    }

    @Override
    public boolean isEmpty() {
        return listener != null && listener.isEmpty();
    }

    /**
     * Returns false when no archive is bound or its key is null or empty, so an empty key never
     * matches, even an empty argument.
     */
    public boolean matchesPrimaryKey(String key) {
        if (archive == null) {
            return false;
        }
        String value = archive.getPrimaryKey();
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return value.equals(key);
    }

    /**
     * Compares against data, the bean kept by the base class, not the archive field. A null bean
     * or an empty share id yields false.
     */
    public boolean matchesShareId(String shareId) {
        if (data == null) {
            return false;
        }
        if (TextUtils.isEmpty(data.shareId)) {
            return false;
        }
        return data.shareId.equals(shareId);
    }

    /**
     * Subclasses return true to make bindArchiveInfo show the Tk flag text instead of the base
     * flag text.
     */
    public boolean isTkMode() {
        return false;
    }

    @Override
    public void clearSelection() {
        if (listener != null) {
            listener.clearSelection();
        }
    }

    /**
     * Hook that updateActionText calls only when the subclass has no action view; the default does
     * nothing.
     */
    public void onDownloadStateChanged(boolean isComplete) {
    }

    public void updateActionText() {
        if (archive == null) {
            return;
        }
        // A complete archive shows the use text on a selected action view; any other archive shows
        // the download text, unselected. A new click listener is installed on each call.
        boolean isComplete = ArchiveFiles.isArchiveComplete(archive);
        TextView textView = getActionView();
        if (textView != null) {
            textView.setText(isComplete ? R.string.playmods_text_vs_archive_use : R.string.playmods_text_vs_archive_down);
            textView.setSelected(isComplete);
            bindDownloadListener(textView);
        } else {
            onDownloadStateChanged(isComplete);
        }
    }

    @Override
    public void onArchiveResult(ArchiveBean archive, ArchiveBaseItemHolder holder) {
        if (listener != null) {
            listener.onArchiveResult(archive, holder);
        }
    }

    @Override
    public void u5(Context context, ArchiveBean archive) {
        if (listener != null) {
            listener.u5(context, archive);
        }
    }

    public void onBindComplete() {
    }

    public void bindDeleteListener(View view) {
        view.setOnClickListener(new ArchiveDeleteClickListener(this, view));
    }

    public void bindDownloadListener(TextView textView) {
        textView.setOnClickListener(new ArchiveUseDownloadClickListener(this, textView));
    }

    /**
     * Assumes archive is set, because its name is read directly. The flag shows only when flags
     * are not hidden app-wide and isInstalled is true, which needs a listener that reports so.
     */
    public void bindArchiveInfo() {
        getNameView().setText(archive.archiveName);
        getTimeView().setText(archive.getFormatTime2());
        TextView flagTextView = getFlagView();
        if (LibApplication.instance.isFlagHidden()) {
            flagTextView.setVisibility(View.GONE);
        } else if (isInstalled()) {
            flagTextView.setVisibility(View.VISIBLE);
            if (isTkMode()) {
                flagTextView.setText(archive.getTkBuilder());
            } else {
                flagTextView.setText(archive.getFlagBuilderBase());
            }
        } else {
            flagTextView.setVisibility(View.GONE);
        }
        updateActionText();
    }

    abstract public TextView getFlagView();

    abstract public TextView getNameView();

    abstract public TextView getTimeView();

    abstract public TextView getActionView();

    /**
     * Final so the order holds: base bind, then the archive field, then the listener sees this
     * holder, and only then are the views filled. This way bindArchiveInfo never reads the
     * previous archive.
     */
    @Override
    public final void bind(ArchiveBean archive, int position) {
        super.bind(archive, position);
        this.archive = archive;
        onArchiveResult(archive, this);
        bindArchiveInfo();
    }
}

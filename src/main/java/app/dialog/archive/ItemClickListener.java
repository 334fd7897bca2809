package app.dialog.archive;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.archive.model.ArchiveInfo;
import app.aspect.TaskExecutor;
import app.ui.holder.ItemHolder;

/**
 * A row of DlgArchiveUploadChoice: the tap selects that archive entry. The click runs inside
 * TaskExecutor's around advice, whose closure ShareClickInvoker calls handleClick.
 */
public class ItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart;

    public final DlgArchiveUploadChoice dialog;
    public final ItemHolder[] itemHolders;
    public final ArchiveInfo entry;
    public final ItemHolder item;

    static {
        Factory factory = new Factory("DlgVSArchiveUploadChoice.java", ItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.archive.DlgVSArchiveUploadChoice$1", "android.view.View", "v", "", "void"), 91);
    }

    public ItemClickListener(DlgArchiveUploadChoice dialog, ItemHolder[] itemHolders, ArchiveInfo entry, ItemHolder item) {
        this.dialog = dialog;
        this.itemHolders = itemHolders;
        this.entry = entry;
        this.item = item;
    }

    public static final void handleClick(ItemClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.chooseItem(listener.itemHolders, listener.entry, listener.item);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // Slot order listener, view, join point is what ShareClickInvoker.run casts.
            TaskExecutor.aspectOf().aroundOnClick(new ShareClickInvoker(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

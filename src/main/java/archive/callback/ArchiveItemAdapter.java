/*
 * Describes how one archive entry is shown: a layout id, creating a view under a parent for a
 * bean, binding a bean, and a cancel hook.
 */
package archive.callback;

import android.view.View;
import android.view.ViewGroup;

import com.dalbera.archive.bean.ArchiveBean;

public interface ArchiveItemAdapter {
    public int getLayoutId();

    public void onCancel();

    public View createView(ViewGroup parent, ArchiveBean bean);

    public void bindView(ArchiveBean bean);

}

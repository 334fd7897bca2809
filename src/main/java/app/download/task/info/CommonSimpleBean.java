package app.download.task.info;

import android.view.View;

/**
 * Pairs a name and item id with a click listener; toString leaves out the listener.
 */
public class CommonSimpleBean {
    public View.OnClickListener clickListener;

    public int itemId;
    public String name;

    @Override // java.lang.Object
    public String toString() {
        return "VSCommonSimpleBean{name='" + this.name + "', id=" + this.itemId + '}';
    }
}

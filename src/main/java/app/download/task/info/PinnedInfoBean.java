package app.download.task.info;

/**
 * Records a package name with pinTime set at creation in epoch milliseconds; toString labels it
 * VSAppPinnedInfoBean.
 */
public class PinnedInfoBean {
    public String packageName;
    public long pinTime = System.currentTimeMillis();

    @Override // java.lang.Object
    public String toString() {
        return "VSAppPinnedInfoBean{pkg='" + this.packageName + "', pinTime=" + this.pinTime + '}';
    }
}

/*
 * Records an app name, a 64-bit flag and a success flag, with openTime set at creation in epoch
 * milliseconds; toString labels it VSAppInfoBean.
 */
package app.download.task.info;

public class AppInfoBean {
    public boolean is64;
    public boolean isSuccess;

    public String name;
    public long openTime = System.currentTimeMillis();

    @Override // java.lang.Object
    public String toString() {
        return "VSAppInfoBean{name='" + this.name + "', openTime=" + this.openTime + ", is64=" + this.is64 + ", isSuccess=" + this.isSuccess + '}';
    }
}

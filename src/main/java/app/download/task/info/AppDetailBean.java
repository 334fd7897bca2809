package app.download.task.info;

/**
 * Plain holder for an app's name, time, path, URL, description, size and extra text.
 */
public class AppDetailBean {
    public String name;
    public long time;
    public String path;
    public String url;
    public String desc;
    public long size;
    public String extra;
}

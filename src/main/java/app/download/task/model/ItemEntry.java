/*
 * Plain key, value and count record; AppInfo keeps a list of these.
 */
package app.download.task.model;

public class ItemEntry {
    public String key;
    public String value;
    public int count;
}

/*
 * Plain holder for a text, a value and an extra string.
 */
package app.download.task;

public class SourceInfo {
    public String text;
    public String value;
    public String extra;
}

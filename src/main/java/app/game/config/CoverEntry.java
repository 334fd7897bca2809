/*
 * Plain holder pairing a string key and value with an integer count.
 */
package app.game.config;

public class CoverEntry {
    public String key;
    public String value;
    public int count;
}

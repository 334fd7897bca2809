package app.blacklist;

/**
 * One rule of the blacklist: says whether a package is blocked inside the virtual space.
 */
public interface BlacklistEntry {

    boolean isBlack(String packageName);
}

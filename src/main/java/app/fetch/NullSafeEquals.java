/*
 * Compares two references where either may be null; two nulls are equal.
 */
package app.fetch;

public class NullSafeEquals {
    public static boolean equal(Object me, Object o) {
        if (me == null) return o == null;
        if (o == null) return false;
        return me.equals(o);
    }
}

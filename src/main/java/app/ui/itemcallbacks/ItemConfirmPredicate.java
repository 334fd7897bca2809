/*
 * Predicate that decides whether to allow an action from a condition and a force flag.
 */
package app.ui.itemcallbacks;

public interface ItemConfirmPredicate {
    boolean shouldAllow(boolean condition, boolean force);
}

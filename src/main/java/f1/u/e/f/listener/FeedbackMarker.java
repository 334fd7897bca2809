/*
 * Marker interface with no methods; AccountView extends it.
 */
package f1.u.e.f.listener;

public interface FeedbackMarker {
}

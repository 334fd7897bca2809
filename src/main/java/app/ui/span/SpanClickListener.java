/*
 * Callback that ColorClickSpan and UnderlineClickSpan invoke when an enabled span is clicked.
 */
package app.ui.span;

public interface SpanClickListener {
    void onSpanClick();
}

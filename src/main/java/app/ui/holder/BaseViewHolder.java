package app.ui.holder;

/**
 * Base of the layout holders that were written against this name; it is a ViewBinder, so the
 * binding fragments accept them.
 */
public abstract class BaseViewHolder extends ViewBinder {
}

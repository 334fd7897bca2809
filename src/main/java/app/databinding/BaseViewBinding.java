package app.databinding;

import app.ui.holder.ViewBinder;

/**
 * Base of the page bindings written against a layout's views.
 */
public abstract class BaseViewBinding extends ViewBinder {
}

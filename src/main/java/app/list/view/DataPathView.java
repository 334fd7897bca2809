package app.list.view;

import app.list.BaseListCallback;

/**
 * The Android/data access page, seen by its presenter.
 */
public interface DataPathView extends BaseListCallback {
}

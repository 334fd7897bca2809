package app.list;

import app.callback4.ViewHolderBinder;

/**
 * A paged page whose pages are items: a click on an item's page goes to onItemClick.
 */
public interface PagerBindingListener<T> extends PagerListener, ViewHolderBinder<T> {
}

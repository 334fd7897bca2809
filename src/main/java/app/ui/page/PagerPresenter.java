package app.ui.page;

import app.list.PagerBindingListener;

public class PagerPresenter<T, V extends PagerBindingListener<T>> extends BasePresenter<V> {
}

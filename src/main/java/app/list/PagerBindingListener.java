package app.list;

public interface PagerBindingListener<T> extends PagerListener {
}

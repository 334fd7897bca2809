package app.list;

public interface PagerListener extends BaseListCallback {
}

package app.list;

public interface WebViewContract extends BaseListCallback {
}

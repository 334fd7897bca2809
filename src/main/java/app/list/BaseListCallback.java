package app.list;

import com.dalbera.lib.bean.BaseBean;

/**
 * What a presenter can ask of its page: messages, the state view, and item changes.
 */
public interface BaseListCallback {

    void showMessage(CharSequence message, boolean visible);

    void showMessageDialog(CharSequence message);

    void showEmptyMessageDialog();

    void onRetry();

    void onItemChecked(int titleId, boolean checked);

    void onPositionChanged(int titleId);

    void onItemSelected(BaseBean bean);

    void onItemAction(BaseBean bean, int viewId);

    void onLoadMore();

    void onClear();

    void onDismiss2();
}

package app.list;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import java.util.List;

/**
 * A paged list page: ListPresenter hands it each page and the load states.
 */
public interface ListPresenterView<T> extends BaseListCallback {

    List<T> getItems();

    void onLoadStart();

    void onDataLoaded(EntityResponseBean<ArrayDataBean<T>> bean, boolean isOnRefresh);

    void onDataSuccess(EntityResponseBean<ArrayDataBean<T>> bean);

    void onDataFailed(EntityResponseBean<ArrayDataBean<T>> bean);

    void onEmpty();

    void onReset();
}

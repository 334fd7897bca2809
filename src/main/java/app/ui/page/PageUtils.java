package app.ui.page;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import java.util.List;

/**
 * Checks on lists and on the responses that carry them.
 */
public class PageUtils {

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmptyList(List<?> list) {
        return !isEmptyList(list);
    }

    /**
     * The response carries data.
     */
    public static boolean isSuccess(EntityResponseBean<?> bean) {
        return bean != null && bean.data != null;
    }

    /**
     * The response carries a non-empty list.
     */
    public static boolean hasData(EntityResponseBean<? extends List<?>> bean) {
        return isSuccess(bean) && isNotEmptyList(bean.data);
    }

    /**
     * The response carries a page with items.
     */
    public static boolean hasList(EntityResponseBean<? extends ArrayDataBean<?>> bean) {
        return isSuccess(bean) && isNotEmptyList(bean.data.list);
    }

    /**
     * The response says true.
     */
    public static boolean isFollowed(EntityResponseBean<Boolean> bean) {
        return isSuccess(bean) && bean.data;
    }
}

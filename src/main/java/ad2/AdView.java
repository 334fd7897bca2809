/*
 * Ad pager view: regular ads and floating ads each arrive through their own call.
 */
package ad2;

import app.list.PagerBindingListener;

import com.dalbera.android.bean.ad.AdBean;

import java.util.List;

public interface AdView extends PagerBindingListener<AdBean> {
    void showAds(List<AdBean> list);
    void showFloatingAds(List<AdBean> list);
}

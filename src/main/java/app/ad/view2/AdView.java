/*
 * View contract for an ad list that is told of page selection and shows a single AdBean.
 */
package app.ad.view2;

import com.dalbera.android.bean.ad.AdBean;

import app.callback4.PageSelectListener;
import app.list.BaseListCallback;

public interface AdView extends BaseListCallback, PageSelectListener {

    void showAd(AdBean adBean);
}

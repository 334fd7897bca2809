/*
 * Binds AdBean pages to an AdView using only inherited pager behavior.
 */
package f1.u.b.p.home;

import com.dalbera.android.bean.ad.AdBean;

import app.ui.page.PagerPresenter;
import ad2.AdView;

public class AdListPresenter extends PagerPresenter<AdBean, AdView> {
}

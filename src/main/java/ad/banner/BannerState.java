/*
 * Presenter bound to BannerContract with no members of its own, used as BannerTestFragment's state
 * type.
 */
package ad.banner;

import app.ui.page.BasePresenter;

public class BannerState extends BasePresenter<BannerContract> {
}

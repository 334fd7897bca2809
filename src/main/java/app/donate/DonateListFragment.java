/*
 * A pager typed to DonateView that adds nothing to FragmentPager.
 */
package app.donate;

import donate.order.DonateView;
import app.ui.page.FragmentPager;

public class DonateListFragment extends FragmentPager<DonateView> {
}

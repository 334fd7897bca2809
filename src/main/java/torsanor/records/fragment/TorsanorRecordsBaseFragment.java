/*
 * Pager fragment typed to TorsanorRecordsBaseView, adding nothing to FragmentPager.
 */
package torsanor.records.fragment;

import app.ui.page.FragmentPager;
import torsanor.records.view.TorsanorRecordsBaseView;

public class TorsanorRecordsBaseFragment extends FragmentPager<TorsanorRecordsBaseView> {

}

/*
 * A pager typed to PagerListener that adds nothing to FragmentPager.
 */
package app.game;

import app.list.PagerListener;
import app.ui.page.FragmentPager;

public class CodeFragment extends FragmentPager<PagerListener> {

}

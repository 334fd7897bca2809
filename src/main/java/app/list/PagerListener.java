package app.list;

import androidx.viewpager.widget.ViewPager;

import app.callback4.PageSelectListener;

/**
 * A paged page: it is told which tab was picked and follows its pager's scrolling.
 */
public interface PagerListener extends BaseListCallback, PageSelectListener, ViewPager.OnPageChangeListener {
}

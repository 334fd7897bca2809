/*
 * Picture viewer page. onCreate gives the presenter's pictures and fit-screen flag to the pager
 * adapter, initView attaches that adapter to the pager, and refreshData moves to the presenter's
 * index. The page-change callbacks and selectPage do nothing, and pausing finishes the activity.
 */
package app.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import app.ui.picture.PictureViewPagerAdapter;
import app.settings.view.SettingsExtraView;
import app.ui.refresh.BaseRefreshBindingFragment;

import net.pro.playmods.R;

import app.ui.holder.PictureViewPagerHolder;

public class PictureViewFragment extends BaseRefreshBindingFragment<app.tools.PictureViewFragment, PictureViewPagerHolder> implements SettingsExtraView {
    /**
     * Created together with the fragment, so it exists for both onCreate and initView.
     */
    public PictureViewPagerAdapter pagerAdapter = new PictureViewPagerAdapter();

    @Override
    public String getPageName() {
        return "PictureViewFragment";
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        this.binding.pager.setBackgroundResource(R.color.color_black);
        this.binding.pager.setAdapter(this.pagerAdapter);
        // The offscreen limit equals the page count, so every page stays loaded. ViewPager treats
        // values below 1 as 1.
        this.binding.pager.setOffscreenPageLimit(this.pagerAdapter.getCount());
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.pagerAdapter.setActivity(this.activity);
        this.pagerAdapter.setPictures(this.presenter.getPictures());
        this.pagerAdapter.setFitScreen(this.presenter.isFlag());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The viewer closes whenever the page pauses, for example when another activity covers it.
        this.activity.finish();
    }

    @Override
    public void selectPage(int position) {
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // The jump happens after the base refresh.
        this.binding.pager.setCurrentItem(this.presenter.getIndex());
    }
}

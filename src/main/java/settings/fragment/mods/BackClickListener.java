/*
 * Closes the request page when the toolbar navigation icon is clicked, by finishing the fragment's
 * hosting activity through refreshContent.
 */
package settings.fragment.mods;

import android.view.View;

/**
 * 返回点击事件
 */
public class BackClickListener implements View.OnClickListener {

    public final RequestModsDetailFragment fragment;

    public BackClickListener(RequestModsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RequestModsDetailFragment.refreshContent(fragment);
    }
}

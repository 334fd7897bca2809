/*
 * Shows one image, loading the File supplied by its FilePathFragment presenter into the page's
 * image view. It offers a single confirm menu action that finishes the activity with RESULT_OK.
 */
package app.tools;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.base.ui.TitleFragment;
import app.util.ImageLoader;

import net.pro.playmods.R;

public class ImageViewFragment extends TitleFragment<FilePathFragment> {

    private ImageView imageView;

    @Override
    public void initData() {
        super.initData();
        // Relies on initView having already set imageView when the load request is built.
        new ImageLoader.ImageRequestBuilder()
                .context(activity)
                .model(presenter.getFile())
                .imageView(imageView)
                .load();
    }

    @Override
    public void initView(View v, LayoutInflater inflater) {
        super.initView(v, inflater);
        imageView = (ImageView) findView(R.id.layout_img);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any menu item confirms, because no item id is checked.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return true;
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_sure;
    }

    @Override
    public String getPageName() {
        return "CameraPhotoSelectFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_img;
    }
}

/*
 * Pages a list of pictures, one full-size ImageView per page loaded through ImageLoader, each with
 * the shared PictureClickListener. The views list tracks the pages currently created:
 * instantiateItem adds and destroyItem removes, so setScaleMode can rescale them.
 */
package app.ui.picture;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.util.ImageLoader;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.bean.comment.PictureViewItemBean;

import java.util.ArrayList;
import java.util.List;

public class PictureViewPagerAdapter extends PagerAdapter {

    public Activity activity;
    public boolean fitScreen = false;

    public List<PictureViewItemBean> pictures = new ArrayList<>();

    public ArrayList<ImageView> views = new ArrayList<>();


    /**
     * Created with this adapter so the listener can reach activity when it finishes the screen.
     */
    public View.OnClickListener clickListener = new PictureClickListener(this);

    public int scaleMode;
    
    public void setActivity(Activity act){
        this.activity = act;
    }

    public void setFitScreen(boolean fitScreen) {
        this.fitScreen = fitScreen;
    }

    public void setPictures(List<PictureViewItemBean> pictures) {
        // A null list is ignored; otherwise the entries are copied into the adapter's own list, so
        // later changes to the caller's list do not affect paging.
        if(pictures==null)return;
        this.pictures.clear();
        this.pictures.addAll(pictures);
    }
    
    public void setScaleMode(int mode){
        this.scaleMode = mode;
        
        int h = DalberaApplication.instance2.screenHeight;
        int w = DalberaApplication.instance2.screenWidth;
        // Example: a 2340 x 1080 screen gives scaleK ≈ 2.167; mode 1 then sets scaleY ≈ 0.462, and
        // any other mode sets 2.167.
        float scaleK = (float)h/w;
        
        // Only pages that exist at this moment are rescaled; instantiateItem does not apply
        // scaleMode to pages created later.
        for(ImageView v:views){
            if(mode == 1){
                v.setScaleY(1/scaleK);
            }else{
                v.setScaleY(scaleK);
            }
            v.requestLayout();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        views.remove(object);
    }
    
    

    @Override
    public int getCount() {
        return pictures.size();
    }
    

    @Override
    public int getItemPosition(@NonNull Object object) {
        // size() is never negative, so this always returns POSITION_NONE and notifyDataSetChanged
        // recreates every page.
        return pictures.size()>=0?POSITION_NONE:POSITION_UNCHANGED;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PictureViewItemBean bean = pictures.get(position);
        ImageView v = new ImageView(container.getContext());
        v.setOnClickListener(clickListener);
        views.add(v);
        container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new ImageLoader.ImageRequestBuilder()
                .context(container.getContext())
                .model(bean.icon)
                .placeholderDefault()
                .imageView(v)
                .load();
        return v;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is enough.
        return view == object;
    }
}

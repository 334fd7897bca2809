/*
 * Holds a single camera image view that is the whole inflated layout, with no child lookups. Its
 * three-argument overload passes attachToRoot false, so the inflated view itself is returned and
 * bound even when a root is given.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

import net.pro.playmods.R;

public final class LocalPictureCameraHolder extends BaseViewHolder
{
    
    public RatioColorFilterImageView cameraView;
    
    @Override
    public int getViewType()
    {
        return 1;
    }
    
    @Override
    public View getRootView()
    {
        return cameraView;
    }
    
    @Override
    public LocalPictureCameraHolder bindView(View rootView, View parent, int position)
    {
        // The root must be a RatioColorFilterImageView; the parent is cast when rootView is null.
        cameraView = (RatioColorFilterImageView) (rootView != null ? rootView : parent);
        
        return this;
    }
    
    @Override
    public LocalPictureCameraHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_local_picture_camera);
    }
    
    @Override
    public LocalPictureCameraHolder inflate(LayoutInflater inflater, int resource)
    {
        return inflate(inflater, resource, null);
    }
    
    @Override
    public LocalPictureCameraHolder inflate(LayoutInflater inflater, int resource, ViewGroup root)
    {
        // With false, root only supplies layout parameters to the inflated view and does not
        // become its parent, so the caller must add the view itself.
        return inflate(inflater, resource, root, false);
    }
    
    @Override
    public LocalPictureCameraHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot)
    {
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}

/*
 * Binds the notification_text_layout from com.dalbera.lib.R, a RelativeLayout with an icon, a
 * time, a title and a description. inflate supplies the default layout, a null parent and
 * attachToRoot true, then bindView casts the root and looks up the four children by id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbera.lib.R;

public final class NotificationTextHolder extends ViewBinder
{
    public RelativeLayout rootLayout;

    public ImageView icon;

    public TextView time;

    public TextView title;

    public TextView desc;


    @Override
    public View getRootView()
    {
        return this.rootLayout;
    }

    @Override
    public NotificationTextHolder bindView(View convertView, View parent, int position)
    {
        // All four lookups go through rootLayout, so it is set first; any id absent from the
        // inflated tree leaves its field null without an error.
        this.rootLayout = (RelativeLayout) (convertView == null ? parent : convertView);
        this.icon = this.rootLayout.findViewById(R.id.notification_text_layout_icon);
        this.time = this.rootLayout.findViewById(R.id.notification_text_layout_time);
        this.title = this.rootLayout.findViewById(R.id.notification_text_layout_title);
        this.desc = this.rootLayout.findViewById(R.id.notification_text_layout_desc);
        return this;
    }

    @Override
    public int getViewType()
    {
        return 1;
    }

    @Override
    public NotificationTextHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.notification_text_layout);
    }

    @Override
    public NotificationTextHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public NotificationTextHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // With a real parent, inflate returns that parent, and bindView casts it to
        // RelativeLayout, so it must be one.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public NotificationTextHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}

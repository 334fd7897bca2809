/*
 * Collapsed floating icon: a square window sized in setLayoutSize and placed by beforeShow, whose
 * icon click either removes the window and reports its position, when docked, or calls the
 * subclass's expand.
 */
package gameplugin.floating.ui;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.archive.R;

import app.util.Dimens;

public abstract class FloatingIcon extends FloatingWindow
{
    private int lastX;

    public FloatingIcon(Context context, Handler handler, LayoutInflater layoutInflater, PositionListener positionListener)
    {
        super(context, handler, layoutInflater, positionListener);
    }

    @Override
    public void beforeShow()
    {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();

        // Uses half the shorter screen side, so a 1080x2340 screen gives y = 540 in either
        // orientation.
        int h = Math.min(displayMetrics.heightPixels, displayMetrics.widthPixels);

        // lastX is set by setLayoutSize while the superclass constructor runs; it has no field
        // initializer, so that value is still there when the window is shown.
        this.layoutParams.x = lastX;
        this.layoutParams.y = h / 2;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.game_plugin_floating_floating_icon;
    }

    @Override
    public void bindViews(View view)
    {
        view.findViewById(R.id.game_plugin_floating_floating_icon_icon).setOnClickListener(
                new FloatingIconClickListener(this));
    }

    public abstract void expand();

    @Override
    public void setLayoutSize()
    {
        this.lastX = Dimens.dp44;
        this.layoutParams.width = this.lastX;
        this.layoutParams.height = this.lastX;
    }
}

/*
 * Holder for the list footer row: bind copies the bean's text and clickable flag onto one
 * TextView, and a click is forwarded through FloatingBottomClickListener to the load-more listener
 * stored here.
 */
package gameplugin.floating.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseHolder;

import com.dalbera.archive.R;
import com.dalbera.archive.floating.GamePluginBottomBean;

public class FloatingBottomHolder extends BaseHolder<GamePluginBottomBean>
{
    private TextView bottomText;
    private LoadMoreListener loadMoreListener;

    /**
     * Static accessor that lets the click listener read the private listener field.
     */
    public static LoadMoreListener getLoadMoreListener(FloatingBottomHolder floatingBottomHolder) {
        return floatingBottomHolder.loadMoreListener;
    }

    public FloatingBottomHolder(View view, RecyclerView.Adapter adapter)
    {
        super(view, adapter);
        this.bottomText = view.findViewById(R.id.game_plugin_floating_bottom);
        // Registering a click listener makes the view clickable; bind then overrides that with the
        // bean's flag each time a row is bound.
        this.bottomText.setOnClickListener(new FloatingBottomClickListener(this));
    }

    @Override
    public void bind(GamePluginBottomBean gamePluginBottomBean, int i)
    {
        super.bind(gamePluginBottomBean, i);
        this.bottomText.setText(gamePluginBottomBean.name);
        this.bottomText.setClickable(gamePluginBottomBean.clickable);
    }

    public FloatingBottomHolder setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        return this;
    }
}

/*
 * Binds a finished-download row. The root is a GameDownManagerItemLayout, and bindView fetches
 * from it by id the game icon, a button container, the download button, a delete icon, and the
 * title, size and version texts. Callers first inflate or call bindView, then read the public
 * fields to fill the row, and getRootView hands back the same root. The inflate overloads default
 * in turn the layout id, the parent and attachToRoot before the final inflate-and-bind step.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalbera.android.widget.game.GameDownManagerItemLayout;
import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

import net.pro.playmods.R;

public final class GameDownloadSuccessItemHolder extends ViewBinder
{
    public GameDownManagerItemLayout root;
    public GameIconView gameIcon;
    public FrameLayout buttonContainer;
    public GameDownloadHorizontalIBtn downloadButton;
    public RatioColorFilterImageView deleteIcon;
    public TextView titleText;
    public TextView sizeText;
    public TextView versionText;

    @Override
    public View getRootView ()
    {
        return root;
    }

    @Override
    public GameDownloadSuccessItemHolder bindView (View layout, View container, int index)
    {
        // layout is preferred, and container is bound only when layout is null. The result must be
        // a GameDownManagerItemLayout.
        root = (GameDownManagerItemLayout) (layout != null ? layout : container);
        gameIcon = root.findViewById(R.id.fragment_game_download_item_success_icon);
        // buttonContainer and downloadButton are looked up separately, both from root, so neither
        // depends on the other being found.
        buttonContainer = root.findViewById(R.id.fragment_game_download_item_btn);
        downloadButton = root.findViewById(R.id.fragment_game_download_item_success_btn);
        deleteIcon = root.findViewById(R.id.fragment_game_download_item_success_del);
        titleText = root.findViewById(R.id.fragment_game_download_item_success_title);
        sizeText = root.findViewById(R.id.fragment_game_download_item_success_size);
        versionText = root.findViewById(R.id.fragment_game_download_item_success_version);
        return this;
    }

    @Override
    public GameDownloadSuccessItemHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_game_download_item_success);
    }

    @Override
    public GameDownloadSuccessItemHolder inflate (LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameDownloadSuccessItemHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public GameDownloadSuccessItemHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        // When parent is non-null and attachToRoot is true, LayoutInflater returns parent itself,
        // so bindView then treats parent as the root.
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        return 1;
    }

}

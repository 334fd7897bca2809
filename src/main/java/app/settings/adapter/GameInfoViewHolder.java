/*
 * Binds one game search result row. onInitView wires a button click to ItemClickListener and
 * creates an inner GameSearchItemHolder. Each bound item is then handed to that holder, which
 * renders the tag and version area.
 */
package app.settings.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback4.ViewHolderBinder;
import app.ui.fragment.gamesearch.GameSearchItemHolder;
import app.recycler.list.BaseNewHolder;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.ui.holder.ViewBinder;
import app.ui.holder.NetGameSearchItemBinding;

public class GameInfoViewHolder extends BaseNewHolder<GameInfoAndTagBean, NetGameSearchItemBinding> {

  private GameSearchItemHolder tagAdapter;

  public GameInfoViewHolder(View view, RecyclerView.Adapter adapter) {
    super(view, adapter);
  }

  // Accessors that let ItemClickListener reach the protected holder state.
  public static ViewBinder bindingOf(GameInfoViewHolder holder) {
    return holder.binding;
  }

  /**
   * Returns the same field as itemOf. dispatchClick uses itemOf for its null check and this
   * accessor for the value it passes on.
   */
  public static Object clickItemOf(GameInfoViewHolder holder) {
    return holder.data;
  }

  public static ViewHolderBinder clickCallbackOf(GameInfoViewHolder holder) {
    return holder.itemClickListener;
  }

  public static Object itemOf(GameInfoViewHolder holder) {
    return holder.data;
  }

  public static ViewHolderBinder callbackOf(GameInfoViewHolder holder) {
    return holder.itemClickListener;
  }

  @Override
  public void onBindData(GameInfoAndTagBean data) {
    super.onBindData(data);
    // tagAdapter is created in onInitView, so that method must run before the first bind.
    tagAdapter.onBindData(data);
  }

  @Override
  public void onInitView() {
    super.onInitView();
    binding.fragmentNetGameSearchItemBtn.setOnClickListener(new ItemClickListener(this));
    tagAdapter = new GameSearchItemHolder(binding.layoutDownloadHorizontalItemNoDown, adapter);
    // Version display is switched on once here rather than on each bind.
    tagAdapter.setShowVersion(true);
  }
}

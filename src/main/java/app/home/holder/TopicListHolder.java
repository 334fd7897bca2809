/*
 * Shows a home card of topic compilations: a title bar that opens the card's target through
 * TopicClickListener, and a horizontal list of topic items. onBindData sets the title and
 * description and replaces the child list from the bean's compilationsList. createChildHolder
 * makes one TopicItemHolder per row, and clicking a row opens that topic's detail page.
 */
package app.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.annotation.StatisticBean;

import app.game.topic.GameTopicDetailFragment;
import app.recycler.list.BaseNewHolder;
import app.recycler.list.BaseRecyclerFragment;
import app.statistics.HomeStatistics;
import app.ui.holder.HomeTopicCardHolder;
import app.ui.holder.HomeTopicItemHolder;
import app.util.Dimens;
import app.util.ImageLoader;
import app.support2.NumberFormatUtils;

import net.pro.playmods.R;

public class TopicListHolder extends BaseRecyclerFragment<GameDiscoverItemBean, CompilationsItem, HomeTopicCardHolder> {
	public TopicListHolder(HomeTopicCardHolder binding, RecyclerView.Adapter adapter) {
		super(binding, adapter);
	}

	public TopicListHolder(View view, RecyclerView.Adapter adapter) {
		super(view, adapter);
	}

	@Override
	public void onItemClick(View view, int position, CompilationsItem topicItem) {
		GameTopicDetailFragment.open(context, topicItem);
		// The statistic uses the card's name, not the clicked topic's title.
		HomeStatistics.statisticHomeClick(new StatisticBean(data.name));
	}

	@Override
	public int getChildLayoutId(Context context, int viewType) {
		return R.layout.fragment_home_item_card_topic_item;
	}

	@Override
	public void onBindData(GameDiscoverItemBean data) {
		super.onBindData(data);
		binding.title.titleContent.setText(data.name);
		NumberFormatUtils.setTextOrHide(binding.title.newDesc, data.desc);
		// Clearing and then calling addAll swaps in the new card's topics, and
		// notifyDataSetChanged redraws every row.
		children.clear();
		children.addAll(data.compilationsList);
		adapter2.notifyDataSetChanged();
	}

	@Override
	public void onInitView() {
		super.onInitView();
		binding.title.root.setOnClickListener(new TopicClickListener(this));
		binding.recyclerHolder.recyclerView.setPaddingRelative(Dimens.dp13, 0, 0, 0);
		// Unlike the cover card, whose divider width is 0, items here are separated by a divider
		// width of 13.
		binding.recyclerHolder.recyclerView.setDividerWidth(13.0F);
		binding.recyclerHolder.recyclerView.setVerticalDrawable(null);
		binding.recyclerHolder.recyclerView.setBackgroundResource(R.color.color_common_white);
		binding.recyclerHolder.recyclerView.addHeaderView(inflater.inflate(R.layout.layout_margin_view, null));
	}

	@Override
	public BaseNewHolder createChildHolder(View view, int viewType) {
		return new TopicItemHolder(view, adapter2);
	}

	public static Context getHolderContext(TopicListHolder holder) {
		return holder.context;
	}

	public static Object getItemBean(TopicListHolder holder) {
		return holder.data;
	}

	/**
	 * An inner class rather than a static one, so each row keeps a reference to its card holder.
	 * It binds a topic's image, showing the default placeholder while it loads, and the topic's
	 * title.
	 */
	public class TopicItemHolder extends BaseNewHolder<CompilationsItem, HomeTopicItemHolder> {

		public TopicItemHolder(View view, RecyclerView.Adapter adapter) {
			super(view, adapter);
		}

		@Override
		public void onBindData(CompilationsItem data) {
			super.onBindData(data);
			new ImageLoader.ImageRequestBuilder()
					.context(context)
					.model(data.imageUrl).imageView(binding.iconView)
					.placeholderDefault()
					.load();
			binding.titleText.setText(data.title);
		}
	}
}

/*
 * Shows the home screen as one vertical list of mixed BaseBean cards loaded by
 * HomeDiscoverPresenter. Each view type is mapped to a holder in createViewHolder and to a layout
 * in getItemLayout. Torsanor taps arrive by two routes: default game rows report through
 * torsanorListener with an index into getItems(), while type-4 cards report to this fragment's own
 * onTorsanor and onCancelTorsanor with a position inside a type-4 item's downloadGameList. Both
 * routes change the item's status and count locally and redraw the list. Scroll and done events
 * drive TitleBarAlphaHelper, which fades the action bar, and paging past the end tip goes to
 * LoadMoreListener.
 */
package app.home.fragment;

import app.dialog2.NoticeDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ad2.AdListView;

import adapter.torsanor.TorsanorListHolder;

import app.base.ui.LinearRecycleFragment;

import app.callback4.ItemClickListener;

import app.cache.MainFirstCache;

import app.dialog2.BaseAlertDialog;

import app.home.holder.ArticleGameHolder;
import app.home.holder.TorsanorGameHolder;
import app.home.holder.DiscoverItemHolder;
import app.home.holder.GameListHolder;
import app.home.holder.HomeAdHolder;
import app.home.holder.HomeDonateRankingHolder;
import app.home.holder.HomeHorizontalGameListHolder;
import app.home.holder.HomeImageCarouselHolder;
import app.home.holder.HomeItem4BtnHolder;
import app.home.holder.HorizontalCoverHolder;
import app.home.holder.HorizontalGameHolder;
import app.home.holder.OrderPropagandaHolder;
import app.home.holder.TopicListHolder;

import app.recycler.list.BaseNewHolder;

import app.msg.fragment.MsgCenterFragment;

import app.navigation.PageLauncher;

import f1.u.b.p.home.HomeDiscoverPresenter;

import app.statistics.HomeStatistics;

import app.ui.comment.holder.GameItemHorizontalHolder;

import app.ui.holder.RecyclePullHolder;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import java.util.List;

/**
 * 主界面,Home界面
 */
public class HomeFragment extends LinearRecycleFragment<HomeDiscoverPresenter, BaseBean,
		RecyclePullHolder> implements AdListView, TorsanorListHolder.TorsanorActionListener {
	/**
	 * Set through setLoadMoreListener and may stay null; in that case loadMore does nothing once
	 * the end tip is showing.
	 */
	public LoadMoreListener loadMoreListener;
	/**
	 * Attached again on every onDataChanged, and it receives scroll deltas only while item 0 is on
	 * screen.
	 */
	private TitleBarAlphaHelper titleBar = new TitleBarAlphaHelper();
	/**
	 * Handles torsanor taps from the default GameItemHorizontalHolder rows; the index is a
	 * position in getItems(), and the bean at that position is cast to GameInfoAndTagBean.
	 */
	private TorsanorListHolder.TorsanorActionListener torsanorListener =
			new TorsanorListHolder.TorsanorActionListener() {

				// After login the whole list is reloaded, and the tapped action is not replayed.
				private void reloadAfterLogin() {
					presenter.refreshData();
				}

				@Override
				public void onCancelTorsanor(int index) {
					showCancelTorsanorDialog(index);
				}

				@Override
				public void onTorsanor(int index) {
					TorsanorGameItem item = ((GameInfoAndTagBean) getItems().get(index)).torsanorInfo;

					// When logged in, the item changes right after requestTorsanor is called:
					// myStatus becomes 2 and torsanorNum goes, for example, from 10 to 11.
					// notifyDataSetChanged then redraws every row.
					if (LibApplication.instance.isLoggedIn()) {
						presenter.requestTorsanor(item.gameId);
						showTorsanorSuccessDialog();
						item.myStatus = 2;
						item.torsanorNum++;
						adapter.notifyDataSetChanged();
					} else {
						LibApplication.instance.startLoginWithCallback(activity, () -> reloadAfterLogin());
					}
				}
			};

	private void refreshAfterLogin() {
		presenter.refreshData();
	}

	/**
	 * Builds a notice with a single OK button; both onTorsanor methods call it right after
	 * requestTorsanor.
	 */
	private void showTorsanorSuccessDialog() {
		new NoticeDialog.Builder(getContext()).setTitleRes(R.string.playmods_260_title_pre_register_successfully)
		                                     .setMessageRes(R.string.playmods_260_tips_pre_register_successfully)
		                                     .setThirdRes(R.string.playmods_text_ok).build();
	}

	/**
	 * Reached from onCancelTorsanor for type-4 cards. The card list is looked up only when the
	 * dialog listener runs, so it reads the items that are current at that moment rather than when
	 * the dialog opened.
	 */
	private void showCancelTorsanorDialogForDiscover(int position) {
		new NoticeDialog.Builder(getContext()).setTitleRes(R.string.playmods_dlg_ad_action_not_support_title)
		                                     .setMessageRes(R.string.playmods_260_tips_cancel_pre_register)
		                                     .setCancelRes(R.string.playmods_260_btn_think_again)
		                                     .setConfirmRes(R.string.playmods_260_btn_confirm_cancel)
		                                     .setCancelListener(new ItemClickListener() {
			                                     @Override
			                                     public void onItemClick(View inflate, BaseAlertDialog simpleBaseDialog) {
				                                     List<GameInfoAndTagBean> downloadGameList = null;
				                                     for (int i = 0; i <
				                                                     getItems().size(); i++) {
					                                     BaseBean item =
							                                     getItems().get(i);
					                                     if (item.getViewType() == 4) {
						                                     downloadGameList = ((GameDiscoverItemBean) item).downloadGameList;
					                                     }
				                                     }
				                                     // It uses the list from the last type-4 item. The
				                                     // position indexes that list, as it does in
				                                     // onTorsanor.
				                                     if (downloadGameList != null && !downloadGameList.isEmpty()) {
					                                     TorsanorGameItem item = downloadGameList.get(position).torsanorInfo;
					                                     presenter.cancelTorsanor(item.gameId);
					                                     // When cancelled, the status becomes 1 and the count
					                                     // drops by one, mirroring onTorsanor.
					                                     item.myStatus = 1;
					                                     item.torsanorNum--;
					                                     adapter.notifyDataSetChanged();
				                                     }
			                                     }
		                                     })
		                                     .build();
	}

	/**
	 * Cancel flow for the default game rows: myStatus goes back to 1 and the count drops, for
	 * example from 11 to 10, undoing onTorsanor's local change.
	 */
	private void showCancelTorsanorDialog(int index) {
		new NoticeDialog.Builder(getContext()).setTitleRes(R.string.playmods_dlg_ad_action_not_support_title)
		                                     .setMessageRes(R.string.playmods_260_tips_cancel_pre_register)
		                                     .setCancelRes(R.string.playmods_260_btn_think_again)
		                                     .setConfirmRes(R.string.playmods_260_btn_confirm_cancel)
		                                     .setCancelListener(new ItemClickListener() {
			                                     @Override
			                                     public void onItemClick(View inflate, BaseAlertDialog simpleBaseDialog) {
				                                     // The index is into the fragment's own items, unlike
				                                     // showCancelTorsanorDialogForDiscover.
				                                     TorsanorGameItem item = ((GameInfoAndTagBean) getItems().get(index)).torsanorInfo;
				                                     presenter.cancelTorsanor(item.gameId);
				                                     item.myStatus = 1;
				                                     item.torsanorNum--;
				                                     adapter.notifyDataSetChanged();
			                                     }
		                                     })
		                                     .build();
	}

	@Override
	public void notifyVisible() {
		// Skips the base handling while the fragment is hidden; TitleBarAlphaHelper calls this on
		// every selection change, including while the fragment is hidden.
		if (!isVisible()) return;
		super.notifyVisible();
	}

	@Override
	public void hideBottomLoading() {
		// With items present, the footer stays and shows the home end tip, which is the show-none
		// state that loadMore checks; an empty list falls back to the base hiding.
		showBottomLoadingEmpty();
		if (!items.isEmpty()) {
			bottomLoadingView.setShowNone(R.string.playmods_text_home_bottom_tip);
		} else {
			super.hideBottomLoading();
		}
	}

	@Override
	public void loadMore() {
		// Once the end tip is showing, further paging is handed to the outside listener instead of
		// the base loadMore.
		if (bottomLoadingView != null && bottomLoadingView.isShowNone()) {
			if (loadMoreListener != null) {
				loadMoreListener.onLoadMore();
			}
		} else {
			super.loadMore();
		}
	}

	@Override
	public void onItemClick(View view, int position, BaseBean item) {
		super.onItemClick(view, position, item);
		// Only game beans open a detail page, keyed by the game id as a string, and log a home
		// click; other beans get just the base handling.
		if (item instanceof GameInfoAndTagBean) {
			PageLauncher.openDetail(activity, String.valueOf(((GameInfoAndTagBean) item).getGame().id));
			// 统计
			HomeStatistics.statisticHomeClick(new StatisticBean(getString(net.pro.playmods.R.string.playmods_text_game_search_recommend_title)));
		}
	}

	@Override
	public void onDataChanged(List<BaseBean> items) {
		super.onDataChanged(items);
		// Each data load re-attaches the helper, which resets the bar to transparent with selected
		// icons but keeps the stored scroll offset for the next delta.
		titleBar.attach(this, activity, actionBar);
	}

	@Override
	public void onDone() {
		// If item 0 is already fully visible, done starts a refresh. Otherwise the base onDone
		// runs and the title bar offset is reset to 0, which makes the bar transparent again.
		if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
			// Showing the spinner first makes this refresh look the same as a pull-started one.
			refreshLayout.setRefreshing(true);
			onRefresh();
		} else {
			super.onDone();
			titleBar.resetScroll();
		}
	}

	@Override
	public void onScrolledDelta(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolledDelta(recyclerView, dx, dy);
		// Deltas count only while item 0 is at least partly visible; after it scrolls off, the
		// offset and alpha stay where they were.
		if (layoutManager.findFirstVisibleItemPosition() == 0) {
			titleBar.applyScrollDelta(dy);
		}
	}

	@Override
	public void onCancelTorsanor(int position) {
		// HorizontalCoverHolder calls this with a position that indexes a type-4 item's
		// downloadGameList, not getItems().
		showCancelTorsanorDialogForDiscover(position);
	}

	@Override
	public void onTorsanor(int position) {
		// The scan keeps the last match. With type-4 items at indexes 1 and 5, for example, the
		// list from index 5 is used.
		List<GameInfoAndTagBean> downloadGameList = null;
		for (int i = 0; i < getItems().size(); i++) {
			BaseBean bean = getItems().get(i);
			if (bean.getViewType() == 4) {
				downloadGameList = ((GameDiscoverItemBean) bean).downloadGameList;
			}
		}
		if (downloadGameList != null && !downloadGameList.isEmpty()) {
			// Without login, no change is made here; login is requested instead.
			if (LibApplication.instance.isLoggedIn()) {
				// The item is looked up only after login is confirmed; without login the list is
				// reloaded after sign-in and the tap is not replayed.
				TorsanorGameItem item = downloadGameList.get(position).torsanorInfo;
				presenter.requestTorsanor(item.gameId);
				showTorsanorSuccessDialog();
				item.myStatus = 2;
				item.torsanorNum++;
				adapter.notifyDataSetChanged();
			} else {
				LibApplication.instance.startLoginWithCallback(activity, () -> refreshAfterLogin());
			}
		}
	}


	@Override
	public void initView(View view, LayoutInflater inflater) {
		super.initView(view, inflater);
		// Zero divider height and no divider drawable, so the cards sit flush against one another.
		recyclerView.setDividerHeight(0f);
		recyclerView.setHorizontalDrawable(null);
		recyclerView.setBackgroundResource(net.pro.playmods.R.color.color_bg);
		actionBar.setMain(true);
		actionBar.setSearchEditable(false);
		// Taps on the search box go through SearchClickListener, which routes them via
		// TaskExecutor before calling back into this fragment.
		actionBar.setSearchInputLayoutClickListener(new SearchClickListener(this));
		// The permission dialog is shown only while the cache flag is set; markNotFirst clears it
		// so later initView calls skip the dialog.
		if (MainFirstCache.getInstance().getBean().isFirst) {
			PermissionDialogHelper.showPermissionDialog(activity);
			MainFirstCache.getInstance().markNotFirst();
		}
	}

	@Override
	public BaseNewHolder createViewHolder(View root, int viewType) {
		// Each type here needs a matching branch in getItemLayout. Types 5 and 1000 share one
		// layout but get different holders.
		if (8 == viewType) {
			return new HomeImageCarouselHolder(root, adapter);
		} else if (2 == viewType) {
			return new HomeItem4BtnHolder(root, adapter);
		} else if (22 == viewType) {
			return new OrderPropagandaHolder(root, adapter);
		} else if (3 == viewType) {
			return new GameListHolder(root, adapter);
		} else if (6 == viewType) {
			return new ArticleGameHolder(root, adapter);
		} else if (4 == viewType) {
			// The fragment is passed as the TorsanorActionListener, so torsanor actions from this
			// card go to onTorsanor and onCancelTorsanor.
			return new HorizontalCoverHolder(root, adapter, this);
		} else if (7 == viewType) {
			return new DiscoverItemHolder(root, adapter);
		} else if (5 == viewType) {
			return new HomeHorizontalGameListHolder(root, adapter);
		} else if (1000 == viewType) {
			return new TopicListHolder(root, adapter);
		} else if (9 == viewType) {
			return new HorizontalGameHolder(root, adapter);
		} else if (1002 == viewType) {
			return new HomeDonateRankingHolder(root, adapter);
		} else if (101 == viewType) {
			return new HomeAdHolder(root, adapter);
		} else if (102 == viewType) {
			return new TorsanorGameHolder(root, adapter);
		}
		// Any other type, unknown ones included, gets a horizontal game row wired to
		// torsanorListener, paired with layout_download_horizontal_item in getItemLayout.
		GameItemHorizontalHolder holder = new GameItemHorizontalHolder(root, adapter);
		holder.setRankListener(torsanorListener);
		return holder;
	}

	@Override
	public int getItemViewTypeAt(int position) {
		BaseBean item = items.get(position);
		return super.getItemViewTypeAt(position);
	}

	public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	@Override
	public int getContentLayoutId() {
		return net.pro.playmods.R.layout.actionbar_search_layout;
	}

	@Override
	public int getMenuId() {
		return net.pro.playmods.R.menu.menu_msg_down;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Runs after the base menu setup so that the stored icon selection is applied to the menu
		// just created.
		titleBar.reapplySelection();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the message entry is handled here, and it is consumed by returning true; every
		// other item goes to the base class.
		if (net.pro.playmods.R.id.menu_msg == item.getItemId()) {
			MsgCenterFragment.startMsgCenter(activity);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean isPermissionRequired() {
		// True only when the title bar's icons are unselected, meaning the bar is fully opaque. It
		// is also true before the helper is first attached, because navIconSelected starts false.
		return !titleBar.isSelected();
	}

	@Override
	public String getPageName() {
		return "HomeFragment";
	}

	@Override
	public void onGameSelected(GameInfoAndTagBean bean) {

	}

	@Override
	public int getItemLayout(Context context, int viewType) {
		// Mirrors createViewHolder type for type, and the final else is the fallback layout for
		// every unlisted type.
		if (8 == viewType) {
			return net.pro.playmods.R.layout.fragment_home_item_image_carousel;
		} else if (2 == viewType) {
			return net.pro.playmods.R.layout.fragment_home_item_4_btn;
		} else if (22 == viewType) {
			return net.pro.playmods.R.layout.fragment_home_item_order_propaganda;
		} else if (3 == viewType) {
			return net.pro.playmods.R.layout.fragment_home_item_8_game_info;
		} else if (6 == viewType) {
			return net.pro.playmods.R.layout.fragment_home_item_card_article;
		} else if (4 == viewType) {
			return net.pro.playmods.R.layout.fragment_home_item_card_recommend;
		} else if (7 == viewType) {
			return net.pro.playmods.R.layout.fragment_home_item_single_item;
		} else if (5 == viewType) {
			return net.pro.playmods.R.layout.fragment_home_item_card_topic;
		} else if (1000 == viewType) {
			return net.pro.playmods.R.layout.fragment_home_item_card_topic;
		} else if (9 == viewType) {
			return net.pro.playmods.R.layout.fragment_home_item_recommend_first;
		} else if (1002 == viewType) {
			return net.pro.playmods.R.layout.fragment_home_item_donate_ranking;
		} else if (101 == viewType) {
			return net.pro.playmods.R.layout.fragment_home_item_banner;
		} else if (102 == viewType) {
			return net.pro.playmods.R.layout.fragment_home_item_torsanor_game;
		} else {
			return net.pro.playmods.R.layout.layout_download_horizontal_item;
		}
	}


	/**
	 * Receives loadMore calls once the footer shows its end tip.
	 */
	public interface LoadMoreListener {
		void onLoadMore();
	}
}

/*
 * Searches network games by a typed query and returns the picked game to whoever launched the
 * page. launch stores the caller's listener binder in the intent; the query reaches onInfo from
 * the action bar's search listener or from the menu item, and onInfo stores it, mirrors it in the
 * action bar, hands it to the presenter and reloads the list. refreshData refuses to load while
 * the query is empty and shows a notice instead, and a list tap turns the row into onNetAppChosen
 * arguments for the presenter.
 */
package settings.fragment.mods;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.lib.settings.R;

import app.activity.launch.ActivityLauncher;
import app.base.ui.LinearRecycleFragment;
import app.modrequest.GameSearchPresenter;
import app.settings.OnNetAppChoiceResultListener;
import app.ui.contract.game.GameListView;
import app.ui.holder.NetGameSearchHolder;
import app.settings.adapter.GameInfoViewHolder;
import app.recycler.list.BaseNewHolder;
import app.util.InputMethodHelper;

/**
 * 网络搜索游戏
 */
public class NetGameSearchFragment extends LinearRecycleFragment<GameSearchPresenter, GameInfoAndTagBean, NetGameSearchHolder>
        implements GameListView {

    public static void launch(Context context, OnNetAppChoiceResultListener listener) {

        Intent intent = new Intent();
        ActivityLauncher.putBinder(intent, listener.asBinder());
        ActivityLauncher.startWithTitleIntent(context, NetGameSearchFragment.class, ActivityLauncher.getString(R.string.playmods_text_choice_app), intent);

    }

    /**
     * Last submitted query; null until the first search, which refreshData treats the same as an
     * empty string through TextUtils.isEmpty.
     */
    private String searchText;

    /**
     * A submitted search text becomes the search text and triggers a new search.
     */
    @Override
    public void D1(String message) {
        onInfo(message);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void B4(String methodName) {

    }

    @Override
    public void onNetAppChosen(String appId, int versionCode, String versionName, String packageName, String iconUrl, String appName) {

        presenter.onNetAppChosen(appId, versionCode, versionName, packageName, iconUrl, appName);

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.actionbar_search_layout;
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_search;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The empty-query notice is hidden whenever more results load or a message is shown, so it
        // does not stay over list content.
        binding.noticeText.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(CharSequence content) {
        super.showMessage(content);
        binding.noticeText.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View v, int position, GameInfoAndTagBean data) {

        GameInfo gameInfo = data.getGame();
        VersionInfo versionInfo = gameInfo.getVersionInfo();

        // realPackageName wins when non-empty, otherwise packageName is used; e.g. realPackageName
        // "" and packageName "a.b" gives "a.b". The numeric id is sent as its decimal string.
        String packageName = TextUtils.isEmpty(gameInfo.realPackageName) ? gameInfo.packageName : gameInfo.realPackageName;

        onNetAppChosen(String.valueOf(gameInfo.id), versionInfo.versionCode, versionInfo.versionName, packageName, versionInfo.icon, gameInfo.name);

    }

    public void onInfo(String info) {

        searchText = info;
        actionBar.setSearchText(info);
        presenter.setModDescription(info);
        refreshData();

    }

    @Override
    public String getPageName() {
        return "NetGameSearchFragment";
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        actionBar.setSearchHintColor(activity.getResources().getColor(R.color.color_text_gray_light));
        actionBar.setOnSearchListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item runs a search with the action bar's current text, and the event is always
        // reported as handled.
        onInfo(actionBar.getSearchText());
        return true;
    }

    @Override
    public BaseNewHolder createViewHolder(View convertView, int viewType) {
        return new GameInfoViewHolder(convertView, adapter);
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return R.layout.fragment_net_game_search_item;
    }

    @Override
    public void refreshData() {
        // An empty query shows the notice and skips loading; a non-empty one hides the keyboard
        // before the base class reloads.
        if (TextUtils.isEmpty(searchText)) {
            binding.noticeText.setVisibility(View.VISIBLE);
        } else {
            InputMethodHelper.getInstance().hideKeyboardForActivity(activity);
            super.refreshData();
        }
    }
}

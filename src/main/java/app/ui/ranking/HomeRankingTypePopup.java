/*
 * Shows a title tab over two content lists of ranking areas. Choosing a tab only switches which
 * list is visible, while tapping a list item stores its position as pending and dismisses the
 * popup. On dismiss, the wrapper installed by setOnDismissListener compares the current tab and
 * pending position with the last reported ones. It calls OnSelectListener.onSelect(tab, position)
 * only when one of them changed.
 */
package app.ui.ranking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dalbera.android.bean.game.ranking.HomeRankingAreaItemBean;
import com.dalbera.android.bean.game.ranking.HomeRankingTypeItemBean;

import app.callback4.ViewHolderBinder;
import app.config3.ConfigManager;
import app.dialog2.BasePopupWindow;
import app.ui.holder.HomeRankingPopHolder;
import app.ui.holder.RankingPopItemHolder;

import java.util.List;

/**
 * @description 首页排行榜 类别
 */
public class HomeRankingTypePopup extends BasePopupWindow<HomeRankingPopHolder> {

    /**
     * Position tapped in the first list, not yet reported. A click sets it, and the dismiss
     * handler reads it.
     */
    private int pendingPlayModIndex;
    /**
     * Tab index last reported. On dismiss it is compared with selectedAreaIndex to detect a tab
     * change.
     */
    private int selectedPlayModIndex;
    /**
     * First-list position last reported, or the one matched by areaCode at bind time.
     */
    private int initialPlayModIndex;

    /**
     * Second-list counterpart of the pending and initial pair above; it follows the same rules for
     * tab 1.
     */
    private int pendingAreaIndex;
    /**
     * Tab currently chosen in titleTab. Position 0 shows the first list, and any other position
     * shows the second.
     */
    private int selectedAreaIndex;
    private int initialAreaIndex;

    private OnSelectListener listener;

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void bindRankingTypes(List<HomeRankingTypeItemBean> types) {
        // Both tab indexes are reset to 0, so after binding the first tab counts as both chosen
        // and reported.
        selectedAreaIndex = 0;
        selectedPlayModIndex = 0;
        // Each type's areas go to the first list when isPlayMods() is true and to the second
        // otherwise.
        for (HomeRankingTypeItemBean type : types) {
            int size = type.areaList.size();
            for (int i = 0; i < size; i++) {
                HomeRankingAreaItemBean item = type.areaList.get(i);
                RankingPopItemHolder holder = new RankingPopItemHolder();
                holder.inflate(inflater);
                holder.text.setText(item.title);
                if (type.isPlayMods()) {
                    binding.playmodsContent.addView(holder.text);
                } else {
                    binding.googleContent.addView(holder.text);
                }
                // When an item's id equals the type's areaCode, its loop index becomes both
                // pending and initial and is highlighted. A match on the third area gives index 2.
                // item.id must be non-null, or equals throws.
                if (item.id.equals(type.areaCode)) {
                    if (type.isPlayMods()) {
                        pendingPlayModIndex = i;
                        initialPlayModIndex = i;
                        binding.playmodsContent.setSelectView(i);
                    } else {
                        pendingAreaIndex = i;
                        initialAreaIndex = i;
                        binding.googleContent.setSelectView(i);
                    }
                }
            }
        }
        // Highlights tab 0, in line with the reset above and with the second list being hidden in
        // onInflated.
        binding.titleTab.setSelectView(0);
    }

    @Override
    public void onInflated() {
        // A tap on the root dismisses through PopupClickListener. An item tap in either list
        // stores its position and dismisses.
        binding.root.setOnClickListener(new PopupClickListener(this));
        binding.playmodsContent.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View v, int position, Integer integer) {
                pendingPlayModIndex = position;
                dismiss();
            }
        });
        binding.googleContent.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View v, int position, Integer integer) {
                pendingAreaIndex = position;
                dismiss();
            }
        });
        binding.titleTab.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View v, int position, Integer data) {
                // Only the chosen tab and list visibility change here; nothing is reported until
                // the popup is dismissed.
                selectedAreaIndex = position;
                if (position == 0) {
                    binding.playmodsContent.setVisibility(View.VISIBLE);
                    binding.googleContent.setVisibility(View.GONE);
                } else {
                    binding.playmodsContent.setVisibility(View.GONE);
                    binding.googleContent.setVisibility(View.VISIBLE);
                }
            }
        });
        // The second list starts hidden, and its tab title is shown only when the ConfigManager
        // flag is on.
        binding.googleContent.setVisibility(View.GONE);
        binding.googleTitle.setVisibility(ConfigManager.getInstance().isGoogleRankingEnabled() ? View.VISIBLE : View.GONE);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setOnDismissListener(final PopupWindow.OnDismissListener dismissListener) {
        // The caller's listener is wrapped rather than replaced, and it runs before the change
        // check.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                int index = 0;
                boolean hasChange = false;
                if (dismissListener != null){
                    dismissListener.onDismiss();
                }
                // A tab change alone forces a report, even when the pending position equals the
                // initial one.
                if (selectedPlayModIndex != selectedAreaIndex) {
                    selectedPlayModIndex = selectedAreaIndex;
                    hasChange = true;
                }
                // Example: on tab 0 with initial 2 and pending 2 and no tab change, nothing is
                // reported. With pending 4, initial becomes 4 and onSelect(0, 4) is called.
                if (selectedAreaIndex == 0) {
                    if (!hasChange && initialPlayModIndex == pendingPlayModIndex) {
                        return;
                    } else {
                        index = initialPlayModIndex = pendingPlayModIndex;
                    }
                } else if (selectedAreaIndex == 1) {
                    if (!hasChange && initialAreaIndex == pendingAreaIndex) {
                        return;
                    } else {
                        index = initialAreaIndex = pendingAreaIndex;
                    }
                }
                // A tab value other than 0 or 1 skips both branches above and arrives here with
                // index 0.
                if (listener != null) {
                    listener.onSelect(selectedAreaIndex, index);
                }
            }
        });
    }

    public interface OnSelectListener {
        void onSelect(int type, int selectIndex);
    }

}

/*
 * Shows a single tab layout of ranking areas for one type. Tapping an item stores its position as
 * pending and dismisses the popup. The dismiss wrapper reports the new position through
 * OnAreaSelectListener only when it differs from the last reported position.
 */
package app.ui.ranking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dalbera.android.bean.game.ranking.HomeRankingAreaItemBean;
import com.dalbera.android.bean.game.ranking.HomeRankingTypeItemBean;

import app.callback4.ViewHolderBinder;
import app.dialog2.BasePopupWindow;
import app.ui.holder.RankingPopHolder;
import app.ui.holder.RankingPopItemHolder;

/**
 * @description 首页排行榜 类别
 */
public class NewHomeRankingTypePopup extends BasePopupWindow<RankingPopHolder> {

    /**
     * Position tapped most recently. It equals selectedIndex until a tap picks a different item.
     */
    private int pendingIndex;
    /**
     * Last reported position, first set from the area whose id equals the type's areaCode.
     */
    private int selectedIndex;

    private OnAreaSelectListener listener;

    public void setListener(OnAreaSelectListener listener) {
        this.listener = listener;
    }

    public void bindAreas(HomeRankingTypeItemBean type) {
        int size = type.areaList.size();
        for (int i = 0; i < size; i++) {
            HomeRankingAreaItemBean item = type.areaList.get(i);
            RankingPopItemHolder holder = new RankingPopItemHolder();
            holder.inflate(inflater);
            holder.text.setText(item.title);
            binding.tabLayout.addView(holder.text);
            if (item.id.equals(type.areaCode)) {
                // If no id matches, both indexes keep their earlier values (0 on a new popup) and
                // no item is highlighted.
                pendingIndex = i;
                selectedIndex = i;
                binding.tabLayout.setSelectView(i);
            }
        }
    }

    @Override
    public void onInflated() {
        binding.root.setOnClickListener(new NewPopupClickListener(this));
        binding.tabLayout.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View v, int position, Integer integer) {
                pendingIndex = position;
                dismiss();
            }
        });
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setOnDismissListener(final PopupWindow.OnDismissListener dismissListener) {
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The caller's listener runs first. Then, for example, selected 1 and pending 3
                // set selected to 3 and call onSelect(3), while pending 1 reports nothing.
                boolean hasChange = false;
                int index = 0;
                if (dismissListener != null){
                    dismissListener.onDismiss();
                }
                if (selectedIndex != pendingIndex) {
                    selectedIndex = pendingIndex;
                    hasChange = true;
                }
                if (hasChange){
                    index = selectedIndex = pendingIndex;
                    if (listener != null) {
                        listener.onSelect(index);
                    }
                }
            }
        });
    }

    public interface OnAreaSelectListener{
        void onSelect(int selectIndex);
    }

}

/*
 * Popup that lists pay ways as one text row per entry and marks the current one selected. It
 * reports a tapped row, through PayWayItemClickListener, to an optional OnPayWaySelectedListener.
 */
package app.pay.popup;

import android.view.LayoutInflater;

import app.dialog2.BasePopupWindow;
import app.pay.bean.CountryConfig;
import app.ui.holder.CountryItemHolder2;
import app.ui.holder.PayWayHolder;
import app.util.DisplayHelper;

import java.util.List;

public class PopSelectPayWay extends BasePopupWindow<PayWayHolder> {

    private OnPayWaySelectedListener listener;

    public static OnPayWaySelectedListener getListener(PopSelectPayWay popup) {
        return popup.listener;
    }

    @Override
    public void onInflated() {
        setWidth(-1);
        // Height is a fixed 200 dp converted to pixels for the current display.
        setHeight(DisplayHelper.getInstance().dpToPx(200.0F));
    }

    /**
     * Appends one row per entry and does not clear earlier rows. Only the row whose position
     * equals index is selected: with three entries and index 1 the second is highlighted, and an
     * index outside 0 to size-1 highlights none.
     */
    public void addPayWayItems(List<CountryConfig.Country> payWays, int index, LayoutInflater inflater) {
        for (int i = 0; i < payWays.size(); i++) {
            CountryItemHolder2 holder2 = new CountryItemHolder2();
            holder2.inflate(inflater);
            String text = payWays.get(i).name;
            holder2.countryText.setText(text);
            if (i == index) {
                holder2.countryText.setSelected(true);
            } else {
                holder2.countryText.setSelected(false);
            }
            holder2.countryText.setOnClickListener(new PayWayItemClickListener(this, text, i));
            binding.contentLayout.addView(holder2.countryText);
        }
    }

    public void setListener(OnPayWaySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPayWaySelectedListener {
        void onPayWaySelected(String text, int pos);
    }
}

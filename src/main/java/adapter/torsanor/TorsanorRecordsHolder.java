/*
 * Binds one game record into a list row and serves the click listeners for that row. bind fills
 * the icon, name and either the release info or the version and tag, chosen by the item's state
 * and status. It then attaches a ShowOptionsListener to the more icon and a GameClickListener to
 * the whole row. The options path reaches showOptionsPopup, which attaches cancel or delete
 * listeners that report back through the OptionsCallback. The static accessors let those listener
 * classes reach the holder's private callback, popup builder and context.
 */
package adapter.torsanor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import app.ui.helper.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import common.util.ViewLayoutUtils;
import app.support2.NumberFormatUtils;
import app.util.TimeFormatter;
import app.util.Dimens;
import app.util.ImageLoader;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.TorsanorRecordHolder;

import net.pro.playmods.R;

public class TorsanorRecordsHolder extends BaseNewHolder<TorsanorGameItem, TorsanorRecordHolder> {

    /**
     * Set through setCallback and may stay null; both popup actions check for null before
     * reporting.
     */
    private OptionsCallback callback;

    public TorsanorRecordsHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public void setCallback(OptionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void bind(final TorsanorGameItem data, final int position) {
        super.bind(data, position);
        new ImageLoader.ImageRequestBuilder()
                .context(getContext())
                .model(data.icon)
                .defaultIcon()
                .imageView(binding.iconView)
                .size(Dimens.dp64)
                .load();
        binding.nameView.setText(data.name);
        // Resized on every bind to 20 dp, converted to pixels for the current screen.
        ViewLayoutUtils.setViewSize(binding.moreIcon, ScreenUtils.dp2px(20.0F));
        // Listeners are made anew on each bind, so a recycled holder always carries the item and
        // position of its current row.
        binding.moreIcon.setOnClickListener(new ShowOptionsListener(this,data,position));
        // State 2 with any status but 2, or state 3 with status 1, shows the count and time lines;
        // every other row shows version and tag. For example, state 2 with status 1 takes this
        // branch, and state 3 with status 2 takes the else branch.
        if (
                (data.state == 2 && data.status != 2) ||
                        (data.state == 3 && data.status == 1)
                ) {
            binding.timeView.setVisibility(View.VISIBLE);
            binding.versionView.setVisibility(View.GONE);
            binding.tagView.setVisibility(View.GONE);
            binding.torsanorNumView.setVisibility(View.VISIBLE);
            binding.torsanorNumView.setText(
                    StringUtils.getString(com.dalbera.lib.R.string.playmods_260_text_torsanor_num,
                            NumberFormatUtils.formatCount(data.torsanorNum)));
            String time;
            // A torsanorTime of zero or less means no release time, so the coming-soon text is
            // shown instead.
            if (data.torsanorTime > 0) {
                time = TimeFormatter.formatDate(data.torsanorTime) + " "
                        + StringUtils.getString(com.dalbera.lib.R.string.playmods_260_txt_released);
            } else {
                time = StringUtils.getString(com.dalbera.lib.R.string.playmods_260_txt_coming_soon);
            }
            binding.timeView.setText(time);
        } else {
            binding.timeView.setVisibility(View.GONE);
            binding.torsanorNumView.setVisibility(View.GONE);
            // An empty or null versionName hides the version view; otherwise it shows with a V
            // prefix, so "1.2" becomes "V1.2".
            if (!TextUtils.isEmpty(data.versionInfo.versionName)) {
                binding.versionView.setVisibility(View.VISIBLE);
                binding.versionView.setText("V" + data.versionInfo.versionName);
            } else {
                binding.versionView.setVisibility(View.GONE);
            }
            // subName drives the tag view in the same way, and the tag is shown only when subName
            // is not empty.
            if (TextUtils.isEmpty(data.subName)) {
                binding.tagView.setVisibility(View.GONE);
            } else {
                binding.tagView.setVisibility(View.VISIBLE);
                binding.tagView.setText(data.subName);
            }
        }
        // The whole row opens the detail page, while the more icon above is its own click target.
        binding.root.setOnClickListener(new GameClickListener(this,data));
    }

    /**
     * Both methods receive the adapter position captured when the row was bound.
     */
    public interface OptionsCallback {
        void onDeleteTorsanor(int position);

        void onCancelTorsanor(int position);
    }

    // Accessors used by the click listeners
    public static OptionsCallback getCallback(TorsanorRecordsHolder holder) {
        return holder.callback;
    }

    public static void showOptions(TorsanorRecordsHolder holder, View view, TorsanorGameItem data, int position) {
        holder.showOptionsPopup(view, data, position);
    }

    public static Context getHostContext(TorsanorRecordsHolder holder) {
        // The context field is inherited from BaseNewHolder.
        return holder.context;
    }

    /**
     * Builds a new popup on every tap, so each one carries the position of the row that was
     * tapped.
     */
    private void showOptionsPopup(View anchor,TorsanorGameItem data,int position) {
        LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
        // Inflated with no parent, so the WRAP_CONTENT sizes passed to the PopupWindow set its
        // size.
        View contentView = inflater.inflate(R.layout.popup_torsanor_records_options, null);
        TextView cancelBtn = (TextView) contentView.findViewById(R.id.popup_torsanor_records_options_cancel_btn);
        TextView delBtn = (TextView) contentView.findViewById(R.id.popup_torsanor_records_options_del_btn);
        // The final true makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The cancel button shows only for state 2 with status not 2, the first half of bind's
        // check; otherwise only delete shows. So a state 3, status 1 row shows release info in the
        // list but offers only delete here.
        if (data.state == 2 && data.status != 2) {
            cancelBtn.setVisibility(View.VISIBLE);
            delBtn.setVisibility(View.GONE);
        } else {
            cancelBtn.setVisibility(View.GONE);
            delBtn.setVisibility(View.VISIBLE);
        }
        /* 取消预约 */
        cancelBtn.setOnClickListener(new CancelClickListener(this,position,popupWindow));
        /* 删除记录*/
        delBtn.setOnClickListener(new DeleteClickListener(this,position,popupWindow));
        // Drops below the anchor, then moves 100 pixels up from there.
        popupWindow.showAsDropDown(anchor, 0, -100);
    }
}

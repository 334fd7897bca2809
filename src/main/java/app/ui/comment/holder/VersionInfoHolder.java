/*
 * Binds one version entry of an update log: the version name, the formatted creation date, and the
 * update log text rendered with links.
 */
package app.ui.comment.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.game.VersionInfo;

import app.util.TimeFormatter;

import app.recycler.list.BaseNewHolder;

import app.ui.holder.GameAppUpdateLogItemBinding;

import app.text.span.HtmlLinkSpan;

public class VersionInfoHolder extends BaseNewHolder<VersionInfo, GameAppUpdateLogItemBinding> {
    public VersionInfoHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(VersionInfo versionInfo, int position) {
        super.bind(versionInfo, position);
        binding.versionNameText.setText(versionInfo.getVersionName());
        binding.updateTimeText.setText(TimeFormatter.formatDate(versionInfo.createTime));
        // The linked text is built only when the cached sequence is null or empty, and it is
        // stored back on the VersionInfo so later binds of the same object reuse it.
        if (TextUtils.isEmpty(versionInfo.updateLogSequence)) {
            versionInfo.updateLogSequence = HtmlLinkSpan.buildLinkedText(versionInfo.updateLog, false);
        }
        binding.updateLogDesc.setText(versionInfo.updateLogSequence);
    }

}

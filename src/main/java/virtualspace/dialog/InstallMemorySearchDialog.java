/*
 * Shows the progress of a memory search in a circular bar alongside a loading icon. A
 * background-loading control's click goes through MemorySearchClickListener, which dismisses the
 * dialog and hides the icon. All three views are looked up in onViewBound, so setProgress and
 * getLoadingIcon give usable results only after binding.
 */
package virtualspace.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalbera.lib.widget.loading.LoadingView;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.custom.CustomCircleProgressBar;

/**
 * 内存搜索弹框
 */
public class InstallMemorySearchDialog extends BaseAlertDialog {


    private TextView backgroundView;
    private LoadingView loadingIcon;
    private CustomCircleProgressBar progressBar;

    public InstallMemorySearchDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_install_memory_search;
    }

    @Override
    public void onViewBound(View view) {
        progressBar = view.findViewById(R.id.dlg_vs_install_memory_search_progress);
        progressBar.setTextColor(this.context.getResources().getColor(R.color.color_common_white));
        progressBar.setBackgroundColor(this.context.getResources().getColor(R.color.color_text_gray));
        progressBar.setProgressColor(this.context.getResources().getColor(R.color.color_blue));
        backgroundView = view.findViewById(R.id.dlg_vs_install_memory_search_background_loading);
        loadingIcon = view.findViewById(R.id.dlg_vs_install_memory_search_loading_icon);
        loadingIcon.setVisibility(View.VISIBLE);

        backgroundView.setOnClickListener(new MemorySearchClickListener(this));
    }

    /**
     * Passes current and max to the bar unchanged. progressBar is null until onViewBound runs, so
     * calling this earlier throws a NullPointerException.
     */
    public void setProgress(long current, long max){
        this.progressBar.updateProgress(current,max);
    }

    /**
     * A static accessor that lets the click listener reach the private icon field. It returns null
     * before binding.
     */
    public static LoadingView getLoadingIcon(InstallMemorySearchDialog installMemorySearchDialog) {
        return installMemorySearchDialog.loadingIcon;
    }
}

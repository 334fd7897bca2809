/*
 * Shows a dialog for reporting a comment: the user picks one of four reasons in a tab control and
 * confirms, and submitReport sends a CommentImpeachRequest for the stored comment id. The chosen
 * tab position is kept in selectedIndex and later indexes REPORT_REASONS. Confirm is handled by a
 * ReportConfirmClickListener built with this dialog, and performReport lets outside callers reach
 * the private submitReport.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.bean.EntityResponseBean;

import app.callback4.ViewHolderBinder;
import app.dialog2.BaseAlertDialog;
import app.game.comment.CommentImpeachRequest;
import app.ui.holder.CommentReportHolder;
import app.util.ToastUtils;
import callback.CallbackDispatcher;

public class CommentReportDialog extends BaseAlertDialog<CommentReportHolder> {

    private String commentId;

    public CommentReportDialog setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public CommentReportDialog(Context context) {
        super(context);
    }

    public static void performReport(CommentReportDialog dialog) {
        dialog.submitReport();
    }

    private int selectedIndex;
    /**
     * Indexed directly by the tab position, so the order here has to match the order of the reason
     * items in contentTabs.
     */
    private static final String[] REPORT_REASONS = new String[]{"Pornography", "Bloody", "Violence", "Ad"};

    @Override
    public void onViewReady(View view) {
        setCancelClick(binding.buttons.dlgTwoBtnCancel);

        binding.contentTabs.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer data) {
                selectedIndex = position;
            }
        });

        binding.pornographyItem.label.setText(R.string.playmods_200_text_comment_report_pornography);
        binding.bloodyItem.label.setText(R.string.playmods_200_text_comment_report_bloody);
        binding.violenceItem.label.setText(R.string.playmods_200_text_comment_report_violence);
        binding.adItem.label.setText(R.string.playmods_200_text_comment_report_ad);

        binding.buttons.dlgTwoBtnSure.setText(R.string.playmods_190_dlg_confirm);
        binding.buttons.dlgTwoBtnSure.setOnClickListener(new ReportConfirmClickListener(this));

        // Starts on the first tab, which agrees with selectedIndex defaulting to 0 when the user
        // confirms without tapping a tab.
        binding.contentTabs.setSelectView(0);
    }

    private void submitReport() {
        // The dialog closes before the request is sent, so the outcome is reported only through
        // the toasts below.
        dismiss();
        CommentImpeachRequest commentImpeachRequest = new CommentImpeachRequest();
        commentImpeachRequest.setCommentId(commentId);
        try {
            // A position outside 0..3 throws here and is caught, so the request is still sent,
            // just without an impeach type.
            commentImpeachRequest.setImpeachType(REPORT_REASONS[selectedIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commentImpeachRequest.withCallback(new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> entity) {
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_200_text_comment_report_fail);
            }

            @Override
            public void onSuccess(EntityResponseBean<String> entity) {
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_200_text_comment_report_suc);
            }
        });
        commentImpeachRequest.execute();
    }
}

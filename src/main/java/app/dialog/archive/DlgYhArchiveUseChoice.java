/*
 * Asks the user to confirm using an archive and to pick building and human type values for it
 * before continuing. onViewBound builds a message naming the archive and its type, then binds two
 * number steppers whose values are stored in buildingType and humanType through listener
 * callbacks. The negative click, wired to the sure view, checks that each type the archive needs
 * has a value, and only then dismisses and reports both values to the listener. setArchive and
 * setTypeInfo must be called before the view is bound, and setListener before confirmation.
 */
package app.dialog.archive;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnDlgYHArchiveTypeSelectListener;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnDlgYHArchiveUseChoiceListener;

import app.archive.down.action.NumberStepper;
import app.archive.model.ArchiveInfo;
import app.clean.rule.ScanRule;
import app.host.util.ToastUtils;
import app.ui.helper.ContextUtils;
import app.ui.holder.TypeHolder;
import virtualspace.dialog.BaseAlertDialog;

public class DlgYhArchiveUseChoice extends BaseAlertDialog {

    private OnDlgYHArchiveUseChoiceListener listener;

    /**
     * This supplies the start and count for each stepper, so it must be set before binding.
     */
    private ScanRule typeInfo;

    /**
     * Both type fields are shared with their steppers through the getValue and setValue callbacks
     * and are read back on confirmation.
     */
    private int humanType;

    private int buildingType;

    private ArchiveInfo archive;

    private TypeHolder typeHolder = new TypeHolder();

    public DlgYhArchiveUseChoice(Context context) {
        super(context);
    }

    public void setArchive(ArchiveInfo info) {
        archive = info;
    }

    public void setListener(OnDlgYHArchiveUseChoiceListener l) {
        listener = l;
    }

    public void setTypeInfo(ScanRule info) {
        typeInfo = info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_yh_archive_use_choice;
    }

    @Override
    public void onViewBound(View v) {
        typeHolder.attach(v);
        // Lets the input method interact with the dialog's fields
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        bindPositiveById(R.id.dlg_vs_yh_two_btn_cancel);
        bindNegativeById(R.id.dlg_vs_yh_two_btn_sure);
        TextView contentText = v.findViewById(R.id.dlg_vs_yh_archive_use_choice_content);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(context.getResources().getString(R.string.dlg_vs_archive_yh_use_choice_notice_1));
        // start and end bracket the archive name plus any type label, so the span colors both. An
        // archiveType other than both, human or building appends no label, and only the name is
        // colored.
        int start = stringBuilder.length();
        stringBuilder.append(archive.archiveName);
        if ("both".equals(archive.archiveType)) {
            stringBuilder.append(getContext().getResources().getString(R.string.dlg_vs_archive_yh_type_both));
        } else if ("human".equals(archive.archiveType)) {
            stringBuilder.append(getContext().getResources().getString(R.string.dlg_vs_archive_yh_type_rw));
        } else if ("building".equals(archive.archiveType)) {
            stringBuilder.append(getContext().getResources().getString(R.string.dlg_vs_archive_yh_type_jz));
        }
        int end = stringBuilder.length();
        stringBuilder.append(context.getResources().getString(R.string.dlg_vs_archive_yh_use_choice_notice_2));
        // Highlights the archive name and its type
        ContextUtils.setSpan(stringBuilder, new ForegroundColorSpan(0xFF354EA8), start, end);
        contentText.setText(stringBuilder);
        // The building stepper's flag is true only for both and building archives, the types for
        // which onNegativeClick requires a building value.
        NumberStepper.bind(typeHolder.jzHolder, mainHandler, R.string.dlg_vs_archive_yh_tip_jz, typeInfo.djStart, typeInfo.djCount,
                "both".equals(archive.archiveType)
                        || "building".equals(archive.archiveType),
                new OnDlgYHArchiveTypeSelectListener() {

                    @Override
                    public int getValue() {
                        return buildingType;
                    }

                    @Override
                    public void setValue(int value) {
                        buildingType = value;
                    }

                    @Override
                    public void setTypeSelect(boolean select) {

                    }
                });
        // This mirrors the building stepper, using the human range from typeInfo and a flag that
        // is true only for both and human archives.
        NumberStepper.bind(typeHolder.rwHolder, mainHandler, R.string.dlg_vs_archive_yh_tip_rw, typeInfo.rwStart, typeInfo.rwCount,
                "both".equals(archive.archiveType)
                        || "human".equals(archive.archiveType),
                new OnDlgYHArchiveTypeSelectListener() {

                    @Override
                    public int getValue() {
                        return humanType;
                    }

                    @Override
                    public void setValue(int value) {
                        humanType = value;
                    }

                    @Override
                    public void setTypeSelect(boolean select) {

                    }
                });
    }

    @Override
    public void onNegativeClick(View v) {
        // A value of -1 means no type was chosen yet
        if ("both".equals(archive.archiveType)) {
            // Human is checked first, so when both values are missing only the human toast shows.
            if (humanType == -1) {
                ToastUtils.getInstance().showLongToast(R.string.dlg_vs_archive_yh_type_choice_notice_use_rw);
                return;
            }
            if (buildingType == -1) {
                ToastUtils.getInstance().showLongToast(R.string.dlg_vs_archive_yh_type_choice_notice_use_jz);
                return;
            }
        } else {
            // Any other archiveType passes with no check and reports both values as they stand.
            if ("building".equals(archive.archiveType) && buildingType == -1) {
                ToastUtils.getInstance().showLongToast(R.string.dlg_vs_archive_yh_type_choice_notice_use_jz);
                return;
            }
            if ("human".equals(archive.archiveType) && humanType == -1) {
                ToastUtils.getInstance().showLongToast(R.string.dlg_vs_archive_yh_type_choice_notice_use_rw);
                return;
            }
        }
        // Dismissing comes before the listener is told, and the arguments go in the order
        // building, then human.
        dismiss();
        listener.onSelect(buildingType, humanType);
    }
}

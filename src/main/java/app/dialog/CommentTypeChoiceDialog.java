/*
 * Shows a bottom-anchored grid of comment languages, led by an "all" entry, and reports the one
 * the user confirms. onViewReady builds one CommentTypeItemHolder per language and highlights the
 * entry that matches selectedLanguage. Each item's CommentTypeClickListener then moves the
 * highlight and the selection through the static accessors on this class. On confirm, the callback
 * receives selectedLanguage before the base confirm handling runs.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.LanguageBean;

import app.analytics.LanguageManager;
import app.callback.comment.LanguageChangeListener;
import app.dialog2.BaseAlertDialog;
import app.ui.holder.CommentTypeChoiceDialogHolder;
import app.ui.holder.CommentTypeItemHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentTypeChoiceDialog extends BaseAlertDialog<CommentTypeChoiceDialogHolder> {

    private LanguageChangeListener callback;

    /**
     * The first grid entry and also the starting selection, so with no earlier choice the "all"
     * entry is highlighted. It is built when the class loads, so LibApplication.instance must
     * already exist at that point.
     */
    public static final LanguageBean DEFAULT_LANGUAGE = new LanguageBean(
            "", LibApplication.instance.getResources().getString(R.string.playmods_text_all));
    private LanguageBean selectedLanguage = DEFAULT_LANGUAGE;
    private CommentTypeItemHolder selectedView;

    public CommentTypeChoiceDialog setSelectedLanguage(LanguageBean selectedLanguage) {
        // A null argument keeps the current selection instead of clearing it.
        if (selectedLanguage == null) {
            return this;
        }
        this.selectedLanguage = selectedLanguage;
        return this;
    }

    public CommentTypeChoiceDialog setCallback(LanguageChangeListener callback) {
        this.callback = callback;
        return this;
    }

    public CommentTypeChoiceDialog(Context context) {
        super(context);
        useDlgLayout = false;
    }

    public static CommentTypeItemHolder getSelectedView(CommentTypeChoiceDialog dialog) {
        return dialog.selectedView;
    }

    public static CommentTypeItemHolder setSelectedView(CommentTypeChoiceDialog dialog, CommentTypeItemHolder selectedView) {
        dialog.selectedView = selectedView;
        return selectedView;
    }

    public static LanguageBean assignSelectedLanguage(CommentTypeChoiceDialog dialog, LanguageBean language) {
        dialog.selectedLanguage = language;
        return language;
    }

    @Override
    public void onViewReady(View view) {
        // Any failure here, such as a null window, only skips the full-width bottom layout; the
        // grid is still built.
        try {
            Window win = getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
        } catch (Exception e) {
        }

        List<LanguageBean> languageList = new ArrayList<>();
        languageList.add(DEFAULT_LANGUAGE);
        languageList.addAll(LanguageManager.getInstance().getLanguages());

        for (LanguageBean language : languageList) {
            CommentTypeItemHolder view1 = new CommentTypeItemHolder();
            view1.inflate(inflater);
            view1.textView.setText(language.text);
            binding.contentGrid.addView(view1.textView);
            // Matches by lang, so a language passed in from outside is highlighted even when it is
            // a different object. When several entries share a lang, each is highlighted but
            // selectedView ends on the last one. A null selectedLanguage takes the first entry,
            // which makes it non-null for the rest of the loop.
            if (selectedLanguage == null || TextUtils.equals(selectedLanguage.lang, language.lang)) {
                selectedLanguage = language;
                selectedView = view1;
                view1.textView.setSelected(true);
            }
            CommentTypeClickListener listener = new CommentTypeClickListener(CommentTypeChoiceDialog.this, view1, language);
            view1.textView.setOnClickListener(listener);
        }

        setCancelClick(binding.closeIcon);
        setConfirmClick(binding.sureButton);
    }

    @Override
    public void onConfirmClick(View v) throws NoSuchMethodException {
        if (callback != null) {
            callback.onLanguageChanged(selectedLanguage);
        }

        super.onConfirmClick(v);
    }
}

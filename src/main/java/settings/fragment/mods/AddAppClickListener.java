/*
 * Opens the game-type choice dialog when the add-app controls of RequestModsDetailFragment are
 * clicked, registering it with DialogManager against the fragment's activity and wiring its result
 * to an AppSelectCallback that holds this listener.
 */
package settings.fragment.mods;

import android.view.View;

import app.settings.dlg.DlgChoiceRequestModsGameType;
import app.util.DialogManager;

/**
 * 添加应用
 */
public class AddAppClickListener implements View.OnClickListener {

    public final RequestModsDetailFragment fragment;

    public AddAppClickListener(RequestModsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DlgChoiceRequestModsGameType dialog = new DlgChoiceRequestModsGameType(RequestModsDetailFragment.getActivityForAdd(fragment));
        DialogManager.getInstance().addDialogWithContext(dialog.setListener(new AppSelectCallback(this)));
    }
}

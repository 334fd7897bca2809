/*
 * Loads a paged mod list for one package name taken from the state bundle. restoreState reads
 * package_name. loadPage sends a ModListRequest for that name and page to pageCallback. onRefresh
 * closes the screen instead of loading when the name is missing.
 */
package app.ui.packagedetail;

import android.os.Bundle;
import android.text.TextUtils;

import app.game.GameBaseFragment;
import app.net.request.ModListRequest;
import game.option.GameOptionView;

/**
 * 包名相关列表
 */
public class PackageRelatedFragment extends GameBaseFragment<GameOptionView> {

    private String packageName;

    @Override
    public void loadPage(int page) {
        ModListRequest request = new ModListRequest();
        request.setRealPackageName(packageName);
        request.withPage(page);
        sendRequest(request, pageCallback);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        packageName = bundle.getString("package_name");
    }

    @Override
    public void onRefresh() {
        // isEmpty is true for both null and "".
        if (TextUtils.isEmpty(packageName)) {
            finish();
            return;
        }
        super.onRefresh();
    }


}

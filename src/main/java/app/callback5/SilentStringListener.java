/*
 * Binder stub for package choice results whose onPackageChosen ignores the chosen package.
 */
package app.callback5;

import app.settings.OnAppChoicePackageResultListener;

public class SilentStringListener extends OnAppChoicePackageResultListener.Stub {

    @Override
    public void onPackageChosen(String packageName) {

    }

}

/*
 * List view whose items are version info beans, adding nothing else.
 */
package game.detail;

import app.list.ListPresenterView;

import com.dalbera.lib.bean.game.VersionInfo;

public interface VersionView extends ListPresenterView<VersionInfo> {

}

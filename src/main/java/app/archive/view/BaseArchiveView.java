/*
 * Abstract title-fragment base for archive screens that holds a GameConfig and three int
 * constants; loadInfo is left empty and shouldShowShare returns false until a subclass overrides
 * them.
 */
package app.archive.view;

import app.base.ui.TitleFragment;
import app.game.config.GameConfig;
import archive.model.ArchiveModel;
import archive.presenter.ArchivePresenter;

public abstract class BaseArchiveView<IPresenter extends ArchivePresenter> extends TitleFragment<IPresenter> implements ArchiveModel {
    public GameConfig gameConfig;
    public final static int CODE_ONE = 338;
    public final static int CODE_TWO = 340;
    public final static int CODE_THREE = 341;

    @Override
    public void loadInfo(GameConfig gameConfig) {
    }

    public boolean shouldShowShare() {
        return false;
    }
}

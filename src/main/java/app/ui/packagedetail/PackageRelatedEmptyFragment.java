package app.ui.packagedetail;

import app.ui.page.BasePresenter;
import game.option.GameFilterView;

/**
 * 包名相关列表
 */
public class PackageRelatedEmptyFragment extends BasePresenter<GameFilterView> {

}

/*
 * Holds the views of the food detail dialog: a content layout, a close button, the food's picture
 * and name, two required-material picture and name pairs, and description, location, building and
 * provider texts. inflate(inflater) uses tk_dlg_foods_detail with no parent. The chain of
 * overloads ends in one that inflates and passes the result to bindView, which casts the root and
 * looks up each child by id. Ids and the layout come from the imported R class, so they must exist
 * in that package's resources.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.archive.tk.R;

/** Dialog holder for food detail. */
public final class FoodsDetailHolder2 extends BaseViewHolder {

  public LinearLayout root;
  public ConstraintLayout contentLayout;
  public ImageView closeButton;
  public LinearLayout foodsNameLayout;
  public ImageView foodsPic;
  public TextView foodsName;
  public ImageView material1Pic;
  public TextView material1Name;
  public ImageView material2Pic;
  public TextView material2Name;
  public TextView foodsDesc;
  public TextView foodsLocation;
  public TextView foodsBuilding;
  public TextView foodsProvider;

  @Override
  public View getRootView() {
    return this.root;
  }

  @Override
  public FoodsDetailHolder2 bindView(View root, View parent, int viewType) {
    // The root must be a LinearLayout. The content layout, though a ConstraintLayout, sits beneath
    // it and is found by id like the rest.
    this.root = (LinearLayout) (root != null ? root : parent);
    this.contentLayout = this.root.findViewById(R.id.tk_dlg_foods_detail_content);
    this.closeButton = this.root.findViewById(R.id.tk_dlg_foods_detail_close);
    this.foodsNameLayout = this.root.findViewById(R.id.tk_dlg_foods_detail_foods_name_layout);
    this.foodsPic = this.root.findViewById(R.id.tk_dlg_foods_detail_foods_pic);
    this.foodsName = this.root.findViewById(R.id.tk_dlg_foods_detail_foods_name);
    // Material views come in numbered pairs, 1 and 2, each a picture and a name. Both pairs are
    // always looked up, and this holder sets no visibility on either.
    this.material1Pic = this.root.findViewById(R.id.tk_dlg_foods_detail_foods_required_material_1_pic);
    this.material1Name = this.root.findViewById(R.id.tk_dlg_foods_detail_foods_required_material_1_name);
    this.material2Pic = this.root.findViewById(R.id.tk_dlg_foods_detail_foods_required_material_2_pic);
    this.material2Name = this.root.findViewById(R.id.tk_dlg_foods_detail_foods_required_material_2_name);
    this.foodsDesc = this.root.findViewById(R.id.tk_dlg_foods_detail_foods_desc);
    this.foodsLocation = this.root.findViewById(R.id.tk_dlg_foods_detail_foods_location);
    this.foodsBuilding = this.root.findViewById(R.id.tk_dlg_foods_detail_foods_building);
    this.foodsProvider = this.root.findViewById(R.id.tk_dlg_foods_detail_foods_provider);
    return this;
  }

  @Override
  public FoodsDetailHolder2 inflate(LayoutInflater inflater) {
    return this.inflate(inflater, R.layout.tk_dlg_foods_detail);
  }

  @Override
  public FoodsDetailHolder2 inflate(LayoutInflater inflater, int layoutResId) {
    return this.inflate(inflater, layoutResId, null);
  }

  @Override
  public FoodsDetailHolder2 inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
    // attachToRoot defaults to true. With a non-null parent, LayoutInflater then returns the
    // parent, so root becomes the parent, which must itself be a LinearLayout.
    return this.inflate(inflater, layoutResId, parent, true);
  }

  @Override
  public FoodsDetailHolder2 inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
    View view = inflater.inflate(layoutResId, parent, attachToRoot);
    return this.bindView(view, parent, 0);
  }

  @Override
  public int getViewType() {
    // Always 1, independent of the viewType argument to bindView.
    return 1;
  }
}

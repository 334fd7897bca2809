/*
 * Cancelable dialog with one image and one name. The value from setMapLocation becomes the
 * ImageLoader model for iconView, and setMapName supplies the text for nameText. Both setters
 * belong before binding, since onViewBound reads both fields at that point.
 */
package app.floating.dialog;

import android.content.Context;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.ui.holder.VsFloatingMapDetailHolder;
import virtualspace.dialog.BaseAlertDialog;
import app.util.ImageLoader;

public class MapDetailDialog extends BaseAlertDialog {

    private VsFloatingMapDetailHolder binding = new VsFloatingMapDetailHolder();

    private String mapLocation;
    private String mapName;

    public MapDetailDialog(Context context) {
        super(context);
        setCancelable(true);
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public void setMapLocation(String mapLocation) {
        this.mapLocation = mapLocation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_tk_velrovan_map_detail;
    }

    @Override
    public void onViewBound(View view) {
        // attach comes first so that iconView and nameText are set before they are used.
        binding.attach(view);

        new ImageLoader.ImageRequestBuilder()
                .context(getContext())
                .model(mapLocation)
                .placeholder(R.color.color_bg)
                .imageView(binding.iconView)
                .load();

        binding.nameText.setText(mapName);
    }
}

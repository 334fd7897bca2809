/*
 * Cancelable dialog presenting one FloatingBook: its picture and name, the first two entries of
 * objectList with their pictures and names, description, location, building, and an optional
 * provider line. Tapping the content area closes it through DismissClickListener. Tapping either
 * material picture reports that FloatingObject to the DataCallback given to setCallback.
 * setBookData must come before binding, because onViewBound dereferences bookData directly.
 */
package app.floating.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.floating.model.FloatingBook;
import app.floating.model.FloatingObject;
import app.ui.holder.FloatingFoodsDetailHolder;
import app.virtual.floating.callback.DataCallback;
import virtualspace.dialog.BaseAlertDialog;
import app.util.ImageLoader;

public class FoodsDetailDialog extends BaseAlertDialog {

    private FloatingFoodsDetailHolder binding = new FloatingFoodsDetailHolder();

    private FloatingBook bookData;

    /**
     * May stay null; both picture listeners check for null before calling onResult.
     */
    private DataCallback callback;

    public FoodsDetailDialog(Context context) {
        super(context);
        setCancelable(true);
    }

    public void setCallback(DataCallback callback) {
        this.callback = callback;
    }

    /**
     * Static accessor that lets the listener classes reach a given dialog's private callback.
     */
    public static DataCallback getCallback(FoodsDetailDialog foodsDetailDialog) {
        return foodsDetailDialog.callback;
    }

    public void setBookData(FloatingBook bookData) {
        this.bookData = bookData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_tk_velrovan_foods_detail;
    }

    @Override
    public void onViewBound(View view) {
        // attach runs first because every line below reads view fields from the holder.
        binding.attach(view);

        binding.contentLayout.setOnClickListener(new DismissClickListener(this));

        new ImageLoader.ImageRequestBuilder()
                .context(getContext())
                .model(bookData.image)
                .placeholder(R.color.color_bg)
                .imageView(binding.foodPic)
                .load();

        binding.foodName.setText(bookData.getBookName());

        // Only indexes 0 and 1 are shown. With one entry, get(1) throws and is caught here, so
        // material 1 is filled and material 2 keeps its layout defaults; with no entries, neither
        // is filled. The lines after the catch still run in these cases.
        try {
            FloatingObject objectData = bookData.objectList.get(0);
            new ImageLoader.ImageRequestBuilder()
                    .context(getContext())
                    .model(objectData.image)
                    .placeholder(R.color.color_bg)
                    .imageView(binding.materialPic1)
                    .load();
            // The two pictures use different listener classes, but each ends by handing its own
            // object to the same callback.
            binding.materialPic1.setOnClickListener(new FoodsCallbackClickListener(this,objectData));
            binding.material1Name.setText(objectData.getObjectName());

            objectData = bookData.objectList.get(1);
            new ImageLoader.ImageRequestBuilder()
                    .context(getContext())
                    .model(objectData.image)
                    .placeholder(R.color.color_bg)
                    .imageView(binding.material2Pic)
                    .load();
            binding.material2Pic.setOnClickListener(new ObjectClickListener(this,objectData));
            binding.material2Name.setText(objectData.getObjectName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike the provider line, the description, location and building rows are filled
        // whatever their values are.
        binding.descText.setText(getContext().getResources().getString(R.string.tk_foods_detail_desc_format,bookData.getDescription()));
        binding.locationText.setText(getContext().getResources().getString(R.string.tk_foods_detail_location_format,bookData.getBookLocation()));
        binding.buildingText.setText(getContext().getResources().getString(R.string.tk_foods_detail_building_format,bookData.getBuildLocation()));

        if (!TextUtils.isEmpty(bookData.getNickName())) {
            binding.providerText.setVisibility(View.VISIBLE);
            binding.providerText.setText(getContext().getResources().getString(R.string.tk_info_provider,bookData.getNickName()));
        } else {
            binding.providerText.setVisibility(View.GONE);
        }

    }
}

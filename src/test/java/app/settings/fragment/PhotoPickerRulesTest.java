package app.settings.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.widget.feedback.FeedbackImageIcon;

import app.aspect.TaskExecutor;
import app.feedback.ui.AppFeedbackFragment;
import app.home.Screens;
import app.tools.LocalPhotoFragment;
import app.user.Pages;
import server.ApiServer;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The photo picker's rules: no more pictures than the form takes, the camera included, and
 * a picture tapped again is let go, which frees its place; a camera shot the user cancels adds no
 * picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerRulesTest {

    /** The device's picture store, with four pictures. */
    public static class FourPictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED});
            for (int i = 0; i < 4; i++) {
                cursor.addRow(new Object[] {i + 1, "/sdcard/DCIM/p" + i + ".png", 1700000000 - i});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
        app.archive.support.Pages.grantStorage();
        shadowOf(LibApplication.instance).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.buildContentProvider(FourPictures.class).create(MediaStore.AUTHORITY);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the form's picture picker and waits for its camera row and four pictures. */
    private static LocalPictureFragment pickerOf(AppFeedbackFragment form) throws Exception {
        ((FeedbackImageIcon) form.binding.imageContentTab.getChildAt(0)).performClick();
        LocalPictureFragment picker = Pages.page();
        Screens.until(() -> picker.items.size() == 5 && picker.recyclerView.findViewHolderForAdapterPosition(4) != null);
        return picker;
    }

    @Test
    public void noMoreThanTheFormTakesAndATapLetsGo() throws Exception {
        AppFeedbackFragment.startFeedback(LibApplication.instance);
        AppFeedbackFragment form = Pages.page();
        LocalPictureFragment picker = pickerOf(form);
        RecyclerView list = picker.recyclerView;
        for (int i = 1; i <= 4; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        String full = LibApplication.instance.getString(com.dalbera.lib.R.string.playmods_toast_photo_num_not_more_than_three, "3");
        assertEquals(full, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(full, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(LibApplication.instance).getNextStartedActivity());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        picker.onOptionsItemSelected(new RoboMenuItem(net.pro.playmods.R.id.menu_sure));
        Screens.until(() -> form.presenter.getImagePaths().size() == 3);
        assertEquals(Arrays.asList("/sdcard/DCIM/p1.png", "/sdcard/DCIM/p2.png", "/sdcard/DCIM/p3.png"), form.presenter.getImagePaths());
    }

    @Test
    public void aCancelledCameraShotAddsNoPicture() throws Exception {
        ShadowEnvironment.setIsExternalStorageEmulated(true);
        AppFeedbackFragment.startFeedback(LibApplication.instance);
        AppFeedbackFragment form = Pages.page();
        LocalPictureFragment picker = pickerOf(form);
        RecyclerView list = picker.recyclerView;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity host = shadowOf(picker.getActivity());
        AtomicReference<Intent> camera = new AtomicReference<>();
        Screens.until(() -> {
            ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
            if (started != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) {
                camera.set(started.intent);
            }
            return camera.get() != null;
        });
        host.receiveResult(camera.get(), Activity.RESULT_CANCELED, null);
        assertEquals(5, picker.items.size());
        assertEquals(0, ((LocalPhotoFragment) picker.presenter).getSelectedPaths().size());
    }
}

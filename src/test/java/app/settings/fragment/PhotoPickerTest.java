package app.settings.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.widget.feedback.FeedbackImageIcon;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import app.aspect.TaskExecutor;
import app.feedback.ui.AppFeedbackFragment;
import app.home.Screens;
import app.tools.ImageViewFragment;
import app.user.Pages;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A picture slot of the feedback form opens the photo picker on the device's pictures; the
 * picture chosen there fills the slot, and a tap on it opens the picture viewer; a camera shot is
 * shown on its own page.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    /** The device's picture store, with one picture. */
    public static class Pictures extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED});
            cursor.addRow(new Object[] {1, path, 1700000000});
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
        ShadowEnvironment.setIsExternalStorageEmulated(true);
        shadowOf(LibApplication.instance).grantPermissions(Manifest.permission.CAMERA);
        File picture = new File(LibApplication.instance.getCacheDir(), "screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Pictures.path = picture.getAbsolutePath();
        Robolectric.buildContentProvider(Pictures.class).create(MediaStore.AUTHORITY);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPictureIsPickedIntoTheFormAndViewed() throws Exception {
        AppFeedbackFragment.startFeedback(LibApplication.instance);
        AppFeedbackFragment form = Pages.page();
        FeedbackImageIcon slot = (FeedbackImageIcon) form.binding.imageContentTab.getChildAt(0);
        slot.performClick();

        LocalPictureFragment picker = Pages.page();
        RecyclerView list = picker.recyclerView;
        Screens.until(() -> picker.items.size() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        View camera = list.findViewHolderForAdapterPosition(0).itemView;
        Screens.drawn("photo-picker", picker.getActivity().getWindow().getDecorView(), camera, list.findViewHolderForAdapterPosition(1).itemView);
        // The camera tile before the pictures shows its art and takes a shot with the camera.
        assertNotNull(((ImageView) camera).getDrawable());
        camera.performClick();
        Screens.until(() -> shadowOf(LibApplication.instance).peekNextStartedActivity() != null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(LibApplication.instance).getNextStartedActivity().getAction());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.onOptionsItemSelected(new RoboMenuItem(net.pro.playmods.R.id.menu_sure));

        Screens.until(() -> form.presenter.getImagePaths().equals(Collections.singletonList(Pictures.path)));
        long now = SystemClock.uptimeMillis();
        slot.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, slot.getHeight() - 1, 0));

        PictureViewFragment viewer = Pages.page();
        assertEquals(1, viewer.presenter.getPictures().size());
        assertEquals(Pictures.path, viewer.presenter.getPictures().get(0).icon);

        // The camera's shot is shown to the user to confirm.
        LibApplication.instance.openCameraSelect(viewer.getActivity(), Pictures.path, 1);
        ImageViewFragment shot = Pages.page();
        ImageView image = shot.rootView.findViewById(net.pro.playmods.R.id.layout_img);
        Screens.until(() -> image.getDrawable() != null);
        Screens.drawn("image-view", shot.getActivity().getWindow().getDecorView(), image);
    }
}

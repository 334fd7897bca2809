package app.config7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Icons of the virtual space's apps, kept as PNG files by package and version.
 */
public class IconCache {
    private static volatile IconCache instance;

    private File dir;

    public static IconCache getInstance() {
        if (instance == null) {
            synchronized (IconCache.class) {
                if (instance == null) {
                    instance = new IconCache();
                }
            }
        }
        return instance;
    }

    public void initDirs(Context context) {
        dir = new File(context.getFilesDir(), "vs_icons");
        dir.mkdirs();
    }

    private File dir() {
        if (dir == null) {
            initDirs(LibApplication.instance);
        }
        return dir;
    }

    public String getIconPath(String packageName, int versionCode) {
        return new File(dir(), packageName + "_" + versionCode + ".png").getAbsolutePath();
    }

    /**
     * Writes the icon once; a null drawable writes nothing.
     */
    public void saveIcon(String packageName, int versionCode, Drawable drawable) {
        File file = new File(getIconPath(packageName, versionCode));
        if (drawable == null || file.length() > 0) {
            return;
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

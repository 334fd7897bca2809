package app.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ui.ViewPager2TabFragment;
import app.util.ViewHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Waiting for the stand-in server's answers (they come on OkHttp's threads and are handed to the
 * main looper) and finding what a screen shows.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the main looper, its clock going on 10 ms a step, until the condition holds; fails after
     * about ten seconds.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the screen never reached the expected state");
    }

    /**
     * Whether a shown TextView under root has exactly this text.
     */
    public static boolean shows(View root, CharSequence text) {
        if (root instanceof TextView && root.isShown() && text.toString().equals(String.valueOf(((TextView) root).getText()))) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Draws the view tree onto a bitmap as the screen does, so that every view's onDraw runs, then
     * fails unless each of the given views is laid out with a width and a height. With the system
     * property screens.png set to a folder, the drawing is saved there as NAME.png (under
     * Robolectric's native graphics it shows the screen).
     */
    public static void drawn(String name, View root, View... sized) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String folder = System.getProperty("screens.png");
        if (folder != null) {
            new File(folder).mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        for (View view : sized) {
            if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
                throw new AssertionError(name + ": a view with the data is laid out at no size: " + view
                        + (view == null ? "" : " " + view.getWidth() + "x" + view.getHeight()));
            }
        }
    }

    /**
     * The first TextView under root with exactly this text, or null.
     */
    public static TextView find(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Fails unless the page shows tab `shown` and its tab strip marks that tab: the colour it draws
     * the tab in is its text colours' one for a selected view (not a disabled one) and unlike the
     * other tabs'.
     */
    public static void marksTab(ViewPager2TabFragment<?, ?> page, int shown) {
        ColorStateList colours = page.tabWidget.getTextColors();
        int selected = colours.getColorForState(ViewHelper.STATE_SELECTED, 0);
        if (page.viewPager2.getCurrentItem() != shown || page.tabWidget.fromIndex != shown
                || selected != colours.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_selected}, 0)
                || selected == colours.getDefaultColor()) {
            throw new AssertionError("tab " + shown + " is not the one marked: " + page.tabWidget.fromIndex + " " + colours);
        }
    }

    /**
     * Whether the view starts on the screen at or below the bar's bottom.
     */
    public static boolean below(View view, View bar) {
        int[] viewAt = new int[2];
        int[] barAt = new int[2];
        view.getLocationInWindow(viewAt);
        bar.getLocationInWindow(barAt);
        return viewAt[1] >= barAt[1] + bar.getHeight();
    }

    /**
     * Every shown picture view (ImageView and its kinds) under root, to hand to drawn.
     */
    public static View[] pictures(View root) {
        List<View> found = new ArrayList<>();
        collectPictures(root, found);
        return found.toArray(new View[0]);
    }

    private static void collectPictures(View view, List<View> found) {
        if (view instanceof ImageView && view.isShown()) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectPictures(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /**
     * Fails unless each icon, avatar or badge has a size and is at most three times as wide as it
     * is high (not drawn across its row as a bar).
     */
    public static void notStretched(String name, View... icons) {
        for (View icon : icons) {
            if (icon == null || icon.getHeight() <= 0 || icon.getWidth() > 3 * icon.getHeight()) {
                throw new AssertionError(name + ": an icon is drawn as a bar or not at all: " + icon
                        + (icon == null ? "" : " " + icon.getWidth() + "x" + icon.getHeight()));
            }
        }
    }
}

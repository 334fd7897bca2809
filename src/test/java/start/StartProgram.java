package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.externalstorage.ExternalStorageProvider;
import com.dalbera.android.app.InitActivity;
import com.dalbera.lib.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.support.InitScreenManager;
import server.ApiServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program under Robolectric: the Application from the manifest, the API stand-in server
 * on 127.0.0.1, the launcher InitActivity with its splash, then the main screen it opens. Prints
 * what each screen shows and saves the main screen as target/start-screen.png where Robolectric's
 * native graphics has a library for this machine. Run with main(); the class is no test of its own.
 */
public class StartProgram {

    public static void main(String[] args) {
        String os = System.getProperty("os.name").toLowerCase().contains("mac") ? "mac"
                : System.getProperty("os.name").toLowerCase().contains("win") ? "windows" : "linux";
        String arch = System.getProperty("os.arch").matches("amd64|x86_64") ? "x86_64" : "aarch64";
        boolean nativeGraphics = StartProgram.class.getClassLoader().getResource("native/" + os + "/" + arch) != null;
        Result result = new JUnitCore().run(nativeGraphics ? RunWithScreenshot.class : Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (!nativeGraphics) {
            System.out.println("No screenshot: Robolectric's native graphics has no library for " + os + "/" + arch + ".");
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class RunWithScreenshot extends Run {

        @Override
        public boolean screenshot() {
            return true;
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {

        public boolean screenshot() {
            return false;
        }

        @Test
        public void start() throws Exception {
            ApiServer server = ApiServer.startForApp();
            // The device's external-storage documents provider (stand-in), which Robolectric lacks.
            Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
            try {
                Activity launcher = Robolectric.buildActivity(InitActivity.class).setup().get();
                for (int i = 0; i < 500 && InitScreenManager.getScreenData(InitScreenManager.getInstance()) == null; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                }
                print("Splash", launcher);
                // The splash shows its ad views after 2 s, then counts down 3 s and opens the main page.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    throw new AssertionError("The splash opened no page.");
                }
                BaseActivity main = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
                for (int i = 0; i < 100; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                }
                print("Main screen (" + main.e() + ")", main);
                if (screenshot()) {
                    View root = main.getWindow().getDecorView();
                    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                    try {
                        root.draw(new Canvas(bitmap));
                        File file = new File("target/start-screen.png");
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                        System.out.println("Screenshot: " + file.getAbsolutePath());
                    } catch (RuntimeException e) {
                        System.out.println("No screenshot: drawing the main screen failed: " + e);
                    }
                }
            } finally {
                server.stop();
            }
        }

        private static void print(String title, Activity activity) {
            System.out.println("== " + title);
            printTexts(activity.getWindow().getDecorView(), "  ");
        }

        /**
         * The texts of the visible text views, indented by their depth in the view tree.
         */
        private static void printTexts(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.toString().trim().length() > 0) {
                    System.out.println(indent + text.toString().trim().replace('\n', ' '));
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i), indent + " ");
                }
            }
        }
    }
}

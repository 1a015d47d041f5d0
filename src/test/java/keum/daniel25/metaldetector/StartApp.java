/*
 * Builds the screen as a live activity and lays its window out at a fixed 480 by 800 pixels. It
 * then walks the view tree to print every visible view, and renders the same tree into a bitmap
 * where native drawing works. print recurses through each ViewGroup, and idName turns view ids
 * into resource names.
 */
package keum.daniel25.metaldetector;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test (Surefire's default run leaves it out): Robolectric, the host, creates
 * GlobalVal and launches the screen named by -Dscreen (MainActivity by default) through create,
 * start and resume, prints its visible views and saves target/screen-NAME.png.
 * Run: mvn -B test -Dtest=StartApp -Dscreen=MetalDetector11
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "MainActivity");
        // An unknown name throws ClassNotFoundException, and a class that is not an Activity
        // throws ClassCastException; either one stops the run before anything is built.
        Class<? extends Activity> type =
                Class.forName("keum.daniel25.metaldetector." + screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).create().start().resume().visible().get();
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at exactly 480 by 800 gives each view a size before printing
        // and drawing, and matches the bitmap size below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("Started " + activity.getApplication().getClass().getSimpleName() + " and " + screen);
        print(root, "");
        // The tree is already printed by this point, so a drawing failure only skips the PNG;
        // catching Throwable also catches Errors, not just exceptions.
        try {
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory; if target does not exist,
            // FileOutputStream throws and the catch below reports it.
            File png = new File("target/screen-" + screen + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getPath());
        } catch (Throwable e) {
            System.out.println("No PNG, this machine cannot draw natively: " + e);
        }
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so a line reads like: Button #startButton "Start".
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            // An id with no resource entry throws Resources.NotFoundException, a RuntimeException,
            // so the id is shown in hex instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }
}

/*
 * Starts the launcher activity, optionally clicks a drawer row, answers any map request with a
 * place taken from system properties, waits for the list to fill, then prints the screen's texts
 * and draws it to a file. Robolectric runs posted work only when the main looper is idled, so an
 * idle follows each step; without it the click, the map result and the forecast would never reach
 * the views.
 */
package com.fendania.navalflags;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * Not a test: starts the app's launcher activity in Robolectric, the host here, prints what its
 * screen shows and draws it to target/main-activity.png. Run with "mvn test -Dtest=Start";
 * -Dsection=0..3 chooses the drawer entry to show (letter flags by default). The weather section
 * first asks the map for a place: the map's answer is -Dlatitude, -Dlongitude (Piraeus by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Integer.getInteger gives -1 when the property is absent or not a number, and -1 skips
        // the click.
        int section = Integer.getInteger("section", -1);
        if (section >= 0) {
            ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, section, section);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null when the shown section started nothing for a result, and then no place is sent.
        ShadowActivity.IntentForResult mapRequest = shadowOf(activity).getNextStartedActivityForResult();
        if (mapRequest != null) {
            Intent picked = new Intent()
                    .putExtra(MapsActivity.LATITUDE, Double.parseDouble(System.getProperty("latitude", "37.94")))
                    .putExtra(MapsActivity.LONGITUDE, Double.parseDouble(System.getProperty("longitude", "23.64")))
                    .putExtra(MapsActivity.STORE_LOCATION_CHANGED, true);
            // Delivers the result as if the map had returned it; with the store flag set, the
            // place is kept.
            shadowOf(activity).receiveResult(mapRequest.intent, Activity.RESULT_OK, picked);
        }
        ListView list = activity.findViewById(R.id.list);
        // the forecast arrives from another thread
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("== " + activity.getTitle() + " ==");
        System.out.println("Drawer:");
        print(activity.findViewById(R.id.left_drawer));
        System.out.println("First rows:");
        print(list);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
        }

        View root = activity.getWindow().getDecorView();
        // The decor view is already laid out for the configured screen: 411 dp at xhdpi, 2 px per
        // dp, gives 822 px across. The native graphics mode set on the class makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-activity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/main-activity.png " + root.getWidth() + "x" + root.getHeight());
    }

    /** Prints the texts of each row the list shows, one line a row. */
    private static void print(ListView list) {
        // Prints at most four rows. Each is built afresh by getView with no recycled view, so rows
        // print even when the list never laid them out; with no adapter nothing prints.
        for (int i = 0; list.getAdapter() != null && i < Math.min(4, list.getAdapter().getCount()); i++) {
            StringBuilder line = new StringBuilder("  ");
            texts(list.getAdapter().getView(i, null, list), line);
            System.out.println(line);
        }
    }

    /**
     * Walks depth first and appends each visible non-empty text followed by " | ". A view that is
     * not VISIBLE is skipped together with its subtree, so a row with visible texts A and B prints
     * "  A | B | ".
     */
    private static void texts(View view, StringBuilder line) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(((TextView) view).getText()).append(" | ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), line);
            }
        }
    }
}

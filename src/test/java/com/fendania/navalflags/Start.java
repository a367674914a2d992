package com.fendania.navalflags;

import static org.robolectric.Shadows.shadowOf;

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

import java.io.FileOutputStream;

/**
 * Not a test: starts the app's launcher activity in Robolectric, the host here, prints what its
 * screen shows and draws it to target/main-activity.png. Run with "mvn test -Dtest=Start";
 * -Dsection=0..3 chooses the drawer entry to show (letter flags by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int section = Integer.getInteger("section", -1);
        if (section >= 0) {
            ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, section, section);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("== " + activity.getTitle() + " ==");
        System.out.println("Drawer:");
        print(activity.findViewById(R.id.left_drawer));
        System.out.println("First rows:");
        print(activity.findViewById(R.id.list));

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-activity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/main-activity.png " + root.getWidth() + "x" + root.getHeight());
    }

    /** Prints the texts of each row the list shows, one line a row. */
    private static void print(ListView list) {
        for (int i = 0; i < Math.min(4, list.getAdapter().getCount()); i++) {
            StringBuilder line = new StringBuilder("  ");
            texts(list.getAdapter().getView(i, null, list), line);
            System.out.println(line);
        }
    }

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

package com.fendania.navalflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fendania.navalflags.Adapters.BeaufortAdapter;
import com.fendania.navalflags.Adapters.BeaufortAdapterDoubleRow;
import com.fendania.navalflags.Adapters.LazyAdapterDoubleRow;
import com.fendania.navalflags.Global.GlobalConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void choose(MainActivity activity, int section) {
        ListView drawer = activity.findViewById(R.id.left_drawer);
        drawer.performItemClick(null, section, section);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(MainActivity activity) {
        return activity.findViewById(R.id.list);
    }

    /** Taps the left card of a flag row, as a finger would. */
    private static void tapLeftFlag(MainActivity activity, int row) {
        ListView list = list(activity);
        list.getAdapter().getView(row, null, list).findViewById(R.id.leftRow).performClick();
    }

    private static String leftTitle(MainActivity activity, int row) {
        ListView list = list(activity);
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.title1)).getText().toString();
    }

    private static Intent startedPager(MainActivity activity, Class<?> pager) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(pager.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void opensWithTheDrawerAndTheLetterFlags() {
        MainActivity activity = launch();
        ListView drawer = activity.findViewById(R.id.left_drawer);
        assertEquals(4, drawer.getAdapter().getCount());
        assertEquals(activity.getString(R.string.WeatherForecast),
                ((TextView) drawer.getAdapter().getView(3, null, drawer).findViewById(R.id.drawerTitle)).getText().toString());
        assertTrue(list(activity).getAdapter() instanceof LazyAdapterDoubleRow);
        assertEquals(13, list(activity).getAdapter().getCount());
        assertEquals("Alpha", leftTitle(activity, 0));
    }

    @Test
    public void numberFlagTapOpensThePagerOnThatNumber() {
        MainActivity activity = launch();
        choose(activity, GlobalConstants.iNUMBER_FLAGS);
        assertEquals(5, list(activity).getAdapter().getCount());
        assertEquals("Terrathree", ((TextView) list(activity).getAdapter().getView(1, null, list(activity))
                .findViewById(R.id.title2)).getText().toString());
        tapLeftFlag(activity, 2);
        Intent intent = startedPager(activity, FlagsPagerActivity.class);
        assertEquals(GlobalConstants.iNUMBER_FLAGS, intent.getIntExtra("sFlagCategory", -1));
        assertEquals(4, intent.getIntExtra("sFlagSelection", -1));
        assertFalse(intent.getBooleanExtra("sIfFlagsOrderReversed", true));
    }

    @Test
    public void beaufortRowTapOpensThePagerOnThatForce() {
        MainActivity activity = launch();
        choose(activity, GlobalConstants.iBEAUFURT_SCALE);
        ListView list = list(activity);
        assertTrue(list.getAdapter() instanceof BeaufortAdapter);
        assertEquals(13, list.getAdapter().getCount());
        list.performItemClick(null, 5, 5);
        Intent intent = startedPager(activity, BeaufortPagerActivity.class);
        assertEquals(GlobalConstants.iBEAUFURT_SCALE, intent.getIntExtra("sFlagCategory", -1));
        assertEquals(5, intent.getIntExtra("sFlagSelection", -1));
    }

    @Test
    @Config(qualifiers = "w900dp-h500dp-land")
    public void wideLandscapeScreenShowsBeaufortTwoARow() {
        MainActivity activity = launch();
        choose(activity, GlobalConstants.iBEAUFURT_SCALE);
        assertTrue(list(activity).getAdapter() instanceof BeaufortAdapterDoubleRow);
        assertEquals(7, list(activity).getAdapter().getCount());
    }

    @Test
    public void reverseOrderThenTapOpensThePagerOnTheTappedFlag() {
        MainActivity activity = launch();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.reverseOrder));
        assertEquals("Zulu", leftTitle(activity, 0));
        tapLeftFlag(activity, 0);
        Intent intent = startedPager(activity, FlagsPagerActivity.class);
        assertEquals(0, intent.getIntExtra("sFlagSelection", -1));
        assertTrue(intent.getBooleanExtra("sIfFlagsOrderReversed", false));

        // and back: the original order again
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.reverseOrder));
        assertEquals("Alpha", leftTitle(activity, 0));
    }
}

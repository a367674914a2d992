package com.fendania.navalflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fendania.navalflags.DataTypes.MultipleFlagItem;
import com.fendania.navalflags.Global.GlobalMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PagerActivitiesTest {

    private static <T extends FragmentActivity> T open(Class<T> activityClass, int category, int selection, boolean reversed) {
        Intent intent = new Intent()
                .putExtra("sFlagCategory", category)
                .putExtra("sFlagSelection", selection)
                .putExtra("sIfFlagsOrderReversed", reversed);
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The page the pager shows: the one fragment whose view holds the pager's current item. */
    private static View currentPage(FragmentActivity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return shown.getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void letterFlagPagerShowsTheTappedFlag() {
        FlagsPagerActivity activity = open(FlagsPagerActivity.class, 0, 2, false);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(26, pager.getAdapter().getCount());
        assertEquals("Charlie (C)", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
        View page = currentPage(activity);
        assertEquals(activity.getString(R.string.charlieMeaningMain), text(page, R.id.flagMeaningMainText));
        assertEquals(activity.getString(R.string.charlieMeaningSecond), text(page, R.id.flagMeaningSecondText));
        assertTrue(text(page, R.id.flagMeaningMorseCode).endsWith("-.-."));
    }

    @Test
    public void numberFlagPagerShowsTheTappedNumber() {
        FlagsPagerActivity activity = open(FlagsPagerActivity.class, 1, 3, false);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals("Terrathree (3)", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
        assertTrue(text(currentPage(activity), R.id.flagMeaningMorseCode).endsWith("...--"));
    }

    @Test
    public void reversedOrderPutsTheLastItemFirst() {
        ViewPager flags = open(FlagsPagerActivity.class, 0, 0, true).findViewById(R.id.pager);
        assertEquals("Zulu (Z)", flags.getAdapter().getPageTitle(0).toString());
        // forces sort by number, so 12 comes first although "9" > "12" as text
        ViewPager forces = open(BeaufortPagerActivity.class, 2, 0, true).findViewById(R.id.pager);
        assertEquals("12 (Hurricane force)", forces.getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void beaufortPagerShowsTheForceWithItsColour() {
        BeaufortPagerActivity activity = open(BeaufortPagerActivity.class, 2, 7, false);
        View page = currentPage(activity);
        TextView force = page.findViewById(R.id.beaufort_scale);
        assertEquals(View.VISIBLE, force.getVisibility());
        assertEquals("7", force.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.bfrt_scale_color_7),
                ((ColorDrawable) force.getBackground()).getColor());
        assertEquals(View.GONE, page.findViewById(R.id.flag_image).getVisibility());
        assertTrue(text(page, R.id.flagMeaningMainTitle).endsWith("Near gale"));
        assertEquals(activity.getString(R.string.SevenLandExample), text(page, R.id.flagMeaningMainText));
        assertTrue(text(page, R.id.flagMeaningMorseCode).contains("28 to 33 knots"));
    }

    @Test
    public void helpShowsOnceThenFromTheInfoItem() {
        Activity first = open(FlagsPagerActivity.class, 0, 0, false);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertEquals(first.getString(R.string.pageDetailsInfo),
                ((TextView) help.findViewById(R.id.content_text)).getText().toString());
        help.findViewById(R.id.confirm_button).performClick();

        // the other pager shares the flag: no help on its first start
        Activity second = open(BeaufortPagerActivity.class, 2, 0, false);
        assertSame(help, ShadowDialog.getLatestDialog());

        second.onOptionsItemSelected(new RoboMenuItem(R.id.menu_info));
        assertNotSame(help, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        second.onOptionsItemSelected(new RoboMenuItem(R.id.menu_back));
        assertTrue(second.isFinishing());
    }

    @Test
    public void multiFlagSignalsFilterBySectionAndCategory() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(43, GlobalMethods.getMultipleFlagItems(context, "", "", "").size());
        String aircraft = context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER);
        assertEquals(18, GlobalMethods.getMultipleFlagItems(context, "", aircraft, "").size());
        for (MultipleFlagItem item : GlobalMethods.getMultipleFlagItems(context, "", aircraft, "")) {
            assertEquals(aircraft, item.getCategory());
        }
        assertEquals(0, GlobalMethods.getMultipleFlagItems(context, "Other section", "", "").size());
    }
}

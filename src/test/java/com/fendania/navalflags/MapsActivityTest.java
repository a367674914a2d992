package com.fendania.navalflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    // the stored place handed in, as the weather section does
    private static final float LATITUDE = 37.9f, LONGITUDE = 23.7f;

    private static MapsActivity open(boolean placeStored) {
        Intent intent = new Intent()
                .putExtra(MapsActivity.LATITUDE, LATITUDE)
                .putExtra(MapsActivity.LONGITUDE, LONGITUDE)
                .putExtra(MapsActivity.bLOCATION_HAS_BEEN_STORED, placeStored);
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the map's help was shown on this first start; close it
        ShadowDialog.getLatestDialog().dismiss();
        return activity;
    }

    /** Taps the middle of the map, where the camera is centred. */
    private static void tapMapCentre(MapsActivity activity) {
        Fragment map = activity.getSupportFragmentManager().findFragmentById(R.id.map);
        View area = map.getView();
        float x = area.getWidth() / 2f, y = area.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tapThenStoreReturnsTheTappedPoint() {
        // no stored place: the camera starts on the default for the device's country (US here)
        MapsActivity activity = open(false);
        View store = activity.findViewById(R.id.buttonStoreLocation);
        assertEquals(View.VISIBLE, store.getVisibility());
        tapMapCentre(activity);
        store.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(38.9994, result.getDoubleExtra(MapsActivity.LATITUDE, 0), 1e-4);
        assertEquals(-77.0951, result.getDoubleExtra(MapsActivity.LONGITUDE, 0), 1e-4);
        assertTrue(result.getBooleanExtra(MapsActivity.STORE_LOCATION_CHANGED, false));
    }

    @Test
    public void clearThenDoneReturnsNothing() {
        MapsActivity activity = open(true);
        tapMapCentre(activity);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.clearSelection));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.doneSelection));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void backAfterATapAsksAndNoKeepsTheStoredPlace() {
        MapsActivity activity = open(true);
        tapMapCentre(activity);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra(MapsActivity.STORE_LOCATION_CHANGED, true));
    }
}

/*
 * Exercises the weather section end to end: it opens the section through MainActivityTest, fetches
 * a forecast over HTTP, keeps it in the database and lists it, and reacts to map results, unit
 * menus and a missing network. Before each test the database singleton is dropped, a
 * ForecastServer is started, and the JVM's HTTP proxy is pointed at it, so every fetch lands there
 * and getRequestCount tells how many happened. With a place stored before opening, the section
 * fetches directly; without one it asks the map first.
 */
package com.fendania.navalflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fendania.navalflags.Database.DBAdapter;
import com.fendania.navalflags.Global.GlobalConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import forecastservice.ForecastServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherSectionTest {

    private ForecastServer server;
    private Context context;

    @Before
    public void startForecastStandIn() throws Exception {
        // the adapter is a process-wide singleton; each test has its own application and database
        DBAdapter.sInstance = null;
        context = RuntimeEnvironment.getApplication();
        server = ForecastServer.start(0);
        // HttpURLConnection sends plain http requests through this host and port; https requests
        // do not use these properties.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopForecastStandIn() {
        server.stop();
        // Cleared so that a later test in the same JVM does not send requests to a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void storePlace() {
        // Stored as floats under the same keys MapsActivity uses for its result, which lets the
        // section fetch without asking the map.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putFloat(MapsActivity.LATITUDE, 37.94f).putFloat(MapsActivity.LONGITUDE, 23.64f).commit();
    }

    private static MainActivity openWeather() {
        MainActivity activity = MainActivityTest.launch();
        MainActivityTest.choose(activity, GlobalConstants.iWEATHER_PREDICTION);
        return activity;
    }

    /** Waits for the forecast list, which the fetch fills from another thread. */
    private static ListView forecastList(MainActivity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.list);
        // Waits at most 200 rounds of 50 ms, about 10 s, idling so the posted list update runs. A
        // list that never gets an adapter fails the assert, while one left empty is returned as it
        // is.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(list.getAdapter());
        return list;
    }

    private static String rowText(ListView list, int id) {
        // Builds row 0 anew from the adapter, so the text reflects units chosen after the list was
        // filled.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }

    private int keptRows() {
        Cursor cursor = DBAdapter.getInstance(context).open().get3Hour5DayWeatherData();
        int rows = cursor.getCount();
        cursor.close();
        return rows;
    }

    @Test
    public void fetchesKeepsOneRowAndListsTheForecast() throws Exception {
        storePlace();
        ListView list = forecastList(openWeather());
        // Forty rows are five days of three-hour steps, 5 × 8. One request and one kept row show
        // that the whole answer is stored as a single row.
        assertEquals(40, list.getAdapter().getCount());
        assertEquals(1, server.getRequestCount());
        assertEquals(1, keptRows());

        View row = list.getAdapter().getView(0, null, list);
        // The day reads as a three-letter weekday, a comma, a three-letter month and the day
        // number. The time that follows is always on the full hour.
        assertTrue(((TextView) row.findViewById(R.id.txtDayOnly)).getText().toString().matches("\\w{3}, \\w{3} \\d{1,2}"));
        assertTrue(((TextView) row.findViewById(R.id.txtTimeOnly)).getText().toString().matches("\\d\\d:00"));
        // units follow the device's country by default: Fahrenheit in the US, as here
        assertTrue(((TextView) row.findViewById(R.id.txtTemp)).getText().toString().matches("-?\\d+ °F"));
        // Shows the wind speed in Beaufort, followed by a compass name of one to three letters.
        assertTrue(((TextView) row.findViewById(R.id.txtWindFull)).getText().toString().matches("\\d+ Bf [NESW]{1,3}"));
        assertNotNull(((ImageView) row.findViewById(R.id.imgViewWeatherIcon)).getDrawable());
    }

    @Test
    public void keptForecastServesTwoHoursThenIsFetchedAnew() throws Exception {
        storePlace();
        forecastList(openWeather());
        // A second opening within two hours reads the kept row: the same 40 rows come back and
        // there is still only one request.
        assertEquals(40, forecastList(openWeather()).getAdapter().getCount());
        assertEquals(1, server.getRequestCount());

        // a kept row over two hours old is replaced
        DBAdapter dbAdapter = DBAdapter.getInstance(context).open();
        dbAdapter.deleteAllWeatherData();
        // The row is stamped 7300 s back, past the 7200 s limit. The next opening therefore
        // fetches again, making the second request, and the old row is replaced so one row
        // remains.
        dbAdapter.insertWeather5DayForecastData("old", "{\"list\":[]}", (int) (System.currentTimeMillis() / 1000L) - 7300);
        assertEquals(40, forecastList(openWeather()).getAdapter().getCount());
        assertEquals(2, server.getRequestCount());
        assertEquals(1, keptRows());
    }

    @Test
    public void mapResultStoresThePlaceAndFetches() throws Exception {
        MainActivity activity = openWeather();
        // With no stored place, the section starts MapsActivity for a result under the maps
        // request code.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MapsActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(GlobalConstants.REQUEST_CODE_FOR_ACTIVITY_GOOGLEMAPS, request.requestCode);

        Intent picked = new Intent()
                .putExtra(MapsActivity.LATITUDE, 51.5)
                .putExtra(MapsActivity.LONGITUDE, -0.12)
                .putExtra(MapsActivity.STORE_LOCATION_CHANGED, true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, picked);
        assertEquals(51.5f, PreferenceManager.getDefaultSharedPreferences(context).getFloat(MapsActivity.LATITUDE, 0), 0);
        assertEquals(40, forecastList(activity).getAdapter().getCount());
        assertEquals(1, server.getRequestCount());

        // "no" to changing the stored place keeps it and its forecast
        picked.putExtra(MapsActivity.LATITUDE, 10.0).putExtra(MapsActivity.STORE_LOCATION_CHANGED, false);
        // The same request is answered again. Latitude 10 is neither stored nor fetched because
        // the store flag is false.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, picked);
        assertEquals(51.5f, PreferenceManager.getDefaultSharedPreferences(context).getFloat(MapsActivity.LATITUDE, 0), 0);
        assertEquals(1, keptRows());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void unitChoicesChangeTheShownTexts() throws Exception {
        storePlace();
        MainActivity activity = openWeather();
        forecastList(activity);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.unitsSystem));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's item position is the units constant itself, so clicking
        // MEASUREUNITS_METRICS picks metric and the rows switch to Celsius.
        shadowOf(dialog).clickOnItem(GlobalConstants.MEASUREUNITS_METRICS);
        assertTrue(rowText(forecastList(activity), R.id.txtTemp).matches("-?\\d+ °C"));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.windUnits));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(GlobalConstants.KM_PRE_HOUR_WIND_USED);
        // Values in km/h may carry a decimal point, hence the dot in the pattern. Neither unit
        // change causes a new request.
        assertTrue(rowText(forecastList(activity), R.id.txtWindFull).matches("[\\d.]+ km/h [NESW]{1,3}"));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void offlineWithNothingKeptShowsTheMessage() {
        storePlace();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device looks offline, so with nothing kept the section shows
        // noForecast and never contacts the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openWeather();
        assertEquals(context.getString(R.string.noForecast), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}

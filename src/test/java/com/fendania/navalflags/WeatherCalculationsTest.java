/*
 * Checks the WeatherCalculations helpers one rule at a time: Beaufort bands, sixteen compass
 * names, the two-hour freshness of a kept forecast, which units the preferences select, and the
 * coordinates and language code in the forecast request. Robolectric supplies the Context,
 * preferences and cursor these helpers read, with a fresh application for each test.
 */
package com.fendania.navalflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.MatrixCursor;
import android.preference.PreferenceManager;

import com.fendania.navalflags.Database.DBAdapter;
import com.fendania.navalflags.Global.GlobalConstants;
import com.fendania.navalflags.Global.WeatherCalculations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WeatherCalculationsTest {

    @Test
    public void beaufortBandsIncludeTheirLowerBound() {
        assertEquals(0, WeatherCalculations.convertMetersPerSecToBeaufort(0.29));
        // Each band includes its lower bound: 0.29 still gives 0 while 0.3 gives 1, and 5.5 is the
        // first 4. A negative speed gives -1.
        assertEquals(1, WeatherCalculations.convertMetersPerSecToBeaufort(0.3));
        assertEquals(3, WeatherCalculations.convertMetersPerSecToBeaufort(5.49));
        assertEquals(4, WeatherCalculations.convertMetersPerSecToBeaufort(5.5));
        assertEquals(12, WeatherCalculations.convertMetersPerSecToBeaufort(40));
        assertEquals(-1, WeatherCalculations.convertMetersPerSecToBeaufort(-0.1));
    }

    @Test
    public void windDirectionsAreSixteenSectorsWithNorthWrapping() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("N", WeatherCalculations.getWindDirectionLectical(359f, context));
        // The sectors are 22.5 degrees wide and centred on their names, so N runs from 348.75
        // across 0 up to 11.25. That makes 11.25 already NNE, 348.7 still NNW, and puts 200 in
        // SSW, which spans 191.25 to 213.75.
        assertEquals("N", WeatherCalculations.getWindDirectionLectical(11.2f, context));
        assertEquals("NNE", WeatherCalculations.getWindDirectionLectical(11.25f, context));
        assertEquals("NE", WeatherCalculations.getWindDirectionLectical(45f, context));
        assertEquals("SSW", WeatherCalculations.getWindDirectionLectical(200f, context));
        assertEquals("NNW", WeatherCalculations.getWindDirectionLectical(348.7f, context));
    }

    @Test
    public void keptForecastIsFreshForTwoHours() {
        int now = (int) (System.currentTimeMillis() / 1000L);
        // The limit is two hours, 7200 s: a forecast kept 7100 s ago is still fresh, and one kept
        // 7300 s ago is due for an update.
        assertFalse(WeatherCalculations.timeLimitForWeatherUpdateReached(keptAt(now - 7100)));
        assertTrue(WeatherCalculations.timeLimitForWeatherUpdateReached(keptAt(now - 7300)));
    }

    private static MatrixCursor keptAt(int seconds) {
        // A single column holds the request time in epoch seconds. The cursor is moved onto its
        // one row so the helper reads that value and not an unpositioned cursor.
        MatrixCursor cursor = new MatrixCursor(new String[] {DBAdapter.WEATHER_5DAYS_TIME_OF_MY_REQUEST_SECS});
        cursor.addRow(new Object[] {seconds});
        cursor.moveToFirst();
        return cursor;
    }

    @Test
    public void storedUnitsOverrideTheCountry() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertTrue(WeatherCalculations.IsImperialSystemUnitsUsed(settings)); // US device
        settings.edit().putInt("sMetricsSystemUsed", GlobalConstants.MEASUREUNITS_METRICS).commit();
        // A stored choice wins over the device's country.
        assertFalse(WeatherCalculations.IsImperialSystemUnitsUsed(settings));
        settings.edit().putInt("sWindUnitsUsed", 7).commit();
        assertEquals(GlobalConstants.BEAUFORT_WIND_USED, WeatherCalculations.WindMeasureUnitsUsed(settings));
    }

    @Test
    public void requestAsksInTheDevicesLanguageWithDotDecimals() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        Locale device = Locale.getDefault();
        try {
            String[][] cases = {{"cs", "CZ", "cz"}, {"ko", "KR", "kr"}, {"sv", "SE", "se"}, {"uk", "UA", "ua"},
                    {"lv", "LV", "la"}, {"zh", "CN", "zh_cn"}, {"zh", "TW", "zh_tw"}, {"el", "GR", "el"}};
            for (String[] c : cases) {
                // Locales such as cs, sv and el write a comma as the decimal separator, yet the
                // coordinates must keep dots. The lang code does not always match the ISO language
                // either: cs gives cz, and zh needs its country to pick zh_cn or zh_tw.
                Locale.setDefault(new Locale(c[0], c[1]));
                String url = WeatherCalculations.get5Day3HourWeatherUpdateRequest(37.94, 23.64, context, settings);
                assertTrue(url, url.contains("?lat=37.94&lon=23.64&") && url.endsWith("&lang=" + c[2]));
            }
        } finally {
            // Restores the JVM-wide default so later tests do not run in the last case's locale.
            Locale.setDefault(device);
        }
    }
}

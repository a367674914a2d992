/*
 * Static helpers that turn raw forecast values into what the weather panel shows and decide when
 * to fetch again. The request URL always asks for metric units, so the other helpers can treat
 * temperatures as Celsius and wind as meters per second while mapping icon codes, speeds,
 * directions, dates and times to drawables and localized strings. Two methods read stored
 * preferences for unit choices, and one compares a saved request time from the database with the
 * clock. The methods do not depend on each other's state; the only shared static is the formatter
 * used for km/h text.
 */
package com.fendania.navalflags.Global;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.fendania.navalflags.Database.DBAdapter;
import com.fendania.navalflags.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * Class which holds a series of static calculations for Weather data
 */
public class WeatherCalculations
{

    /**
     * Shared by every call of getWindText; the pattern keeps up to two decimals with the default
     * locale's separator, so 10.0 m/s formats as "36".
     */
    static DecimalFormat df_KmPerHour = new DecimalFormat("#.##");
    //60 minutes = 3600 seconds
    private static final int iTIME_LIMIT_FOR_WEATHER_UPDATE = 3600 * 2;

    /**
     * Expects the cursor to be already positioned on a row holding the seconds column, such as one
     * from get3Hour5DayWeatherData after a move.
     */
    public static boolean timeLimitForWeatherUpdateReached(Cursor timeOfSavedData)
    {
        // stored request time in seconds
        int iWeatherTimeInSeconds = timeOfSavedData.getInt(timeOfSavedData.getColumnIndex(DBAdapter.WEATHER_5DAYS_TIME_OF_MY_REQUEST_SECS));

        // A refresh is due once more than two hours (7200 seconds) have passed: a request stored
        // at 1,000,000 is stale when the clock reads 1,007,201 or later. The current time is cut
        // to whole seconds and cast to int, matching the int stored by
        // insertWeather5DayForecastData.
        if(iWeatherTimeInSeconds + iTIME_LIMIT_FOR_WEATHER_UPDATE < (int)(System.currentTimeMillis() / 1000L))
        {
            return true;
        }
        return false;
    }

    /**
     * Matches the service's icon code by exact string equality; each d/n pair picks day or night
     * art, except 04 and 09, whose day and night codes share one image. A null code throws
     * NullPointerException.
     */
    public static final int getWeatherPanelIcon(String sIconCode)
    {
        // The launcher image is the fallback, so any code not listed still shows a picture.
        int iIcon = R.drawable.ic_launcher;

        if (sIconCode.equals("01d"))
        {
            iIcon = R.drawable.clear_sky_day;
        }
        else if (sIconCode.equals("01n"))
        {
            iIcon = R.drawable.clear_sky_night;
        }
        else if (sIconCode.equals("02d"))
        {
            iIcon = R.drawable.few_clouds_day;
        }
        else if (sIconCode.equals("02n"))
        {
            iIcon = R.drawable.few_clouds_night;
        }
        else if(sIconCode.equals("03d"))
        {
            iIcon = R.drawable.scattered_clouds_day;
        }
        else if(sIconCode.equals("03n"))
        {
            iIcon = R.drawable.scattered_clouds_night;
        }
        else if(sIconCode.equals("04d") || sIconCode.equals("04n"))
        {
            iIcon = R.drawable.clouds;
        }
        else if(sIconCode.equals("09d") || sIconCode.equals("09n"))
        {
            iIcon = R.drawable.shower_rain;
        }
        else if(sIconCode.equals("10d"))
        {
            iIcon = R.drawable.rain_day;
        }
        else if(sIconCode.equals("10n"))
        {
            iIcon = R.drawable.rain_night;
        }
        else if(sIconCode.equals("11d"))
        {
            iIcon = R.drawable.thunderstorm_day;
        }
        else if(sIconCode.equals("11n"))
        {
            iIcon = R.drawable.thunderstorm_night;
        }
        else if(sIconCode.equals("13d"))
        {
            iIcon = R.drawable.snow_day;
        }
        else if(sIconCode.equals("13n"))
        {
            iIcon = R.drawable.snow_night;
        }
        else if(sIconCode.equals("50d"))
        {
            iIcon = R.drawable.mist_day;
        }
        else if(sIconCode.equals("50n"))
        {
            iIcon = R.drawable.mist_night;
        }
        return iIcon;
    }

    /**
     * Builds the forecast request URL. Coordinates are written with at most four decimals and a
     * dot, whatever the device language, and units are always metric, so temperatures arrive in
     * Celsius and wind in meters per second as getWindText and convertCelciusToFahrenait expect.
     */
    public static final String get5Day3HourWeatherUpdateRequest(double loc_lat, double loc_lon, Context context, SharedPreferences settings)
    {
        String sMetricsUsed = "&units=metric";
        // Default HALF_EVEN rounding applies after the fourth decimal, so 23.72753 is sent as
        // "23.7275" and 5.0 as "5".
        DecimalFormat df = new DecimalFormat("#.####", new DecimalFormatSymbols(Locale.US));
        // The language part of the default locale is matched; the region only tells Taiwan's
        // Chinese apart.
        String sLang = Locale.getDefault().getLanguage();

        // The key comes from the string resource openWeatherMapKey; each branch below appends
        // units and then lang to this prefix.
        String sRequestStart = "http://api.openweathermap.org/data/2.5/forecast?lat=" + df.format(loc_lat)
                + "&lon=" + df.format(loc_lon) + "&appid=" + context.getString(R.string.openWeatherMapKey);

        String sUrl;
        // Each branch compares against the language code that the device reports, and sends the
        // service's code for that language as lang; some of them differ, such as cs and cz.
        if (sLang.equals(new Locale("el").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("el").getLanguage();
        } else if (sLang.equals(new Locale("ar").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("ar").getLanguage();
        } else if (sLang.equals(new Locale("bg").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("bg").getLanguage();
        } else if (sLang.equals(new Locale("ca").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("ca").getLanguage();
        } else if (sLang.equals(new Locale("cs").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("cz").getLanguage();
        } else if (sLang.equals(new Locale("de").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("de").getLanguage();
        } else if (sLang.equals(new Locale("en").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("en").getLanguage();
        } else if (sLang.equals(new Locale("fa").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("fa").getLanguage();
        } else if (sLang.equals(new Locale("fi").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("fi").getLanguage();
        } else if (sLang.equals(new Locale("fr").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("fr").getLanguage();
        } else if (sLang.equals(new Locale("gl").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("gl").getLanguage();
        } else if (sLang.equals(new Locale("hr").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("hr").getLanguage();
        } else if (sLang.equals(new Locale("hu").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("hu").getLanguage();
        } else if (sLang.equals(new Locale("it").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("it").getLanguage();
        } else if (sLang.equals(new Locale("ja").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("ja").getLanguage();
        } else if (sLang.equals(new Locale("ko").getLanguage())) {
            // Korean goes out as kr; Latvian, Swedish and Ukrainian below likewise go out as la,
            // se and ua.
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("kr").getLanguage();
        } else if (sLang.equals(new Locale("lv").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("la").getLanguage();
        } else if (sLang.equals(new Locale("lt").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("lt").getLanguage();
        } else if (sLang.equals(new Locale("mk").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("mk").getLanguage();
        } else if (sLang.equals(new Locale("nl").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("nl").getLanguage();
        } else if (sLang.equals(new Locale("pl").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("pl").getLanguage();
        } else if (sLang.equals(new Locale("pt").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("pt").getLanguage();
        } else if (sLang.equals(new Locale("ro").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("ro").getLanguage();
        } else if (sLang.equals(new Locale("ru").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("ru").getLanguage();
        } else if (sLang.equals(new Locale("sv").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("se").getLanguage();
        } else if (sLang.equals(new Locale("sk").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("sk").getLanguage();
        } else if (sLang.equals(new Locale("sl").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("sl").getLanguage();
        } else if (sLang.equals(new Locale("es").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("es").getLanguage();
        } else if (sLang.equals(new Locale("tr").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("tr").getLanguage();
        } else if (sLang.equals(new Locale("uk").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("ua").getLanguage();
        } else if (sLang.equals(new Locale("vi").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("vi").getLanguage();
        } else if (sLang.equals(new Locale("zh").getLanguage()) && !Locale.getDefault().getCountry().equals("TW")) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("zh_cn").getLanguage();
        } else if (sLang.equals(new Locale("zh").getLanguage())) {
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=" + new Locale("zh_tw").getLanguage();
        } else {
            // unsupported languages fall back to English
            sUrl = sRequestStart + sMetricsUsed
                    + "&lang=en";
        }

        // Every branch assigns sUrl, so the result always ends with &units=metric followed by one
        // lang value.
        return sUrl;
    }

    // accessible publicly
    public static final boolean IsImperialSystemUnitsUsed(SharedPreferences settings)
    {
        // The stored choice is read again for each test; the default choice decides from the
        // device's ISO3 country, so a United States, Liberia or Myanmar locale means imperial. A
        // stored value other than 0, 1 or 2 falls through to metric.
        if(settings.getInt("sMetricsSystemUsed", GlobalConstants.MEASUREUNITS_DEFAULT) == GlobalConstants.MEASUREUNITS_DEFAULT)
        {
            String sCountry = Locale.getDefault().getISO3Country();

            if (sCountry.equals("USA") || sCountry.equals("LBR") || sCountry.equals("MMR")) {
                return true;
            } else {
                return false;
            }
        }else if(settings.getInt("sMetricsSystemUsed", GlobalConstants.MEASUREUNITS_DEFAULT) == GlobalConstants.MEASUREUNITS_METRICS)
        {
            return false;
        }
        else if(settings.getInt("sMetricsSystemUsed", GlobalConstants.MEASUREUNITS_DEFAULT) == GlobalConstants.MEASUREUNITS_IMPERIAL)
        {
            return true;
        }
        return false;
    }

    public static final int WindMeasureUnitsUsed(SharedPreferences settings)
    {
        // The preference holds an int matching the GlobalConstants wind codes; Beaufort is both
        // the default when unset and the answer for any unknown value, so the result is always 0,
        // 1 or 2.
        if(settings.getInt("sWindUnitsUsed", GlobalConstants.BEAUFORT_WIND_USED) == GlobalConstants.BEAUFORT_WIND_USED)
        {
            return GlobalConstants.BEAUFORT_WIND_USED;
        }
        else if (settings.getInt("sWindUnitsUsed", GlobalConstants.BEAUFORT_WIND_USED) == GlobalConstants.KM_PRE_HOUR_WIND_USED)
        {
            return GlobalConstants.KM_PRE_HOUR_WIND_USED;
        }
        else if(settings.getInt("sWindUnitsUsed", GlobalConstants.BEAUFORT_WIND_USED) == GlobalConstants.MET_PER_SEC_WIND_USED)
        {
            return GlobalConstants.MET_PER_SEC_WIND_USED;
        }
        return GlobalConstants.BEAUFORT_WIND_USED;
    }

    // wind speed is given in meters per second and converted to the chosen units
    public static final String getWindText(double dWindSpeed, int iWindMeasurementUnitsUsed, Activity activity)
    {
        // The unit code selects the text; any code other than the three constants yields an empty
        // string, and each non-empty result ends with a space after the unit label.
        if(iWindMeasurementUnitsUsed == GlobalConstants.BEAUFORT_WIND_USED)
        {
            // Beaufort output is the integer force, such as 4 for 6.0 m/s; a negative speed comes
            // out as -1 from convertMetersPerSecToBeaufort.
            return convertMetersPerSecToBeaufort(dWindSpeed) + " " +
                    activity.getString(R.string.BeaufortText) + " ";
        }
        else
        {
            if(iWindMeasurementUnitsUsed == GlobalConstants.KM_PRE_HOUR_WIND_USED)
            {
                // Multiplying by 3.6 turns m/s into km/h: 5.5 m/s gives 19.8, and df_KmPerHour
                // trims to two decimals.
                return  df_KmPerHour.format(dWindSpeed * 3.6) + " " +
                        activity.getString(R.string.KilometersHourText) + " ";
            }
            else if(iWindMeasurementUnitsUsed == GlobalConstants.MET_PER_SEC_WIND_USED)
            {
                // Meters per second are printed through Double's default string form, so 4.0
                // appears as "4.0" and no rounding is applied.
                return dWindSpeed + " " + activity.getString(R.string.MetersSecText) + " ";
            }
        }
        return "";
    }

    public static final String getDateForWeatherPanel(Calendar calendar, Context context)
    {
        // Joins the short day name, a comma and space, the short month name and the day number,
        // all names taken from string resources; Calendar.MONTH is zero-based and DAY_OF_WEEK runs
        // Sunday=1 to Saturday=7, matching the two private helpers.
        return getDayShort(calendar.get(Calendar.DAY_OF_WEEK), context) + ", " +
                getMonthShort(calendar.get(Calendar.MONTH), context) + " " + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static final String getTimeForWeatherPanel(Calendar calendar)
    {
        // Zero-pads the 24-hour hour and the minute, so five past nine in the evening prints as
        // 21:05 and three past seven in the morning as 07:03.
        return String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" +
                String.format("%02d", calendar.get(Calendar.MINUTE));
    }

    public static boolean storedLocationsExists(SharedPreferences settings)
    {
        // A saved position counts as present when either coordinate is non-zero; a point exactly
        // at 0,0 reads the same as no saved values, since 0 is the default for both keys.
        if (settings.getFloat("sLatitude", 0) != 0.0 || settings.getFloat("sLongitude", 0) != 0.0)
        {
            return true;
        }
        return false;
    }

    /**
     * Splits the circle into sixteen 22.5-degree sectors centered on the compass points: 45 falls
     * in 33.75 to 56.25 and gives the north-east symbol. North wraps around zero, covering below
     * 11.25 and from 348.75 up.
     */
    public static final String getWindDirectionLectical(float fWindDirection, Context context) {

        double dWind = fWindDirection;

        String sWindDir_txt = "";

        // && binds tighter than ||, so this reads (0 to 11.25) or 348.75 and above; angles of 360
        // or more therefore count as north, while negative angles and NaN miss every range and
        // return the empty string.
        if(fWindDirection >= 0.0 && fWindDirection < 11.25 || dWind >= 348.75)
        {
            sWindDir_txt = context.getString(R.string.NorthWindSymbol);
        }
        else
        {
            if(dWind >= 11.25 && dWind < 33.75)
            {
                sWindDir_txt = context.getString(R.string.NorthNorthEastWindSymbol);
            }
            else if(dWind >= 33.75 && dWind < 56.25)
            {
                sWindDir_txt = context.getString(R.string.NorthEastWindSymbol);
            }
            else if(dWind >= 56.25 && dWind < 78.75)
            {
                sWindDir_txt = context.getString(R.string.EastNorthEastWindSymbol);
            }
            else if(dWind >= 78.75 && dWind < 101.25)
            {
                sWindDir_txt = context.getString(R.string.EastWindSymbol);
            }
            else if(dWind >= 101.25 && dWind < 123.75)
            {
                sWindDir_txt = context.getString(R.string.EastSouthEastWindSymbol);
            }
            else if(dWind >= 123.75 && dWind < 146.25)
            {
                sWindDir_txt = context.getString(R.string.SouthEastWindSymbol);
            }
            else if(dWind >= 146.25 && dWind < 168.75)
            {
                sWindDir_txt = context.getString(R.string.SouthSouthEastWindSymbol);
            }
            else if(dWind >= 168.75 && dWind < 191.25)
            {
                sWindDir_txt = context.getString(R.string.SouthWindSymbol);
            }
            else if(dWind >= 191.25 && dWind < 213.75)
            {
                sWindDir_txt = context.getString(R.string.SouthSouthWestWindSymbol);
            }
            else if(dWind >= 213.75 && dWind < 236.25)
            {
                sWindDir_txt = context.getString(R.string.SouthWestWindSymbol);
            }
            else if(dWind >= 236.25 && dWind < 258.75)
            {
                sWindDir_txt = context.getString(R.string.WestSouthWestWindSymbol);
            }
            else if(dWind >= 258.75 && dWind < 281.25)
            {
                sWindDir_txt = context.getString(R.string.WestWindSymbol);
            }
            else if(dWind >= 281.25 && dWind < 303.75)
            {
                sWindDir_txt = context.getString(R.string.WestNorthWestWindSymbol);
            }
            else if(dWind >= 303.75 && dWind < 326.25)
            {
                sWindDir_txt = context.getString(R.string.NorthWestWindSymbol);
            }
            else if(dWind >= 326.25 && dWind < 348.75)
            {
                sWindDir_txt = context.getString(R.string.NorthNorthWestWindSymbol);
            }
        }
        return sWindDir_txt;
    }

    /**
     * Calendar.MONTH values 0 to 11 map to the short month resources; any other value returns an
     * empty string.
     */
    private static String getMonthShort(int iMonth, Context context)
    {
        String sMonth = "";

        if(iMonth == 0)
        {
            sMonth = context.getString(R.string.JanuaryShort);
        }
        else if(iMonth == 1)
        {
            sMonth = context.getString(R.string.FebruaryShort);
        }
        else if(iMonth == 2)
        {
            sMonth = context.getString(R.string.MarchShort);
        }
        else if(iMonth == 3)
        {
            sMonth = context.getString(R.string.AprilShort);
        }
        else if(iMonth == 4)
        {
            sMonth = context.getString(R.string.MayShort);
        }
        else if(iMonth == 5)
        {
            sMonth = context.getString(R.string.JuneShort);
        }
        else if(iMonth == 6)
        {
            sMonth = context.getString(R.string.JulyShort);
        }
        else if(iMonth == 7)
        {
            sMonth = context.getString(R.string.AugustShort);
        }
        else if(iMonth == 8)
        {
            sMonth = context.getString(R.string.SeptemberShort);
        }
        else if(iMonth == 9)
        {
            sMonth = context.getString(R.string.OctoberShort);
        }
        else if(iMonth == 10)
        {
            sMonth = context.getString(R.string.NovemberShort);
        }
        else if(iMonth == 11)
        {
            sMonth = context.getString(R.string.DecemberShort);
        }
        return sMonth;
    }

    /**
     * Uses Calendar.DAY_OF_WEEK numbering, so Sunday is 1 even though it is tested last; values
     * outside 1 to 7 return an empty string.
     */
    private static String getDayShort(int iDayOfWeek, Context context)
    {
        String sDay = "";

        if(iDayOfWeek == 2)
        {
            sDay = context.getString(R.string.MondayShort);
        }
        else if(iDayOfWeek == 3)
        {
            sDay = context.getString(R.string.TuesdayShort);
        }
        else if(iDayOfWeek == 4)
        {
            sDay = context.getString(R.string.WednesdayShort);
        }
        else if(iDayOfWeek == 5)
        {
            sDay = context.getString(R.string.ThursdayShort);
        }
        else if(iDayOfWeek == 6)
        {
            sDay = context.getString(R.string.FridayShort);
        }
        else if(iDayOfWeek == 7)
        {
            sDay = context.getString(R.string.SaturdayShort);
        }
        else if(iDayOfWeek == 1)
        {
            sDay = context.getString(R.string.SundayShort);
        }
        return sDay;
    }

    // conversion between Metric and Imperial
    public static final double convertCelciusToFahrenait(double dTemp)
    {
        // Applies C times 9/5 plus 32: 20 gives 68.0 and -40 gives -40.0.
        return dTemp * 1.8 + 32.0;
    }

    // conversion from meters per second to Beaufort
    public static final int convertMetersPerSecToBeaufort(double dMetersPerSec) {
        // Each band's lower bound is inclusive and its upper bound exclusive, so exactly 3.4 m/s
        // is force 3, not 2, and everything from 32.7 upward is force 12. Negative speeds and NaN
        // match no band and return -1.
        if(dMetersPerSec >= 0.0 && dMetersPerSec < 0.3)
        {
            return 0;
        }
        else if(dMetersPerSec >= 0.3 && dMetersPerSec < 1.6)
        {
            return 1;
        }
        else if(dMetersPerSec >= 1.6 && dMetersPerSec < 3.4)
        {
            return 2;
        }
        else if(dMetersPerSec >= 3.4 && dMetersPerSec < 5.5)
        {
            return 3;
        }
        else if(dMetersPerSec >= 5.5 && dMetersPerSec < 8.0)
        {
            return 4;
        }
        else if(dMetersPerSec >= 8.0 && dMetersPerSec < 10.8)
        {
            return 5;
        }
        else if(dMetersPerSec >= 10.8 && dMetersPerSec < 13.9)
        {
            return 6;
        }
        else if(dMetersPerSec >= 13.9 && dMetersPerSec < 17.2)
        {
            return 7;
        }
        else if(dMetersPerSec >= 17.2 && dMetersPerSec < 20.8)
        {
            return 8;
        }
        else if(dMetersPerSec >= 20.8 && dMetersPerSec < 24.5)
        {
            return 9;
        }
        else if(dMetersPerSec >= 24.5 && dMetersPerSec < 28.5)
        {
            return 10;
        }
        else if(dMetersPerSec >= 28.5 && dMetersPerSec < 32.7)
        {
            return 11;
        }
        else if(dMetersPerSec >= 32.7)
        {
            return 12;
        }
        return -1;
    }

}

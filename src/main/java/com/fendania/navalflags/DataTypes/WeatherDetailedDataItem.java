/*
 * Holds one forecast slot as prepared values: display strings for time, day, temperature,
 * description and wind, ints for icon, cloud cover and humidity, and doubles for pressure and
 * rain. An animated flag starts false and is the only field with a setter. Rain is turned into
 * text on request, with the sentinel NO_RAIN_DATA_AVAILABLE_CODE standing for missing rain data.
 */
package com.fendania.navalflags.DataTypes;

import com.fendania.navalflags.Global.GlobalConstants;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Structure of a single weather forecast snippet
 */
public class WeatherDetailedDataItem
{
    String _sTemp;
    String _sWindSpeed;
    String _sWindDirection;
    String _sTimeOnlyOfForecast;
    String _sDayOnlyForecast;
    String _sWeatherDesc;

    int _iHumidity;
    int _iWeatherIcon;
    int _iCloudPercentage;

    boolean isAnimated;

    double _dRainHeight;
    double _dPressure;

    /**
     * Built once per item in the constructor and read only by getRainHeight_Text.
     */
    DecimalFormat df;

    // constructor
    public WeatherDetailedDataItem(String timeOnlyForecast, String dayOnlyForecast, String temp, String weatherDescription,
                                   String windSpeed, String windDirection, int weatherIcon, int cloudsPercentage,
                                   int humidity, double pressure, double rainHeight)
    {
        _sTemp = temp;
        _sWindSpeed = windSpeed;
        _sWindDirection = windDirection;
        _sTimeOnlyOfForecast = timeOnlyForecast;
        _iWeatherIcon = weatherIcon;
        _sDayOnlyForecast = dayOnlyForecast;
        _sWeatherDesc = weatherDescription;

        _dPressure = pressure;
        _dRainHeight = rainHeight;

        _iCloudPercentage = cloudsPercentage;
        _iHumidity = humidity;

        isAnimated = false;

        // Keeps at most four decimals and rounds toward positive infinity, so 0.12341 becomes
        // "0.1235", 2.0 becomes "2", and the decimal separator follows the default locale.
        df = new DecimalFormat("#.####");
        df.setRoundingMode(RoundingMode.CEILING);
    }

    // setters
    public void setAnimated(boolean isAnimated) {
        this.isAnimated = isAnimated;
    }

    // getters
    public boolean isAnimated() {
        return isAnimated;
    }

    public String getTemparature() {
        return _sTemp;
    }

    public String getWindSpeed() {
        return _sWindSpeed;
    }

    public String getWindDirection() {
        return _sWindDirection;
    }

    public String getTimeOnlyOfForecast() {
        return _sTimeOnlyOfForecast;
    }

    public String getDayOnlyOfForecast() {
        return _sDayOnlyForecast;
    }

    public String getWeatherDescription() {
        return _sWeatherDesc;
    }

    public int getWeatherIcon() {
        return _iWeatherIcon;
    }

    public double getRainHeight() {
        return _dRainHeight;
    }

    public int getCloudPercentage() {
        return _iCloudPercentage;
    }

    public int getHumidity() {
        return _iHumidity;
    }

    public double getPressure() {
        return _dPressure;
    }

    public String getRainHeight_Text() {
           // The exact double comparison matches only when the sentinel was passed in unchanged;
           // any other value, zero included, is formatted, so 0.0 gives "0" rather than
           // NO_RAIN_TEXT.
           if(_dRainHeight != GlobalConstants.NO_RAIN_DATA_AVAILABLE_CODE)
           {
               return df.format(_dRainHeight);
           }
        return GlobalConstants.NO_RAIN_TEXT;
    }

}

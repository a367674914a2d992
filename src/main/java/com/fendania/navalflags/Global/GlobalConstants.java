package com.fendania.navalflags.Global;

/**
 * A series of global interface values
 */
public class GlobalConstants
{
    // Fragment section interfaces
    public static final int iLETTER_FLAGS = 0;
    public static final int iNUMBER_FLAGS = 1;
    public static final int iBEAUFURT_SCALE = 2;
    public static final int iWEATHER_PREDICTION = 3;

    // Google maps interface
    public static final int REQUEST_CODE_FOR_ACTIVITY_GOOGLEMAPS = 20;

    // Animation
    public static final int iANIMATION_DURATION_SIMPLE = 500;

    // navigation drawer single shot delay
    public static final int iSINGLE_SHOT_FORNAVIGATION_DRAWER = 1000;

    // setting for wind measurement used
    public static final int BEAUFORT_WIND_USED = 0;
    /**
     * These values are stored under the "sWindUnitsUsed" preference; WindMeasureUnitsUsed reads
     * any other stored value back as Beaufort.
     */
    public static final int KM_PRE_HOUR_WIND_USED = 1;
    public static final int MET_PER_SEC_WIND_USED = 2;

    //weather panel, no rain data available code etc
    public static final double NO_RAIN_DATA_AVAILABLE_CODE = -9678.9;
    /**
     * Returned by getRainHeight_Text when the rain height equals the sentinel above, which is
     * compared exactly.
     */
    public static final String NO_RAIN_TEXT = "NO_RAIN";

    // metrics system used storable constants
    public static final int MEASUREUNITS_DEFAULT = 0;
    /**
     * Stored under the "sMetricsSystemUsed" preference; MEASUREUNITS_DEFAULT means units follow
     * the device country.
     */
    public static final int MEASUREUNITS_METRICS = 1;
    public static final int MEASUREUNITS_IMPERIAL = 2;
}

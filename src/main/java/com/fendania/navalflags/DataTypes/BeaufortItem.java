/*
 * Holds one row of the Beaufort table as display strings plus two image resource ids, and orders
 * rows by the number held in the scale string. Both compare and compareTo parse that string on
 * every call, so each item being sorted must carry a plain integer there, or a
 * NumberFormatException ends the sort.
 */
package com.fendania.navalflags.DataTypes;

import java.util.Comparator;

/**
 * Item for using in the Beaufort list, only weather conditions
 */
public class BeaufortItem implements Comparator<BeaufortItem>, Comparable<BeaufortItem> {

    String _sBeaufort;
    String _sWindDesc;
    String _sSeaDesc;

    String _sWindSpeed;
    String _sWaveHeight;

    String _sLandExample;
    String _sSeaExample;

    int _iSeaImage;
    int _iLandImage;

    // constructor,need to initialize an instance
    public BeaufortItem(String sBeaufort, String sWindDesc, String sSeaDesc,
                        String sWindSpeed, String sWaveHeight,
                        int iSeaImage, int iLandImage,
                        String sLandExample, String sSeaExample)
    {
        _sBeaufort = sBeaufort;
        _sWindDesc = sWindDesc;
        _sSeaDesc = sSeaDesc;
        _sWindSpeed = sWindSpeed;
        _sWaveHeight = sWaveHeight;
        _sLandExample = sLandExample;
        _sSeaExample = sSeaExample;
        _iSeaImage = iSeaImage;
        _iLandImage = iLandImage;
    }

    // accesors
    public String getBeaufortScale() {
        return _sBeaufort;
    }

    public String getWindDesc() {
        return _sWindDesc;
    }

    public String getSeaDesc() {
        return _sSeaDesc;
    }

    public String getWindSpeed() {
        return _sWindSpeed;
    }

    public String getWaveHeight() {
        return _sWaveHeight;
    }

    public String getLandExample() {
        return _sLandExample;
    }

    public String getSeaExample() {
        return _sSeaExample;
    }

    public int getLandImage() {
        return _iLandImage;
    }

    public int getSeaImage() {
        return _iSeaImage;
    }

    private int getIntegerBeaufort() {
        // Integer.valueOf parses the scale text, so "7" yields 7, while a null, empty or
        // non-numeric value throws NumberFormatException.
        return Integer.valueOf(_sBeaufort);
    }

    @Override
    public int compare(BeaufortItem obj1, BeaufortItem obj2) {
        // Subtraction gives the sign the Comparator contract needs: scale 3 against 5 returns -2,
        // so lower forces sort first. The receiver's own fields are never read, so any instance
        // can serve as the comparator.
        return obj1.getIntegerBeaufort() - obj2.getIntegerBeaufort();
    }

    @Override
    public int compareTo(BeaufortItem obj1) {
        // Same ordering as compare, with this item on the left side.
        return this.getIntegerBeaufort() - obj1.getIntegerBeaufort();
    }

}

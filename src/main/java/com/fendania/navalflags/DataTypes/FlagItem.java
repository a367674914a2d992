/*
 * Carries one flag's title, subtitle, two meanings, Morse text, an extra string and a drawable
 * resource id, and sorts flags alphabetically by title without regard to case.
 */
package com.fendania.navalflags.DataTypes;

/**
 * Item structure for a single flag
 */
public class FlagItem implements Comparable<FlagItem> {

    String _sTitle;
    String _sSubtitle;

    String _sMeaningMain;
    String _sMeaningSecond;

    String _sMorseCode;
    String _sAuxString;

    int _iDrawable;

    /**
     * The drawable id arrives as the fifth argument, between the meanings and the Morse text, so
     * argument order differs from field order.
     */
    public FlagItem(String sTitle, String sSubtitle, String sMeaningMain, String sMeaningSecond, int id, String sMorseCode, String sAuxString) {
        this._sTitle = sTitle;
        this._sMeaningMain = sMeaningMain;
        this._sMeaningSecond = sMeaningSecond;
        this._sSubtitle = sSubtitle;
        this._iDrawable = id;
        this._sMorseCode = sMorseCode;
        this._sAuxString = sAuxString;
    }

    // getters
    public String getTitle() {
        return this._sTitle;
    }

    public String getSubtitle() {
        return this._sSubtitle;
    }

    public String getMeaningMain() {
        return _sMeaningMain;
    }

    public String getMeaningSecond() {
        return _sMeaningSecond;
    }

    public String getMorseCode() {
        return _sMorseCode;
    }

    public int getFlag() {
        return this._iDrawable;
    }

    public String getAuxString() {
        return _sAuxString;
    }

    //overriders
    @Override
    public int compareTo(FlagItem  obj) {
        // compareToIgnoreCase puts "alpha" before "Bravo"; a null title on either side throws
        // NullPointerException.
        return (this._sTitle.compareToIgnoreCase(obj._sTitle));
    }



}

/*
 * Describes a signal made of several flags: a text form of the flag sequence, title, section,
 * category and subcategory strings, extra and cross-reference text, and an array of flag image
 * ids. Items sort by the flag sequence text, ignoring case, not by title.
 */
package com.fendania.navalflags.DataTypes;

/**
 * Item structure for a combination of flags
 */
public class MultipleFlagItem implements Comparable<MultipleFlagItem> {

    String _sTitle;
    String _sFlags;
    String _sSection;
    String _sCategory;
    String _sSubCategory;
    String _sAuxString;
    String _sCrossRef;

    int[] _flags;

    public MultipleFlagItem(String sFlags, String sTitle, String sSection, String sCategory, String sSubCategory, String sAuxString, String sCrossRef, int[] iFlags)
    {
        this._sFlags = sFlags;
        this._sTitle = sTitle;
        this._sSection = sSection;
        this._sCategory = sCategory;
        this._sSubCategory = sSubCategory;
        this._sAuxString = sAuxString;
        // The array reference is stored as given and getFlagImages returns that same reference, so
        // changes made through either one show up in this item.
        this._flags = iFlags;
        this._sCrossRef = sCrossRef;
    }

    // accessors
    public String getTitle() {
        return _sTitle;
    }

    public String getFlagsString() {
        return _sFlags;
    }

    public String getSection() {
        return _sSection;
    }

    public String getCategory() {
        return _sCategory;
    }

    public String getSubCategory() {
        return _sSubCategory;
    }

    public int[] getFlagImages() {
        return _flags;
    }

    public String getAuxString() {
        return _sAuxString;
    }

    public String getCrossRefString() {
        return _sCrossRef;
    }

    // overriders
    @Override
    public int compareTo(MultipleFlagItem obj) {
        // Comparing "AB" with "ac" ignores case and settles on 'b' before 'c', so "AB" sorts
        // first; a null flag string throws NullPointerException.
        return (this._sFlags.compareToIgnoreCase(obj._sFlags));
    }


}

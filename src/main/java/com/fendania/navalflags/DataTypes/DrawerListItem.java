package com.fendania.navalflags.DataTypes;

/**
 * Item structure for a single drawer list entry
 */
public class DrawerListItem {

    String _sTitle;
    String _sDesc;
    int _iImg;

    // constructor,need to initialize an instance
    public DrawerListItem(String sTitle, String sDesc, int iImg)
    {
        // Argument order is title, description, image id; all three are stored as passed, nulls
        // included.
        _sTitle = sTitle;
        _sDesc = sDesc;
        _iImg = iImg;
    }

    // accessors
    public String getTitle() {
        return _sTitle;
    }

    public String getDesc() {
        return _sDesc;
    }

    public int getImage() {
        return _iImg;
    }

}

package com.fendania.navalflags.DataTypes;

/**
 * Holds a single category name
 */
public class CategoryDataItems
{
    String _sCategory;

    // constructor
    public CategoryDataItems(String sCategory)
    {
        // Kept as passed; a null name is returned unchanged by getCategoryName.
        _sCategory = sCategory;
    }

    // accessors
    public String getCategoryName() {
        return _sCategory;
    }
}

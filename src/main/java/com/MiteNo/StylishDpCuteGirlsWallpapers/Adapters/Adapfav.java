/*
 * Adds no behavior to PictureAdapter; the favorites list is kept by reference, so refilling it and
 * notifying updates the grid.
 */
package com.MiteNo.StylishDpCuteGirlsWallpapers.Adapters;

import android.content.Context;

import java.util.List;

/**
 * The favorites grid: the same picture cell as the picture screens.
 */
public class Adapfav extends PictureAdapter
{
    public Adapfav(Context context, List<String> favoriteList)
    {
        super(context, favoriteList);
    }
}

/*
 * Holds the folder keys that DP_Photo_List_4, 5 and 6 read, in that order, as the tests pair them.
 */
package com.MiteNo.StylishDpCuteGirlsWallpapers.Adapters;

/**
 * Names of the picture folders under Wallpaper/ in the Firebase Realtime Database.
 */
public class Common
{
    public static final String DEFAULT_IMAGE4 = "Image4";
    public static final String DEFAULT_IMAGE5 = "Image5";
    public static final String DEFAULT_IMAGE6 = "Image6";
}

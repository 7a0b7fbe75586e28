/*
 * One row of Room's favorite table; the url primary key makes each URL unique and non-null.
 */
package com.MiteNo.StylishDpCuteGirlsWallpapers.Database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved favorite picture, by its URL.
 */
@Entity(tableName = "favorite")
public class Favorite
{
    @PrimaryKey
    @NonNull
    public String url = "";
}

/*
 * Reads back every saved URL as plain strings; with no ORDER BY, their order is unspecified.
 */
package com.MiteNo.StylishDpCuteGirlsWallpapers.Database;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FavoriteDao
{
    @Query("SELECT url FROM favorite")
    List<String> getAllFavorite();
}

/*
 * Lazily builds one Room database file, favorite_database, and hands every caller that same
 * instance; dao() reaches the favorite table.
 */
package com.MiteNo.StylishDpCuteGirlsWallpapers.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's one Room database of saved favorites.
 */
@Database(entities = {Favorite.class}, version = 1, exportSchema = false)
public abstract class FavoriteRoomDatabase extends RoomDatabase
{
    private static FavoriteRoomDatabase instance;

    public abstract FavoriteDao dao();

    public static synchronized FavoriteRoomDatabase getDatabase(Context context)
    {
        if (instance == null)
        {
            // The application context keeps the singleton from holding an activity; synchronized
            // makes concurrent first callers share one build.
            instance = Room.databaseBuilder(context.getApplicationContext(), FavoriteRoomDatabase.class, "favorite_database").build();
        }
        return instance;
    }
}

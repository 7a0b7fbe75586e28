/*
 * Robolectric tests of the Fragment_View favorites screen against the app's real Room table. Each
 * test empties the table, stores URLs with raw SQL, launches the screen and waits until
 * listFavorite is set. The checks cover which of the grid and the empty layout is visible, the
 * adapter count, and a pull-to-refresh that must pick up a row added after launch.
 */
package com.MiteNo.StylishDpCuteGirlsWallpapers.List_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.MiteNo.StylishDpCuteGirlsWallpapers.Database.FavoriteRoomDatabase;
import com.MiteNo.StylishDpCuteGirlsWallpapers.R;
import com.MiteNo.StylishDpCuteGirlsWallpapers.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest
{
    SupportSQLiteDatabase database;

    @Before
    public void emptyDatabase()
    {
        database = FavoriteRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
        // Clearing before every test keeps rows saved by an earlier test from reaching the screen.
        database.execSQL("DELETE FROM favorite");
    }

    private void save(String url)
    {
        // The url goes in as a bound argument; saving the same URL twice fails on the primary key.
        database.execSQL("INSERT INTO favorite (url) VALUES (?)", new Object[] {url});
    }

    private Fragment_View open() throws Exception
    {
        Fragment_View screen = (Fragment_View) Start.launch("Fragment_View");
        // settle gives up after two seconds without failing, so a load that never finishes shows
        // up only in the later assertions.
        Start.settle(() -> screen.listFavorite != null);
        return screen;
    }

    private void assertShowsGrid(Fragment_View screen, int items)
    {
        RecyclerView grid = screen.findViewById(R.id.recyler_view_favorite);
        // Exactly one of the two is visible: with items 0 the grid must be GONE and
        // layout_no_favorite VISIBLE.
        assertEquals(items > 0 ? View.VISIBLE : View.GONE, grid.getVisibility());
        assertEquals(items > 0 ? View.GONE : View.VISIBLE, screen.findViewById(R.id.layout_no_favorite).getVisibility());
        if (items > 0)
        {
            assertEquals(items, grid.getAdapter().getItemCount());
        }
    }

    @Test
    public void savedFavoritesShowInTheGrid() throws Exception
    {
        save("https://example.com/a.jpg");
        save("https://example.com/b.jpg");

        Fragment_View screen = open();

        // Compared as sets because the DAO's query gives no order.
        assertEquals(new HashSet<>(Arrays.asList("https://example.com/a.jpg", "https://example.com/b.jpg")), new HashSet<>(screen.listFavorite));
        assertShowsGrid(screen, 2);
    }

    @Test
    public void noFavoritesShowsTheEmptyState() throws Exception
    {
        assertShowsGrid(open(), 0);
    }

    @Test
    public void pullingDownReloadsTheFavorites() throws Exception
    {
        Fragment_View screen = open();
        save("https://example.com/c.jpg");
        SwipeRefreshLayout pullToRefresh = screen.findViewById(R.id.pullToRefresh);
        // The refresh listener sits in SwipeRefreshLayout's private mListener field, so the test
        // calls it directly instead of simulating a drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);

        // Nulling the field first lets the wait below tell the reload's result apart from the list
        // loaded at launch.
        screen.listFavorite = null;
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pullToRefresh)).onRefresh();
        Start.settle(() -> screen.listFavorite != null);

        assertEquals(Arrays.asList("https://example.com/c.jpg"), screen.listFavorite);
        assertShowsGrid(screen, 1);
        // The refresh must also stop the spinner.
        assertFalse(pullToRefresh.isRefreshing());
    }
}

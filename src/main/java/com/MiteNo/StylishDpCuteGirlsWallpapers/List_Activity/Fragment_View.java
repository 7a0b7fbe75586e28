package com.MiteNo.StylishDpCuteGirlsWallpapers.List_Activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.MiteNo.StylishDpCuteGirlsWallpapers.Adapters.Adapfav;
import com.MiteNo.StylishDpCuteGirlsWallpapers.Database.FavoriteRoomDatabase;
import com.MiteNo.StylishDpCuteGirlsWallpapers.R;

import java.util.List;

/**
 * Lists saved favorites from the Room database in a two-column grid; pulling down reloads them.
 */
public class Fragment_View extends AppCompatActivity
{

    RecyclerView recyclerViewFavorite;
    LinearLayout layoutNoFavorite;

    FavoriteRoomDatabase database;
    List<String> listFavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_view);

        // Used inside the refresh listener below, so it must stay effectively final.
        SwipeRefreshLayout pullToRefresh = findViewById(R.id.pullToRefresh);

        refreshData();

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {

                refreshData();
                // Runs right after the load is started, not when it finishes, so the spinner stops
                // before the new data arrives.
                pullToRefresh.setRefreshing(false);

            }
        });
    }

    /**
     * Called on start and on every pull; it resets the layout manager each time, and the adapter
     * is replaced only when the query returns.
     */
    private void refreshData()
    {

        // let's connect our recycler view id
        recyclerViewFavorite = findViewById(R.id.recyler_view_favorite);
        recyclerViewFavorite.setHasFixedSize(true);

        // create a new Grid Layout Manager with 2 columns
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);

        // assign layout manager
        recyclerViewFavorite.setLayoutManager(gridLayoutManager);

        // define layout no favorite layout
        layoutNoFavorite = findViewById(R.id.layout_no_favorite);


        // initialize our database Room
        database = FavoriteRoomDatabase.getDatabase(getApplicationContext());

        // let's create & call Asynctask to query from our database
        new LoadFavorite().execute();

    }

    /**
     * Runs the Room query off the main thread, since Room rejects main-thread queries by default.
     */
    class LoadFavorite extends AsyncTask<Void, List<String>, List<String>>
    {
        @Override
        protected List<String> doInBackground(Void... voids)
        {
            return database.dao().getAllFavorite();
        }

        @Override
        protected void onPostExecute(List<String> stringList)
        {

            // Runs on the main thread, so views can be changed here.
            super.onPostExecute(stringList);

            // put the value to listFavorite
            listFavorite = stringList;

            // check if listFavorite still empty or not
            if(listFavorite.size() > 0)
            {
                // make the no favortie layout invisible because we have the data
                layoutNoFavorite.setVisibility(View.GONE);
                // Exactly one of the grid and the empty-state layout is visible after each load.
                recyclerViewFavorite.setVisibility(View.VISIBLE);

                // create a new custom adapter
                Adapfav adapter = new Adapfav(getApplicationContext(), listFavorite);

                // assign the adapter
                recyclerViewFavorite.setAdapter(adapter);

            }
            else
            {

                // no data, so let's make it invisible
                recyclerViewFavorite.setVisibility(View.GONE);
                // An adapter from an earlier load stays attached but hidden.
                layoutNoFavorite.setVisibility(View.VISIBLE);

            }
        }
    }

}

package com.MiteNo.StylishDpCuteGirlsWallpapers.List_Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.MiteNo.StylishDpCuteGirlsWallpapers.Adapters.Common;
import com.MiteNo.StylishDpCuteGirlsWallpapers.Adapters.PictureAdapter;
import com.MiteNo.StylishDpCuteGirlsWallpapers.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the picture URLs stored under Wallpaper/<Common.DEFAULT_IMAGE4>/ in a two-column staggered
 * grid, in random order each time it opens.
 */
public class DP_Photo_List_4 extends AppCompatActivity
{

    // our Firebase database reference
    DatabaseReference referencePicture;

    // list of picture (url)
    List<String> pictureList = new ArrayList<String> ();

    // recycler view
    RecyclerView recyclerViewPicture;

    // Grid Layout Manager
    private StaggeredGridLayoutManager _sGridLayoutManager;

    // recycler adapter
    PictureAdapter recyAdapter;

    /**
     * Stays visible until the database read either succeeds or fails.
     */
    ProgressBar progressBar;

    // activity's onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the other list screens, so the ids looked up below must exist in
        // dp_photo_list1.
        setContentView(R.layout.dp_photo_list1);

        // hide default action bar
        getSupportActionBar().hide();

        // let's connect our progress bar
        progressBar = findViewById(R.id.p_id);


        // let's connect our recycler view id
        recyclerViewPicture = findViewById(R.id.recyler_view_picture);

        // The grid's own size does not depend on how many pictures it holds, so a data change need
        // not re-measure it.
        recyclerViewPicture.setHasFixedSize(true);

        // cache images
        recyclerViewPicture.setDrawingCacheEnabled(true);
        recyclerViewPicture.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        // optimize maximum adjacent page in RAM
        recyclerViewPicture.setItemViewCacheSize(2);

        // create a new Staggered Grid Layout Manager, 2 columns, vertical scrolling
        _sGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // Lets items shift between the two columns to fill gaps left by pictures of different
        // heights.
        _sGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        // assign layout manager
        recyclerViewPicture.setLayoutManager(_sGridLayoutManager);

        // create new custom adapter
        recyAdapter = new PictureAdapter(getApplicationContext(), pictureList);

        // assign the adapter
        recyclerViewPicture.setAdapter(recyAdapter);



        // create the database reference and point it to the images location
        referencePicture = FirebaseDatabase.getInstance().getReference("Wallpaper/"+ Common.DEFAULT_IMAGE4+"/");
        // Fires once: either onDataChange with the whole folder or onCancelled.
        referencePicture.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared and refilled rather than reassigned, because the adapter was built from
                // this list object.
                pictureList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    pictureList.add(postSnapshot.getValue(String.class));
                }

                // Shuffled before the adapter is notified, so the first drawn order is already
                // random.
                Collections.shuffle(pictureList);
                // Hidden even when the folder has no children, which leaves an empty grid.
                progressBar.setVisibility(View.GONE);
                recyAdapter.notifyDataSetChanged();
                referencePicture.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Prefixing "" turns a null message into the text "null" instead of passing null.
                Toast.makeText(getApplicationContext(), ""+databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                // The list stays empty on failure; only the spinner is removed.
                progressBar.setVisibility(View.GONE);
            }
        });


    }
}

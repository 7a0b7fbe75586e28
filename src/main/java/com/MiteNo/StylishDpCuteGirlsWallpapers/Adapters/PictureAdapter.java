/*
 * Binds a list of picture URLs to a RecyclerView, with one ImageView cell per entry that Glide
 * loads asynchronously. The adapter stores the caller's list itself rather than a copy. The screen
 * must therefore change that list and then call a notify method, and getItemCount reads the list's
 * current size at each layout. Adapfav reuses all of this for the favorites grid.
 */
package com.MiteNo.StylishDpCuteGirlsWallpapers.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.MiteNo.StylishDpCuteGirlsWallpapers.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One picture cell per URL of the list it was built with; the screens refill that list, then notify.
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureHolder>
{
    private final Context context;
    private final List<String> pictureList;

    public PictureAdapter(Context context, List<String> pictureList)
    {
        this.context = context;
        this.pictureList = pictureList;
    }

    @NonNull
    @Override
    public PictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The cast holds only while picture_item's root view is an ImageView; inflating against
        // parent without attaching gives the cell the grid's layout params.
        return new PictureHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.picture_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PictureHolder holder, int position)
    {
        // load the picture from its url
        Glide.with(context).load(pictureList.get(position)).into(holder.picture);
    }

    @Override
    public int getItemCount()
    {
        return pictureList.size();
    }

    static class PictureHolder extends RecyclerView.ViewHolder
    {
        final ImageView picture;

        PictureHolder(ImageView picture)
        {
            super(picture);
            this.picture = picture;
        }
    }
}

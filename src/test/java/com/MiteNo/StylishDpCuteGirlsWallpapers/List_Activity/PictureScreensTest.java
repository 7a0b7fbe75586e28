/*
 * Robolectric tests of the three picture screens, run against the Firebase client in stubs, which
 * reads the JSON file named by the firebase.database.file property. One test writes a Wallpaper
 * node with two URLs in each folder, all pointing at one small PNG. It checks that
 * DP_Photo_List_4, 5 and 6 each list only their own folder's two entries and that Glide fills both
 * cells. The other test points the property at a missing file and expects a toast naming that file
 * and an empty grid.
 */
package com.MiteNo.StylishDpCuteGirlsWallpapers.List_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.MiteNo.StylishDpCuteGirlsWallpapers.Adapters.Common;
import com.MiteNo.StylishDpCuteGirlsWallpapers.R;
import com.MiteNo.StylishDpCuteGirlsWallpapers.Start;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PictureScreensTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetDatabase()
    {
        // The property is global to the JVM, so clearing it keeps one test's database from
        // reaching later tests.
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void eachScreenShowsThePicturesOfItsOwnFolder() throws Exception
    {
        File png = folder.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(png))
        {
            // A real 4x4 PNG, so that Glide can decode every URL into a drawable.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Other is a decoy folder that no screen should show.
        String[] folders = {Common.DEFAULT_IMAGE4, Common.DEFAULT_IMAGE5, Common.DEFAULT_IMAGE6, "Other"};
        JSONObject wallpaper = new JSONObject();
        for (String name : folders)
        {
            // distinct URLs of one picture: the fragment names the folder
            wallpaper.put(name, new JSONObject().put("-a", png.toURI() + "#" + name + "1").put("-b", png.toURI() + "#" + name + "2"));
        }
        File database = folder.newFile("database.json");
        Files.write(database.toPath(), new JSONObject().put("Wallpaper", wallpaper).toString().getBytes());
        System.setProperty("firebase.database.file", database.getPath());

        for (int i = 0; i < 3; i++)
        {
            // Round i launches DP_Photo_List_(4 + i) and expects folders[i], so Image4 goes with
            // screen 4.
            Activity screen = Start.launch("DP_Photo_List_" + (4 + i));
            @SuppressWarnings("unchecked")
            List<String> shown = (List<String>) screen.getClass().getDeclaredField("pictureList").get(screen);
            RecyclerView grid = screen.findViewById(R.id.recyler_view_picture);
            // For i = 0 this is the PNG's URI plus #Image4, so the grid must hold ...#Image41 and
            // ...#Image42.
            String expected = png.toURI() + "#" + folders[i];
            assertEquals(new HashSet<>(Arrays.asList(expected + "1", expected + "2")), new HashSet<>(shown));
            assertEquals(2, grid.getAdapter().getItemCount());
            assertEquals(View.GONE, screen.findViewById(R.id.p_id).getVisibility());

            // Glide decodes off the main thread, so the cells get drawables only after settle has
            // let that work finish and the main looper run.
            BooleanSupplier picturesShown = () -> grid.getChildCount() == 2 && ((ImageView) grid.getChildAt(0)).getDrawable() != null
                    && ((ImageView) grid.getChildAt(1)).getDrawable() != null;
            Start.settle(picturesShown);
            // settle never fails on a timeout, hence the explicit assert.
            assertTrue(picturesShown.getAsBoolean());
        }
    }

    @Test
    public void aFailedReadToastsWhyAndLeavesTheGridEmpty() throws Exception
    {
        // The path lies inside the temporary folder but is never created, so the read fails.
        String missing = folder.getRoot() + "/missing.json";
        System.setProperty("firebase.database.file", missing);

        Activity screen = Start.launch("DP_Photo_List_5");

        // The text of the latest toast also serves as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(missing));
        assertEquals(View.GONE, screen.findViewById(R.id.p_id).getVisibility());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyler_view_picture)).getAdapter().getItemCount());
    }
}

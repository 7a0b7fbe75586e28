/*
 * Gives tests a way to launch an activity and wait for its asynchronous work. launch finds an
 * activity among the manifest's launcher entries by simple class name and drives it through
 * Robolectric's setup. settle polls a condition while advancing the main looper. show launches the
 * screen named by -Dscreen, waits, then prints the screen's title, action bar state, visible view
 * tree and latest toast.
 */
package com.MiteNo.StylishDpCuteGirlsWallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Starts the screen named by -Dscreen in Robolectric, as the launcher does, and prints what it shows.
 * Run by README's start command; surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void show() throws Exception
    {
        // Without -Dscreen this passes null, which matches no ".null" entry, so launch throws.
        Activity activity = launch(System.getProperty("screen"));
        // A condition that never holds runs settle for all 100 rounds, about two seconds, so
        // pending loads finish before printing.
        settle(() -> false);
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        // Requires an AppCompatActivity whose theme provides a support action bar.
        System.out.println("action bar: " + (((AppCompatActivity) activity).getSupportActionBar().isShowing() ? "shown" : "hidden"));
        print(activity.findViewById(android.R.id.content), "");
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Starts the screen whose launcher entry in the manifest is the class of that simple name. */
    public static Activity launch(String screen) throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(main, 0))
        {
            String name = entry.activityInfo.name;
            // Matching the dot plus the name keeps DP_Photo_List_4 from matching a class named
            // XDP_Photo_List_4; the first match wins.
            if (name.endsWith("." + screen))
            {
                Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                // setup runs create, start, postCreate, resume and visible, as a real launch
                // would.
                return Robolectric.buildActivity(type, new Intent(main).setClassName(context, name)).setup().get();
            }
        }
        throw new IllegalArgumentException("no launcher entry for " + screen);
    }

    /** Lets background work and the main looper run until done says so, for two seconds at most. */
    public static void settle(BooleanSupplier done) throws InterruptedException
    {
        // done is checked before each round, so a condition that already holds returns at once.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
        {
            // The sleep gives other threads time; idle then runs whatever they posted to the main
            // looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(View view, String indent)
    {
        // The content root and views without an id are not printed, but their children still are,
        // one indent deeper per level.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content)
        {
            // isShown is false if this view or any ancestor is not visible.
            String line = indent + view.getResources().getResourceEntryName(view.getId()) + (view.isShown() ? ": visible" : ": hidden");
            if (view instanceof RecyclerView)
            {
                RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
                line += ", " + (adapter == null ? 0 : adapter.getItemCount()) + " items";
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

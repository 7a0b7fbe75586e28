// Stand-in for the Firebase Realtime Database client: reads the node from the JSON file named by the
// system property firebase.database.file and hands it to the listener on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference
{
    private final String path;

    DatabaseReference(String path)
    {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener)
    {
        Handler main = new Handler(Looper.getMainLooper());
        String file = System.getProperty("firebase.database.file");
        if (file == null)
        {
            main.post(() -> listener.onCancelled(new DatabaseError("No database: the system property firebase.database.file is not set")));
            return;
        }
        Object node;
        try
        {
            // Reads the file synchronously on the caller's thread, whereas the Firebase client
            // fetches in the background.
            node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String key : path.split("/"))
            {
                if (!key.isEmpty())
                {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
            }
        }
        catch (Exception e)
        {
            main.post(() -> listener.onCancelled(new DatabaseError("Cannot read the database " + file + ": " + e)));
            return;
        }
        DataSnapshot snapshot = new DataSnapshot(node);
        main.post(() -> listener.onDataChange(snapshot));
    }

    /** A single-value listener is dropped once it has been called, so there is nothing left to remove. */
    public void removeEventListener(ValueEventListener listener)
    {
    }
}

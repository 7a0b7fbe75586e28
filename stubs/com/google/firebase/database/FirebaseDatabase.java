// Stand-in for the Firebase Realtime Database client, which can't be had here: the database is the
// JSON file (as the Firebase console exports it) named by the system property firebase.database.file.
package com.google.firebase.database;

public class FirebaseDatabase
{
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance()
    {
        return INSTANCE;
    }

    /** A reference to the node at the given '/'-separated path of keys. */
    public DatabaseReference getReference(String path)
    {
        // Unlike Firebase, the path is not validated.
        return new DatabaseReference(path);
    }
}

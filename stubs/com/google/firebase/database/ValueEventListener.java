// Stand-in for the Firebase Realtime Database client: told of a read's result on the main thread.
package com.google.firebase.database;

public interface ValueEventListener
{
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}

// Stand-in for the Firebase Realtime Database client: one node of the database file.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot
{
    private final Object value;

    DataSnapshot(Object value)
    {
        this.value = value;
    }

    /** The node's children in the file's order; none for a missing node or a plain value. */
    public Iterable<DataSnapshot> getChildren()
    {
        // Firebase orders children by key instead.
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject)
        {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); )
            {
                children.add(new DataSnapshot(((JSONObject) value).opt(keys.next())));
            }
        }
        else if (value instanceof JSONArray)
        {
            for (int i = 0; i < ((JSONArray) value).length(); i++)
            {
                children.add(new DataSnapshot(((JSONArray) value).opt(i)));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> type)
    {
        // Only casts the JSON value; Firebase maps the node onto the requested class.
        return value == null || value == JSONObject.NULL ? null : type.cast(value);
    }
}

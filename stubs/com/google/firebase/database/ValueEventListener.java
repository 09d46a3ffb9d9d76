/*
 * Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database):
 * told the node's data when a listener is added and after each change at or below it.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);
}

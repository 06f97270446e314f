package com.google.firebase.database;

/** Stand-in for Firebase's ValueEventListener. */
public interface o {
    void a(b snapshot);
    void a(c error);
}

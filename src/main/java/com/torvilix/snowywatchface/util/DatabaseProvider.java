/*
 * Gives the watch_faces database reference that holds the listed faces.
 */
package com.torvilix.snowywatchface.util;

public class DatabaseProvider {
    public static com.google.firebase.database.l getReference() { return com.google.firebase.database.g.a().a("watch_faces"); }
}

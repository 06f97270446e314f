package com.google.firebase.database;

import java.util.*;

/** Stand-in for the Firebase database: values by path, in memory. */
public class g {
    private static final g instance = new g();
    private final Map<String, Object> values = new HashMap<>(Map.of(".info/connected", false));
    final Map<o, l> listeners = new LinkedHashMap<>();

    public static g a() { return instance; }
    public l a(String path) { return new l(path, null); }
    Object get(String path) { return values.get(path); }

    void set(String path, Object value) {
        values.put(path, value);
        new LinkedHashMap<>(listeners).forEach((listener, query) -> {
            // Notifies only listeners on this exact path, unlike Firebase, which also notifies
            // listeners on parent paths.
            if (query.path().equals(path)) query.deliver(listener);
        });
    }
}

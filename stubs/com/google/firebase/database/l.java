package com.google.firebase.database;

/** Stand-in for Firebase's Query and DatabaseReference. */
public record l(String path, String orderBy) {
    public l b(String child) { return new l(path, child); }
    public o a(o listener) { return b(listener); }

    public o b(o listener) {
        g.a().listeners.put(listener, this);
        deliver(listener);
        return listener;
    }

    void deliver(o listener) { listener.a(new b(g.a().get(path), orderBy)); }

    /**
     * keepSynced is ignored here, while Firebase keeps the path cached and synced.
     */
    public void a(boolean keepSynced) {}
    public void removeEventListener(o listener) { g.a().listeners.remove(listener); }
    public void setValue(Object value) { g.a().set(path, value); }
}

package android.support.wearable.watchface;

/** Stand-in for Wear's WatchFaceStyle, which only the watch host reads. */
public class WatchFaceStyle {
    /**
     * Setters here drop their values; Wear's builder keeps them.
     */
    public static class Builder {
        public Builder(android.app.Service service) {}
        public Builder a(int value) { return this; }
        public Builder a(boolean value) { return this; }
        public Builder b(int value) { return this; }
        public Builder b(boolean value) { return this; }
        public Builder c(int value) { return this; }
        public Builder d(int value) { return this; }
        public Builder e(int value) { return this; }
        public Builder f(int value) { return this; }
        public WatchFaceStyle a() { return new WatchFaceStyle(); }
    }
}

package android.support.v7.widget;

/** Stand-in for the support LinearLayoutManager. */
public class LinearLayoutManager {
    public LinearLayoutManager(android.content.Context context) {}
    public boolean e() { return true; }
}

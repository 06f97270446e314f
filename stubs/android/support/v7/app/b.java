package android.support.v7.app;

/** Stand-in for AppCompatActivity; f() is getSupportActionBar. */
public class b extends android.app.Activity {
    public ActionBar f() { return getActionBar() == null ? null : new ActionBar(getActionBar()); }
}

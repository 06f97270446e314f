package android.support.v7.app;

/** Stand-in for the support ActionBar, over the framework's. */
public record ActionBar(android.app.ActionBar bar) {
    public void a(CharSequence title) { bar.setTitle(title); }
    public void a(boolean homeAsUp) { bar.setDisplayHomeAsUpEnabled(homeAsUp); }
    public void b(boolean showHome) { bar.setDisplayShowHomeEnabled(showHome); }
}

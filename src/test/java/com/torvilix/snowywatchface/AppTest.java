/*
 * Robolectric tests of the phone screens and the watch service. setUp fills watch_faces with three
 * faces, marks the database offline and the watch linked, and records into sent the time_format of
 * every message on the config and battery paths. The static helpers idle the main looper, read
 * shown rows, collect log lines and follow a click to the activity it starts; LaunchExample reuses
 * setUp and rows.
 */
package com.torvilix.snowywatchface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.google.android.gms.wearable.*;
import com.google.firebase.database.*;
import com.torvilix.snowywatchface.rendering.WatchFaceRenderer;
import com.torvilix.snowywatchface.ui.*;
import com.torvilix.watchfaceconstructor.mobile.analytics.AnalyticsHelper;
import com.torvilix.watchfaceconstructor.wearable.ConstructorCompanionListenerService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The same reference the app reads, so writing here changes what the list shows.
     */
    private final l faces = com.torvilix.snowywatchface.util.DatabaseProvider.getReference();
    /**
     * time_format values of captured messages, in arrival order.
     */
    private final List<String> sent = new ArrayList<>();

    @Before
    public void setUp() {
        // Aurora's preview is a local file, so its thumbnail loads without network.
        String preview = "file://" + new java.io.File("src/test/resources/preview.png").getAbsolutePath();
        // Comet carries this app's own package and no price; the list test expects only Blizzard
        // (priority 1, shown Free) then Aurora (priority 2, 1.99$).
        faces.setValue(Map.of("a", Map.of("name", "Aurora", "package_name", "a.aurora", "priority", 2, "price", 1.99, "preview_url", preview),
                "b", Map.of("name", "Blizzard", "package_name", "a.blizzard", "priority", 1, "price", 0),
                "c", Map.of("name", "Comet", "package_name", "com.torvilix.snowywatchface", "priority", 3)));
        // Starts with the database reporting no connection; the offline test later flips it.
        g.a().a(".info/connected").setValue(false);
        Wearable.linked = true;
        // Only these two paths are captured, so a message relayed on any other path never reaches
        // sent.
        for (String path : new String[] {"/config", "/request/phonebatterylevel"}) Wearable.addListener(path, event -> sent.add(DataMap.a(event.b()).getString("time_format")));
    }

    /**
     * Runs main-looper tasks due within the next second of looper time.
     */
    public static void idle() { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); }

    /**
     * Joins "title price; " for each shown row, skipping hidden ones, giving e.g. "Blizzard Free;
     * Aurora 1.99$; ".
     */
    public static String rows(ViewGroup list) {
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows += row.isShown() ? row.<TextView>findViewById(R.id.title).getText() + " " + row.<TextView>findViewById(R.id.price).getText() + "; " : "";
        }
        return rows;
    }

    /**
     * Every message logged under the tag, each followed by a semicolon.
     */
    private static String logged(String tag) { return org.robolectric.shadows.ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + ";").collect(java.util.stream.Collectors.joining()); }

    /**
     * Returns the data URI and subject extra of the next started activity plus a space, so a
     * missing subject prints null; empty text if nothing started.
     */
    private static String open(Activity activity, View view) {
        view.performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? "" : intent.getDataString() + intent.getStringExtra(Intent.EXTRA_SUBJECT) + " ";
    }

    private static int thumbWidth(ViewGroup list, int row) { return list.getChildAt(row).<ImageView>findViewById(R.id.thumb).getDrawable().getIntrinsicWidth(); }

    @Test
    public void listScreenShowsTitleFacesAndLinks() throws InterruptedException {
        // With analytics cleared this event is dropped, so it is absent from the logged events
        // asserted at the end.
        org.robolectric.util.ReflectionHelpers.setStaticField(AnalyticsHelper.class, "analytics", null);
        AnalyticsHelper.recordEvent("dropped");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        android.text.Spanned title = (android.text.Spanned) activity.getActionBar().getTitle();
        ViewGroup list = activity.findViewById(R.id.watch_face_recycler_view);
        // At most 100 rounds of a 20 ms real sleep plus a second of looper time, until Aurora's
        // thumbnail, in row 1, reports width 8; the image loads off the main thread.
        for (int i = 0; i < 100 && thumbWidth(list, 1) != 8; i++) {
            Thread.sleep(20);
            idle();
        }
        // The typeface span must cover all 16 title characters, the up arrow must be off (0), and
        // thumbnail widths must be 48 and 8.
        assertEquals("Snowy Watch Face 16 0 Blizzard Free; Aurora 1.99$; 48 8", title + " " + title.getSpanEnd(title.getSpans(0, 0, com.torvilix.watchfaceconstructor.common.messaging.TypefaceSpan.class)[0]) + " "
                + (activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) + " " + rows(list) + thumbWidth(list, 0) + " " + thumbWidth(list, 1));
        // Aurora's row opens its own Play Store page; the rate row then opens this app's page.
        String opened = open(activity, list.getChildAt(1));
        for (int id : new int[] {R.id.rate_layout, R.id.facebook_layout, R.id.instagram_layout, R.id.contact_layout}) opened += open(activity, activity.findViewById(id));
        // Only the email carries a subject, so each other entry ends in null.
        assertEquals("market://details?id=a.auroranull market://details?id=com.torvilix.snowywatchfacenull https://www.facebook.com/torvilixnull "
                + "https://www.instagram.com/torvilixnull mailto:support@torvilix.com[Snowy Watch Face] ", opened);
        // One analytics event per tap, in order; rate and ContactUs carry no parameters.
        assertEquals("view_item Bundle[{item_name=Aurora, item_category=WatchFace}];rate null;SocialMediaTapped Bundle[{value=Facebook}];"
                + "SocialMediaTapped Bundle[{value=Instagram}];ContactUs null;", logged("FirebaseAnalytics"));
    }

    @Test
    public void downloadMoreHiddenOfflineUntilDataOrConnection() {
        // No active network, so the app starts offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        String shown = "";
        // Round 0 restores the data through setUp; round 1 reports a connection instead. 8 is GONE
        // and 0 VISIBLE, so 8080 means hidden then shown in both rounds.
        for (int i = 0; i < 2; i++) {
            faces.setValue(null);
            View section = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.download_more_layout);
            shown += section.getVisibility();
            if (i == 0) setUp(); else g.a().a(".info/connected").setValue(true);
            shown += section.getVisibility();
        }
        assertEquals("8080", shown);
    }

    @Test
    public void customizeLeadsToTimeFormatWhichSavesAndSendsEachChoice() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        open(activity, activity.findViewById(R.id.customize_layout));
        open(activity, activity.findViewById(R.id.time_format_text));
        Switch use24Hour = activity.findViewById(R.id.use_24_hour_switch);
        // After these three changes sent must hold FORMAT_12_WITH_ZERO, FORMAT_24_WITH_ZERO,
        // FORMAT_24 and FORMAT_12, in that order.
        use24Hour.setChecked(true);
        activity.<Switch>findViewById(R.id.zero_pad_hour_switch).setChecked(false);
        use24Hour.setChecked(false);
        var up = new org.robolectric.fakes.RoboMenuItem(android.R.id.home);
        // Up pops the time-format screen; the customize preview must then show FORMAT_12, the last
        // saved choice.
        activity.onOptionsItemSelected(up);
        idle();
        String shown = sent + " " + activity.<com.torvilix.snowywatchface.ui.widget.SnowyWatchFaceView>findViewById(R.id.watch_face_view).getTimeFormat();
        // A second up returns to the main list, which must be shown.
        activity.onOptionsItemSelected(up);
        idle();
        assertEquals("[FORMAT_12_WITH_ZERO, FORMAT_24_WITH_ZERO, FORMAT_24, FORMAT_12] FORMAT_12 true", shown + " " + activity.findViewById(R.id.watch_face_recycler_view).isShown());
        // Attaching TimeFormatFragment to an activity that is not a TimeFormatListener must throw
        // ClassCastException.
        Activity withoutListener = Robolectric.setupActivity(Activity.class);
        assertThrows(ClassCastException.class, () -> withoutListener.getFragmentManager().beginTransaction().add(new TimeFormatFragment(), null).commitNow());
    }

    /**
     * Keeps the renderer the service hands over and counts time changes, so tests can read both.
     */
    public static class Face extends SnowyWatchFaceService {
        WatchFaceRenderer renderer;
        int timeChanges;

        @Override protected void setRenderer(WatchFaceRenderer renderer) { super.setRenderer(this.renderer = renderer); }
        @Override protected void onTimeChanged(Calendar oldTime, Calendar newTime) { timeChanges++; }
    }

    @Test
    public void watchFaceRedrawsWhileVisibleAndTakesRelayedConfig() throws InterruptedException {
        Face face = Robolectric.setupService(Face.class);
        var engine = face.onCreateEngine();
        engine.onCreate();
        engine.onVisibilityChanged(true);
        // Delay until the first scheduled redraw, which must be 33 ms.
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        Thread.sleep(5);
        // Runs the redraws due in the next second, which must record at least one time change.
        idle();
        // Hiding stops the loop, so the looper must be idle afterwards.
        engine.onVisibilityChanged(false);
        // 21:05 must print 09:05 in the face's initial format, then 21:05 once FORMAT_24 is
        // relayed.
        Calendar evening = new GregorianCalendar(2026, 0, 1, 21, 5);
        String shown = next + " " + (face.timeChanges > 0 && engine.getStyle() != null) + " " + shadowOf(Looper.getMainLooper()).isIdle() + " " + face.renderer.formatTime(evening);
        DataMap config = new DataMap();
        config.putString("time_format", "FORMAT_24");
        for (String path : new String[] {"/config", "/request/phonebatterylevel", "/other", "/config"}) {
            // linked stays true only until two values are captured, so the last /config send runs
            // unlinked; exactly two FORMAT_24 entries and a final connection-failure log are
            // expected.
            Wearable.linked = sent.size() < 2;
            Robolectric.setupService(ConstructorCompanionListenerService.class).onMessageReceived(new MessageEvent(path, config.toByteArray()));
        }
        assertEquals("33 true true 09:05 [FORMAT_24, FORMAT_24] 21:05", shown + " " + sent + " " + face.renderer.formatTime(evening));
        assertTrue(logged("WFC.CompanionListener").endsWith("Failed to connect to GoogleApiClient.;"));
    }
}

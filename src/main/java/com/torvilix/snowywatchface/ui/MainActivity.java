/*
 * Hosts the phone app: it starts analytics and a Wearable API connection, places MainFragment in
 * the container on first launch, and pops the fragment back stack on the up arrow. As
 * TimeFormatListener it receives each time-format choice, saves it to default shared preferences,
 * where BaseSettingsFragment reads it, and sends it to the watch as a /config message.
 */
package com.torvilix.snowywatchface.ui;

import android.graphics.Typeface;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.*;
import com.torvilix.snowywatchface.R;
import com.torvilix.watchfaceconstructor.common.messaging.MessageSender;
import com.torvilix.watchfaceconstructor.mobile.analytics.AnalyticsHelper;

public class MainActivity extends android.support.v7.app.b implements TimeFormatFragment.TimeFormatListener {
    private final GoogleApiClient apiClient = new GoogleApiClient.Builder(this).a(Wearable.l).c();

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AnalyticsHelper.initialize(this);
        apiClient.connect();
        // Only on a fresh start; after recreation the fragment manager restores its fragments, and
        // adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, MainFragment.newInstance(Typeface.create("serif", Typeface.BOLD_ITALIC),
                    Typeface.SANS_SERIF, Typeface.DEFAULT_BOLD)).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() != android.R.id.home) return super.onOptionsItemSelected(item);
        getFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void onTimeFormatChanged(MessageSender.TimeFormat timeFormat) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(this).edit().putString(MessageSender.TIME_FORMAT_KEY, timeFormat.name()).apply();
        DataMap config = new DataMap();
        config.putString(MessageSender.TIME_FORMAT_KEY, timeFormat.name());
        MessageSender.send("/config", apiClient, config);
    }
}

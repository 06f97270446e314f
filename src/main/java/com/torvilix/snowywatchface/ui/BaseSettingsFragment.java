/*
 * Base for the settings screens: it keeps the typeface handed in by the host, reads the stored
 * time format from default shared preferences to set a preview, and on resume passes its title to
 * the action bar when there is one.
 */
package com.torvilix.snowywatchface.ui;

import android.graphics.Typeface;

import com.torvilix.snowywatchface.ui.widget.SnowyWatchFaceView;
import com.torvilix.watchfaceconstructor.common.messaging.MessageSender;
import com.torvilix.watchfaceconstructor.common.messaging.MessageSender.TimeFormat;

public abstract class BaseSettingsFragment extends android.app.Fragment {
    private Typeface typeface;

    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    protected abstract String getTitle();
    protected void setWatchFaceView(SnowyWatchFaceView watchFaceView) { watchFaceView.setTimeFormat(getTimeFormat()); }

    protected TimeFormat getTimeFormat() {
        // An unset key falls back to DEFAULT's name, and valueOf turns the stored name back into
        // the enum constant.
        return TimeFormat.valueOf(android.preference.PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(MessageSender.TIME_FORMAT_KEY, TimeFormat.DEFAULT.name()));
    }

    @Override
    public void onResume() {
        super.onResume();
        android.support.v7.app.ActionBar actionBar = ((android.support.v7.app.b) getActivity()).f();
        if (actionBar != null) {
            actionBar.a(getTitle());
            actionBar.a(true);
        }
    }
}

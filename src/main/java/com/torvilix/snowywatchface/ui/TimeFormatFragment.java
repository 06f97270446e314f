/*
 * Presents two switches, 24-hour and zero-padded hour, whose combination maps to one of four
 * TimeFormat values; each value is applied to a preview watch face view and reported to the host
 * activity through TimeFormatListener. onAttach requires the host to implement that listener.
 * onActivityCreated seeds both switches from getTimeFormat(), and the initialized flag keeps the
 * switch callbacks silent until seeding finishes, after which a single updateTimeFormat call
 * reports the resulting format.
 */
package com.torvilix.snowywatchface.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.torvilix.snowywatchface.R;
import com.torvilix.snowywatchface.ui.widget.SnowyWatchFaceView;
import com.torvilix.watchfaceconstructor.common.messaging.MessageSender.TimeFormat;

public class TimeFormatFragment extends BaseSettingsFragment {
    public interface TimeFormatListener{
        void onTimeFormatChanged(TimeFormat timeFormat);
    }

    TimeFormatListener listener;
    private SnowyWatchFaceView watchFaceView;
    private SwitchCompat use24HourSwitch;
    private SwitchCompat zeroPadHourSwitch;
    /**
     * Stays false until both switches are seeded; setChecked in onActivityCreated fires the change
     * listeners, which would otherwise report an intermediate combination of the two switches.
     */
    private boolean initialized = false;

    public static TimeFormatFragment newInstance(Typeface typeface){
        TimeFormatFragment fragment = new TimeFormatFragment();
        fragment.setTypeface(typeface);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_time_format, container, false);
        watchFaceView = rootView.findViewById(R.id.watch_face_view);
        setWatchFaceView(watchFaceView);

        use24HourSwitch = rootView.findViewById(R.id.use_24_hour_switch);
        use24HourSwitch.setTypeface(getTypeface());
        use24HourSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateTimeFormat();
            }
        });

        zeroPadHourSwitch = rootView.findViewById(R.id.zero_pad_hour_switch);
        zeroPadHourSwitch.setTypeface(getTypeface());
        zeroPadHourSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateTimeFormat();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 24-hour is on for FORMAT_24 and FORMAT_24_WITH_ZERO, and for DEFAULT only when the
        // device itself uses 24-hour time.
        use24HourSwitch.setChecked(getTimeFormat().equals(TimeFormat.FORMAT_24)
                || getTimeFormat().equals(TimeFormat.FORMAT_24_WITH_ZERO)
                || (getTimeFormat().equals(TimeFormat.DEFAULT)
                && DateFormat.is24HourFormat(getActivity())));

        // Zero padding is on for DEFAULT as well, so on a 12-hour device DEFAULT becomes
        // FORMAT_12_WITH_ZERO once updateTimeFormat runs below.
        zeroPadHourSwitch.setChecked(getTimeFormat().equals(TimeFormat.DEFAULT)
                || getTimeFormat().equals(TimeFormat.FORMAT_12_WITH_ZERO)
                || getTimeFormat().equals(TimeFormat.FORMAT_24_WITH_ZERO));

        initialized = true;
        // One report after both switches hold their seeded state.
        updateTimeFormat();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.time_format);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            // A host that does not implement TimeFormatListener fails at attach time with a
            // ClassCastException naming the activity.
            listener = (TimeFormatListener) activity;
        }catch (ClassCastException exception){
            throw new ClassCastException(activity.toString() + "must implement TimeFormatListener.");
        }
    }

    private void updateTimeFormat(){
        if(!initialized){
            return;
        }
        // Mapping: both on gives FORMAT_24_WITH_ZERO, only 24-hour gives FORMAT_24, only padding
        // gives FORMAT_12_WITH_ZERO, neither gives FORMAT_12. In every branch the preview view is
        // updated before the listener is told.
        if(use24HourSwitch.isChecked() && zeroPadHourSwitch.isChecked()){
            watchFaceView.setTimeFormat(TimeFormat.FORMAT_24_WITH_ZERO);
            listener.onTimeFormatChanged(TimeFormat.FORMAT_24_WITH_ZERO);
        }
        else if(use24HourSwitch.isChecked()) {
            watchFaceView.setTimeFormat(TimeFormat.FORMAT_24);
            listener.onTimeFormatChanged(TimeFormat.FORMAT_24);
        }
        else if(zeroPadHourSwitch.isChecked()){
            watchFaceView.setTimeFormat(TimeFormat.FORMAT_12_WITH_ZERO);
            listener.onTimeFormatChanged(TimeFormat.FORMAT_12_WITH_ZERO);
        }
        else {
            watchFaceView.setTimeFormat(TimeFormat.FORMAT_12);
            listener.onTimeFormatChanged(TimeFormat.FORMAT_12);
        }
    }
}

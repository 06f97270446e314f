/*
 * Customize screen: a live watch face preview in the stored time format, plus a time-format row
 * that opens TimeFormatFragment over it with slide animations.
 */
package com.torvilix.snowywatchface.ui;

import android.view.*;

import com.torvilix.snowywatchface.R;

public class CustomizeFragment extends BaseSettingsFragment {
    public static CustomizeFragment newInstance(android.graphics.Typeface typeface) {
        CustomizeFragment fragment = new CustomizeFragment();
        fragment.setTypeface(typeface);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_customize, container, false);
        // Applies the saved time format to the preview, which then redraws.
        setWatchFaceView(rootView.findViewById(R.id.watch_face_view));
        android.widget.TextView timeFormatText = rootView.findViewById(R.id.time_format_text);
        timeFormatText.setTypeface(getTypeface());
        timeFormatText.setOnClickListener(v -> getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.slide_in_right, R.animator.slide_out_left, R.animator.slide_in_left, R.animator.slide_out_right)
                .replace(R.id.container, TimeFormatFragment.newInstance(getTypeface()))
                .addToBackStack(null)
                .commit());
        return rootView;
    }

    @Override
    protected String getTitle() { return getString(R.string.customize); }
}

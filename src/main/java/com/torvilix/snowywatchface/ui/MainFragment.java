/*
 * Builds the main screen: a list of watch faces fed by a query built from DatabaseProvider's
 * reference and "priority", a set of action rows (customize, rate, Facebook, Instagram, contact)
 * and a "download more" section whose visibility follows network state and listener results.
 * newInstance hands in three typefaces that are later applied in onCreateView, bindWatchFace,
 * onResume and onClick. onActivityCreated depends on the views that onCreateView looked up, and it
 * registers two listeners and an adapter that onDestroyView releases. Every action row sends its
 * taps to the single onClick, which picks the action by view id.
 */
package com.torvilix.snowywatchface.ui;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.e_2;
import com.google.firebase.database.g;
import com.google.firebase.database.l;
import com.google.firebase.database.o;
import com.torvilix.snowywatchface.R;
import com.torvilix.snowywatchface.model.WatchFace;
import com.torvilix.snowywatchface.ui.adapter.WatchFaceAdapter;
import com.torvilix.snowywatchface.ui.viewholders.WatchFaceViewHolder;
import com.torvilix.snowywatchface.ui.widget.ListDividerDecoration;
import com.torvilix.snowywatchface.util.DatabaseProvider;
import com.torvilix.watchfaceconstructor.common.messaging.TypefaceSpan;
import com.torvilix.watchfaceconstructor.mobile.analytics.AnalyticsHelper;
import com.torvilix.watchfaceconstructor.mobile.analytics.AppLinks;

public class MainFragment extends Fragment implements View.OnClickListener{
    private Typeface accentTypeface;
    private Typeface regularTypeface;
    private Typeface titleTypeface;
    private RecyclerView recyclerView;
    private LinearLayout downloadMoreLayout;
    private View downloadMoreDivider;

    /**
     * Kept as a field so onDestroyView can reach the same adapter instance for its cleanup call.
     */
    private RecyclerView.a<WatchFaceViewHolder> adapter;
    /**
     * Both listener objects and the query are kept so onDestroyView can hand the exact registered
     * instances back to removeEventListener.
     */
    private o connectedListener;
    private o queryListener;
    private l query;

    /**
     * The typefaces are stored in plain fields through the private setters rather than passed
     * later; onCreateView, bindWatchFace, onResume and onClick all read them.
     */
    public static MainFragment newInstance(Typeface accentTypeface, Typeface regularTypeface, Typeface titleTypeface){
        MainFragment mainFragment = new MainFragment();
        mainFragment.setAccentTypeface(accentTypeface);
        mainFragment.setRegularTypeface(regularTypeface);
        mainFragment.setTitleTypeface(titleTypeface);
        return mainFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // These three views are held in fields because setDownloadMoreVisible toggles them later
        // from listener callbacks, long after this method returns.
        recyclerView = rootView.findViewById(R.id.watch_face_recycler_view);
        downloadMoreLayout = rootView.findViewById(R.id.download_more_layout);
        downloadMoreDivider = rootView.findViewById(R.id.download_more_divider);

        ((TextView)rootView.findViewById(R.id.customize_text)).setTypeface(regularTypeface);
        ((TextView)rootView.findViewById(R.id.rate_text)).setTypeface(regularTypeface);
        ((TextView)rootView.findViewById(R.id.download_more_text)).setTypeface(regularTypeface);
        ((TextView)rootView.findViewById(R.id.facebook_text)).setTypeface(regularTypeface);
        ((TextView)rootView.findViewById(R.id.instagram_text)).setTypeface(regularTypeface);
        ((TextView)rootView.findViewById(R.id.like_text)).setTypeface(accentTypeface);
        ((TextView)rootView.findViewById(R.id.follow_text)).setTypeface(accentTypeface);
        ((TextView)rootView.findViewById(R.id.contact_text)).setTypeface(regularTypeface);
        ((TextView)rootView.findViewById(R.id.send_text)).setTypeface(accentTypeface);

        // All five rows share this fragment as their click listener, so adding a row here also
        // needs a matching case in onClick; the download-more layout is given no listener here.
        rootView.findViewById(R.id.customize_layout).setOnClickListener(this);
        rootView.findViewById(R.id.rate_layout).setOnClickListener(this);
        rootView.findViewById(R.id.facebook_layout).setOnClickListener(this);
        rootView.findViewById(R.id.instagram_layout).setOnClickListener(this);
        rootView.findViewById(R.id.contact_layout).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(getActivity(), LinearLayout.VERTICAL);
        recyclerView.a(listDividerDecoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean e() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);

        // A null active network counts as offline. This step only ever hides the section; showing
        // it again is left to the listener callbacks registered below.
        ConnectivityManager cm = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if(activeNetwork == null || !activeNetwork.isConnected()){
            setDownloadMoreVisible(false);
        }

        connectedListener = g.a().a(".info/connected").a(new o() {
            @Override
            public void a(com.google.firebase.database.b dataSnapshot) {
                // Only a true value shows the section; false leaves the current visibility
                // unchanged, so this callback never hides it.
                boolean connected = dataSnapshot.a(Boolean.class);
                if(connected){
                    setDownloadMoreVisible(true);
                }
            }

            @Override
            public void a(com.google.firebase.database.c databaseError) {
            }
        });

        query = DatabaseProvider.getReference().b("priority");
        queryListener = query.b(new o() {
            @Override
            public void a(com.google.firebase.database.b dataSnapshot) {
                // The section is shown only when dataSnapshot.a() is true and b() is non-null;
                // otherwise visibility is left as it is.
                if(dataSnapshot.a() && dataSnapshot.b() != null){
                    setDownloadMoreVisible(true);
                }
            }

            @Override
            public void a(com.google.firebase.database.c databaseError) {
                // Any error reported for the query hides the section, even if an earlier callback
                // had shown it.
                setDownloadMoreVisible(false);
            }
        });
        query.a(true);

        // The same query object feeds both the adapter and the visibility listener above.
        adapter = createAdapter(query);
        recyclerView.setAdapter(adapter);
    }

    /**
     * shouldHide reports true for watch faces whose package AppLinks finds already installed on
     * the device.
     */
    private WatchFaceAdapter<WatchFace, WatchFaceViewHolder> createAdapter(l query){
        return new WatchFaceAdapter<WatchFace, WatchFaceViewHolder>(WatchFace.class, R.layout.watch_face_item,
                WatchFaceViewHolder.class, query) {
            @Override
            public boolean shouldHide(WatchFace watchFace) {
                return AppLinks.isAppInstalled(getActivity(), watchFace.getPackage_name());
            }

            @Override
            public void a(WatchFaceViewHolder viewHolder, WatchFace model, int position) {
                bindWatchFace(viewHolder, model);
            }

            @Override
            public void a(WatchFaceViewHolder viewHolder) {
                super.a(viewHolder);
                e_2.a(viewHolder.mThumbView);
            }
        };
    }

    /**
     * Called for each bound row: the preview URL loads into the thumbnail with a placeholder
     * drawable, then title and price get their text and typefaces.
     */
    private void bindWatchFace(WatchFaceViewHolder holder, final WatchFace watchFace){
       e_2.a(this)
                .a(watchFace.getPreview_url())
                .a(R.drawable.watch_face_placeholder)
                .a(holder.mThumbView);

        holder.mTitleView.setText(watchFace.getName());
        holder.mTitleView.setTypeface(titleTypeface);

        // A price of exactly 0 shows the free string; any other value is String.valueOf of the
        // price with "$" appended after the number.
        holder.mPriceView.setText(watchFace.getPrice() == 0 ? getString(R.string.free)
                : String.valueOf(watchFace.getPrice()) + "$");
        holder.mPriceView.setTypeface(accentTypeface);

        // watchFace is final so this listener can capture it; a tap opens the store page for that
        // face's package and records its name as an item event.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinks.openPlayStore(getActivity(), watchFace.getPackage_name());
                AnalyticsHelper.recordItem("WatchFace", null, watchFace.getName());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host activity to be an android.support.v7.app.b; any other host
        // throws ClassCastException here.
        android.support.v7.app.b activity = (android.support.v7.app.b)getActivity();
        ActionBar actionBar = activity.f();
        String appName = getString(R.string.app_name);
        if(actionBar != null){
            SpannableString spannableAppName = new SpannableString(appName);
            // The span covers the whole title, from 0 to its length, so every character of the app
            // name is drawn in the accent typeface.
            spannableAppName.setSpan(new TypefaceSpan(accentTypeface), 0, spannableAppName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            actionBar.a(spannableAppName);
            actionBar.b(false);
            actionBar.a(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal pairs with the registration in onActivityCreated, so callbacks stop before they
        // can reach views of the destroyed layout; a new view registers fresh listeners.
        g.a().a(".info/connected").removeEventListener(connectedListener);
        query.removeEventListener(queryListener);
        // The cleanup call b() is made only when the adapter is a com.b.a.a.b.
        if(adapter != null && adapter instanceof com.b.a.a.b){
            ((com.b.a.a.b)adapter).b();
        }
    }

    private void setAccentTypeface(Typeface accentTypeface){
        this.accentTypeface = accentTypeface;
    }

    private void setRegularTypeface(Typeface regularTypeface){
        this.regularTypeface = regularTypeface;
    }

    private void setTitleTypeface(Typeface titleTypeface){
        this.titleTypeface = titleTypeface;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.customize_layout:
                // The customize screen receives only the accent typeface; the replace is added to
                // the back stack, so Back returns here using the pop animations.
                CustomizeFragment customizeFragment = CustomizeFragment.newInstance(accentTypeface);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.animator.slide_in_right, R.animator.slide_out_left, R.animator.slide_in_left, R.animator.slide_out_right)
                        .replace(R.id.container, customizeFragment)
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.rate_layout:
                // Rating opens the store listing for this app's own package name.
                AppLinks.openPlayStore(getActivity(), getActivity().getPackageName());
                AnalyticsHelper.recordEvent("rate");
                break;
            case R.id.facebook_layout:
                AppLinks.openFacebook(getActivity());
                AnalyticsHelper.recordCustomEvent("SocialMediaTapped", "Facebook");
                break;
            case R.id.instagram_layout:
                AppLinks.openInstagram(getActivity());
                AnalyticsHelper.recordCustomEvent("SocialMediaTapped", "Instagram");
                break;
            case R.id.contact_layout:
                // The email gets the app name wrapped in square brackets, for example "[AppName]"
                // when app_name is AppName.
                AppLinks.sendEmail(getActivity(), "[" + getString(R.string.app_name) + "]");
                AnalyticsHelper.recordEvent("ContactUs");
                break;
        }
    }

    /**
     * The layout and its divider always change together; GONE also removes the space they took up.
     */
    private void setDownloadMoreVisible(boolean visible){
        downloadMoreLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        downloadMoreDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

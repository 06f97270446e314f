/*
 * Caches one list row's root view and its thumbnail, title and price views, found once when the
 * row is inflated so binding need not search again.
 */
package com.torvilix.snowywatchface.ui.viewholders;

import android.view.View;
import android.widget.*;

import com.torvilix.snowywatchface.R;

public class WatchFaceViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    public final View mView;
    public final ImageView mThumbView;
    public final TextView mTitleView;
    public final TextView mPriceView;

    public WatchFaceViewHolder(View view) {
        super(view);
        mView = view;
        mThumbView = view.findViewById(R.id.thumb);
        mTitleView = view.findViewById(R.id.title);
        mPriceView = view.findViewById(R.id.price);
    }
}

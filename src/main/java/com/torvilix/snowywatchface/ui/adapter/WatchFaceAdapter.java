/*
 * Database-backed list adapter whose subclasses can hide rows: a hidden item's row is set to GONE,
 * takes no space and is never bound.
 */
package com.torvilix.snowywatchface.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class WatchFaceAdapter<T, VH extends RecyclerView.ViewHolder> extends com.b.a.a.b<T, VH> {
    public WatchFaceAdapter(Class<T> modelClass, int layout, Class<VH> viewHolderClass, com.google.firebase.database.l query) {
        super(modelClass, layout, viewHolderClass, query);
    }

    public abstract boolean shouldHide(T item);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T item = getItem(position);
        boolean hide = shouldHide(item);
        // Visibility is set on every bind because holders are reused across positions.
        holder.itemView.setVisibility(hide ? View.GONE : View.VISIBLE);
        if (!hide) a(holder, item, position);
    }
}

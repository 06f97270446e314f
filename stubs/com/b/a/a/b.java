package com.b.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.*;

import com.google.firebase.database.*;

import java.util.List;

/** Stand-in for FirebaseRecyclerAdapter: a query's children as rows until b(). */
public abstract class b<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.a<VH> implements o {
    private final Class<T> modelClass;
    private final int layout;
    private final Class<VH> viewHolderClass;
    private final l query;
    private List<com.google.firebase.database.b> items;

    public b(Class<T> modelClass, int layout, Class<VH> viewHolderClass, l query) {
        this.modelClass = modelClass;
        this.layout = layout;
        this.viewHolderClass = viewHolderClass;
        this.query = query;
        query.b(this);
    }

    public abstract void a(VH holder, T model, int position);
    public T getItem(int position) { return items.get(position).a(modelClass); }
    @Override public int getItemCount() { return items.size(); }
    @Override public void onBindViewHolder(VH holder, int position) { a(holder, getItem(position), position); }

    @Override
    public VH onCreateViewHolder(ViewGroup parent) {
        try {
            return viewHolderClass.getConstructor(View.class).newInstance(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void a(com.google.firebase.database.b snapshot) {
        // Each value event replaces all rows here; FirebaseRecyclerAdapter follows child events
        // one by one.
        items = snapshot.getChildren();
        notifyDataSetChanged();
    }

    @Override public void a(c error) {}
    public void b() { query.removeEventListener(this); }
}

package android.support.v7.widget;

import android.graphics.Canvas;
import android.view.View;

import java.util.*;

/** Stand-in for RecyclerView: a list of all the adapter's rows, laid out as its layout says. */
public class RecyclerView extends android.widget.LinearLayout {
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private a<ViewHolder> adapter;

    public RecyclerView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }

    public void a(ItemDecoration decoration) { decorations.add(decoration); }
    /**
     * Ignores the layout manager; the support RecyclerView lays rows out only through one.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {}

    @SuppressWarnings("unchecked")
    public void setAdapter(a<?> adapter) {
        this.adapter = (a<ViewHolder>) adapter;
        adapter.list = this;
        onDataChanged();
    }

    void onDataChanged() {
        holders.forEach(adapter::a);
        removeAllViews();
        // Inflates and binds every row at once; the support RecyclerView binds only the rows on
        // screen.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (position == holders.size()) holders.add(adapter.onCreateViewHolder(this));
            adapter.onBindViewHolder(holders.get(position), position);
            addView(holders.get(position).itemView);
        }
        holders.subList(getChildCount(), holders.size()).clear();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        decorations.forEach(decoration -> decoration.onDraw(canvas, this));
    }

    public abstract static class ItemDecoration {
        public abstract void onDraw(Canvas canvas, RecyclerView parent);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) { this.itemView = itemView; }
    }

    public abstract static class a<VH extends ViewHolder> {
        private RecyclerView list;

        public abstract int getItemCount();
        public abstract VH onCreateViewHolder(android.view.ViewGroup parent);
        public abstract void onBindViewHolder(VH holder, int position);
        public void a(VH holder) {}

        public void notifyDataSetChanged() {
            if (list != null) list.onDataChanged();
        }
    }
}

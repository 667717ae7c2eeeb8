// Stand-in for AndroidX RecyclerView: lists every item of its adapter as child views (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import recycler.ItemAdapter;
import recycler.ItemHolder;

public class RecyclerView extends LinearLayout {
    private ItemAdapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Empty here; in AndroidX this is a layout hint.
     */
    public void setHasFixedSize(boolean fixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    /**
     * A null adapter throws here, while AndroidX accepts null to clear the list.
     */
    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        refresh();
    }

    public void refresh() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ItemHolder holder = adapter.onCreateViewHolder(this);
            holder.mOwnerRecyclerView = this;
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public int getAdapterPositionInRecyclerView(ItemHolder holder) {
        return indexOfChild(holder.itemView);
    }
}

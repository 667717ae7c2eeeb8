// Stand-in for AndroidX RecyclerView.Adapter.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter {
    public RecyclerView recyclerView;

    public abstract int getItemCount();

    public abstract void onBindViewHolder(ItemHolder holder, int position);

    public abstract ItemHolder onCreateViewHolder(ViewGroup parent);

    public void notifyDataSetChanged() {
        // Refreshes one attached view, not registered adapter observers.
        if (recyclerView != null) {
            recyclerView.refresh();
        }
    }
}

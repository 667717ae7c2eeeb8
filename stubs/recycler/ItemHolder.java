// Stand-in for AndroidX RecyclerView.ViewHolder: the item view and its RecyclerView.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder {
    public final View itemView;
    public RecyclerView mOwnerRecyclerView;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }
}

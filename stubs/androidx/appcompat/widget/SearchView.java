// Stand-in for AndroidX SearchView: the framework SearchView, which shows its own suggestions.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }

    // A picked suggestion is handled by the framework view itself.
    public void onItemSelected(int position) {
    }
}

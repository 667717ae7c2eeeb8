// Stand-in for AndroidX DropDownListView.
package popup;

import android.content.Context;
import android.widget.ListView;

public final class DropDownList extends ListView {
    public boolean listSelectionHidden;

    /**
     * Lacks the library's hijackFocus constructor argument.
     */
    public DropDownList(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}

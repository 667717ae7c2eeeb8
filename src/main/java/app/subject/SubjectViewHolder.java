/*
 * Caches the child views of one subject row, looked up once in SubjectAdapter.onCreateViewHolder,
 * so each later bind only sets their contents.
 */
package app.subject;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.ItemHolder;

public final class SubjectViewHolder extends ItemHolder {
    /**
     * Set to 0 when the holder is created.
     */
    public long itemId;
    public TextView nameView;
    public TextView timeView;
    public TextView endTimeView;
    public TextView typeView;
    public TextView roomView;
    public TextView linkView;
    public TextView noteView;
    public TextView teacherView;
    public LinearLayout extraRow;
    public LinearLayout endTimeRow;

    public SubjectViewHolder(View itemView) {
        super(itemView);
    }
}

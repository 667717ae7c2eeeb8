/*
 * Binds a list of lessons to rows of the subject list: onCreateViewHolder inflates a row layout
 * and stores its child views in a SubjectViewHolder, and onBindViewHolder fills those views from
 * the Lesson at each position. Optional fields (type label, teacher, room, note, link, end time)
 * are shown only when the lesson has a value and are hidden with GONE otherwise. Time text size
 * and the width of the extra row depend on whether the device uses 24-hour time. Before any
 * binding, the owner must set subjects, context and listener, as SubjectListFragment.onViewCreated
 * does.
 */
package app.subject;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URL;
import java.util.Date;
import java.util.List;

import compat.ColorCompat;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import app.timetable.model.Lesson;
import com.braberix.pockettimetable.R;

public final class SubjectAdapter extends ItemAdapter {
    /**
     * The same list instance that SubjectListFragment holds, so that fragment's changes show here;
     * the item count is its size, and each element is cast to Lesson on bind.
     */
    public List subjects;
    public Context context;
    /**
     * Passed to every row's click listener when the row is created.
     */
    public SubjectListFragment listener;

    @Override
    public final int getItemCount() {
        return this.subjects.size();
    }

    @Override
    public final void onBindViewHolder(ItemHolder itemHolder,
                                       int position) {
        SubjectViewHolder holder = (SubjectViewHolder) itemHolder;
        // A non-Lesson element here fails with a ClassCastException.
        Lesson sub = (Lesson) subjects.get(position);
        holder.nameView.setText(sub.getName());
        String subTimeStr = sub.getTimeText();
        holder.timeView.setText(subTimeStr);
        String subTypeStr = sub.getTypeLabel(context.getResources());
        // Text size is in raw pixels from one of two dimensions, chosen by the device's 24-hour
        // setting at bind time, so a row bound after the setting changes picks up the other size.
        holder.timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DateFormat.is24HourFormat(context) ? R.dimen.row_time_text_24h : R.dimen.row_time_text_12h));
        // Both branches set visibility because a holder may be bound again for another lesson, and
        // a view shown for one lesson must be hidden for the next one when that value is null.
        if (subTypeStr != null) {
            holder.typeView.setVisibility(View.VISIBLE);
            holder.typeView.setText(subTypeStr);
        } else {
            holder.typeView.setVisibility(View.GONE);
        }
        String teacher = sub.getTeacher();
        String room = sub.getLocation();
        String note = sub.getNotes();
        if (teacher != null) {
            // Only the teacher gets a fixed prefix; room, note and link are shown as they are.
            holder.teacherView.setText("Prof: " + teacher);
            holder.teacherView.setVisibility(View.VISIBLE);
        } else {
            holder.teacherView.setVisibility(View.GONE);
        }
        if (room != null) {
            holder.roomView.setText(room);
            holder.roomView.setVisibility(View.VISIBLE);
        } else {
            holder.roomView.setVisibility(View.GONE);
        }
        if (note != null) {
            holder.noteView.setText(note);
            holder.noteView.setVisibility(View.VISIBLE);
        } else {
            holder.noteView.setVisibility(View.GONE);
        }
        URL link = sub.getUrl();
        if (link != null) {
            holder.linkView.setText(sub.getUrl().toString());
            holder.linkView.setVisibility(View.VISIBLE);
        } else {
            holder.linkView.setVisibility(View.GONE);
        }

        // Type ordinals 0 to 3 pick the course, lab, seminar and other colours. Ordinal 3 is
        // recoloured only when a type label exists, because otherwise the type view was hidden
        // above.
        switch (sub.getType().ordinal()) {
            case 0:
                holder.typeView.setTextColor(ColorCompat.getColor(holder.typeView.getContext(), R.color.type_course_color));
                break;
            case 1:
                holder.typeView.setTextColor(ColorCompat.getColor(holder.typeView.getContext(), R.color.type_lab_color));
                break;
            case 2:
                holder.typeView.setTextColor(ColorCompat.getColor(holder.typeView.getContext(), R.color.type_seminar_color));
                break;
            case 3:
                if (subTypeStr != null) {
                    holder.typeView.setTextColor(ColorCompat.getColor(holder.typeView.getContext(), R.color.type_other_color));
                }
                break;
        }

        Date endTime = sub.getEndTime();
        if (endTime != null) {
            holder.endTimeRow.setVisibility(View.VISIBLE);
            holder.endTimeView.setText(sub.getEndTimeText());
        } else {
            holder.endTimeRow.setVisibility(View.GONE);
        }

        // Fixed-width params for the extra row: width from the 12h or 24h dimension, height wraps
        // content, plus an end margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) context.getResources().getDimension(DateFormat.is24HourFormat(context) ? R.dimen.row_extra_width_24h : R.dimen.row_extra_width_12h), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd((int) context.getResources().getDimension(R.dimen.row_extra_margin_end));
        holder.extraRow.setLayoutParams(params);
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false so the RecyclerView can attach the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject, parent, false);
        SubjectViewHolder vh = new SubjectViewHolder(v);
        vh.itemId = 0L;
        vh.nameView = v.findViewById(R.id.row_name);
        vh.timeView = v.findViewById(R.id.row_time);
        vh.teacherView = v.findViewById(R.id.row_teacher);
        vh.typeView = v.findViewById(R.id.row_type);
        vh.roomView = v.findViewById(R.id.row_room);
        vh.linkView = v.findViewById(R.id.row_link);
        vh.noteView = v.findViewById(R.id.row_note);
        vh.endTimeRow = v.findViewById(R.id.end_time_row);
        vh.endTimeView = v.findViewById(R.id.row_end_time);
        TextView dashView = v.findViewById(R.id.end_time_label);
        vh.extraRow = v.findViewById(R.id.row_extra);
        // The whole row is clickable, with the holder and the list fragment passed to the
        // listener.
        v.setOnClickListener(new RowClickListener(2, vh, listener));
        return vh;
    }
}

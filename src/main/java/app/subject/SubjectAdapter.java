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

/**
 * The subjects list must be set before the RecyclerView asks for a count. SubjectListFragment
 * assigns its own list, so both share one object.
 */
public final class SubjectAdapter extends ItemAdapter {
    public List subjects;
    public Context context;
    public SubjectListFragment listener;

    @Override
    public final int getItemCount() {
        return this.subjects.size();
    }

    @Override
    public final void onBindViewHolder(ItemHolder itemHolder,
                                       int position) {
        SubjectViewHolder holder = (SubjectViewHolder) itemHolder;
        Lesson sub = (Lesson) subjects.get(position);
        holder.nameView.setText(sub.getName());
        String subTimeStr = sub.getTimeText();
        holder.timeView.setText(subTimeStr);
        String subTypeStr = sub.getTypeLabel(context.getResources());
        // Size and width depend on the 24-hour setting and are recomputed on every bind, so a
        // changed setting takes effect on the next bind.
        holder.timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DateFormat.is24HourFormat(context) ? 2131099802 : 2131099803));
        // Holders are recycled, so each optional view is explicitly shown or hidden. Otherwise it
        // would keep the previous row's state.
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
            // The teacher is always shown with the "Prof: " prefix.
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

        switch (sub.getType().ordinal()) {
            case 0:
                holder.typeView.setTextColor(ColorCompat.getColor(holder.typeView.getContext(), 2131034165));
                break;
            case 1:
                holder.typeView.setTextColor(ColorCompat.getColor(holder.typeView.getContext(), 2131034167));
                break;
            case 2:
                holder.typeView.setTextColor(ColorCompat.getColor(holder.typeView.getContext(), 2131034172));
                break;
            case 3:
                // Ordinal 3 is coloured only when it has a label. Without one the view is hidden
                // above.
                if (subTypeStr != null) {
                    holder.typeView.setTextColor(ColorCompat.getColor(holder.typeView.getContext(), 2131034169));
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

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) context.getResources().getDimension(DateFormat.is24HourFormat(context) ? 2131100239 : 2131100240), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd((int) context.getResources().getDimension(2131100238));
        holder.extraRow.setLayoutParams(params);
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131427442, parent, false);
        SubjectViewHolder vh = new SubjectViewHolder(v);
        vh.itemId = 0L;
        vh.nameView = v.findViewById(2131231192);
        vh.timeView = v.findViewById(2131231195);
        vh.teacherView = v.findViewById(2131231194);
        vh.typeView = v.findViewById(2131231196);
        vh.roomView = v.findViewById(2131231191);
        vh.linkView = v.findViewById(2131231198);
        vh.noteView = v.findViewById(2131231193);
        vh.endTimeRow = v.findViewById(2131230923);
        vh.endTimeView = v.findViewById(2131231190);
        TextView dashView = v.findViewById(2131230921);
        vh.extraRow = v.findViewById(2131231240);
        v.setOnClickListener(new RowClickListener(2, vh, listener));
        return vh;
    }
}

/*
 * Dialog for adding a new lesson or editing an existing one for the weekday given in its
 * arguments. onViewCreated finds the inputs and installs their listeners, then either fills them
 * from editedSubject or sets defaults with the start at the current whole hour and the end two
 * hours later. The lesson being edited survives recreation: onSaveInstanceState writes it as JSON
 * and onViewCreated reads it back, which also marks the dialog as editing. Start and end times are
 * held in the startTime and endTime Date fields and shown on buttons in the locale's short time
 * format. The helper methods keep the save button, title and time checks in step with the inputs.
 */
package app.subject;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import host.HostActivity;
import compat.ColorCompat;
import dialog.BaseDialogFragment;
import json.JsonBuilder;
import filter.FieldFilter;
import app.main.BooleanAdapter;
import app.timetable.model.AdapterFactory;
import timetable.EnumAdapter;
import app.timetable.model.Lesson;
import app.timetable.model.LessonType;
import app.timetable.model.WeekDay;
import com.braberix.pockettimetable.R;

public class SubjectEditFragment extends BaseDialogFragment {
    /**
     * The title is built from this type in updateTitle.
     */
    public LessonType type = LessonType.COURSE;
    public Lesson editedSubject;
    public TextView titleView;
    public EditText nameInput;
    public EditText placeInput;
    public EditText teacherInput;
    public EditText roomInput;
    public EditText noteInput;
    public EditText linkInput;
    public Spinner typeSpinner;
    public WeekDay weekday;
    /**
     * Both times start out as the moment the fragment is created; onViewCreated later changes only
     * their hour and minute, or replaces them.
     */
    public Date startTime = Calendar.getInstance().getTime();
    public Date endTime = Calendar.getInstance().getTime();
    public Button startTimeButton;
    public Button endTimeButton;
    public TextView endTimeLabel;
    public CheckBox endTimeCheck;
    public Button saveButton;
    public Button deleteButton;
    /**
     * Read by isValidTimeRange: while false, any time pair passes.
     */
    public boolean hasEndTime = true;
    public boolean isEditing = false;
    public int selectedIndex = 0;
    public SubjectListFragment listener;
    /**
     * One instance serves both the save and restore builders, for boxed and primitive booleans
     * alike.
     */
    public final BooleanAdapter booleanAdapter = new BooleanAdapter(1);

    @Override
    public final void onAttach(HostActivity context) {
        // The result of getTargetFragment(true) must be a SubjectListFragment. Otherwise this fails
        // with a ClassCastException that names the context.
        super.onAttach(context);
        try {
            listener = (SubjectListFragment) getTargetFragment(true);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement AddSubjectListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "weekday" argument is an ordinal into WeekDay.values(), defaulting to 0; a value
        // outside that range throws ArrayIndexOutOfBoundsException.
        this.weekday = WeekDay.values()[this.mArguments.getInt("weekday", 0)];
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_subject_edit, container, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written when adding a new lesson, so after recreation the dialog starts in
        // add mode again.
        if (editedSubject != null) {
            JsonBuilder builder = new JsonBuilder();
            // Nulls are written and only exposed fields are included; WeekDay and LessonType get
            // their own enum adapters, and dates use an ISO-like pattern with a numeric zone
            // offset.
            builder.serializeNulls = true;
            builder.datePattern = "yyyy'-'MM'-'dd'T'HH':'mm':'ssZ";
            FieldFilter filter = builder.fieldFilter.clone();
            filter.exposeOnly = true;
            builder.fieldFilter = filter;
            builder.registerTypeAdapter(WeekDay.class, new EnumAdapter(1));
            builder.registerTypeAdapter(LessonType.class, new EnumAdapter(0));
            builder.factories.add(new AdapterFactory(0));
            builder.registerTypeAdapter(Boolean.class, booleanAdapter);
            builder.registerTypeAdapter(boolean.class, booleanAdapter);
            final var format = builder.create();
            String json = format.toJson(Lesson.class, editedSubject);
            // This key is the one onViewCreated reads, so renaming it on one side alone loses the
            // lesson on recreation.
            outState.putString("editedSubjectJSON", json);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            final var subjectJSON = savedInstanceState.getString("editedSubjectJSON");
            if (subjectJSON != null) {
                JsonBuilder builder = new JsonBuilder();
                builder.serializeNulls = true;
                FieldFilter filter = builder.fieldFilter.clone();
                filter.exposeOnly = true;
                builder.fieldFilter = filter;
                builder.registerTypeAdapter(WeekDay.class, new EnumAdapter(1));
                builder.registerTypeAdapter(LessonType.class, new EnumAdapter(0));
                builder.factories.add(new AdapterFactory(0));
                builder.registerTypeAdapter(Boolean.class, booleanAdapter);
                builder.registerTypeAdapter(boolean.class, booleanAdapter);
                final var format = builder.create();
                editedSubject = format.fromJson(Lesson.class, subjectJSON);
                // A restored lesson always puts the dialog into edit mode.
                isEditing = true;
            }
        }
        titleView = view.findViewById(R.id.subject_dialog_title);
        saveButton = view.findViewById(R.id.subject_save_button);
        deleteButton = view.findViewById(R.id.subject_delete_button);
        nameInput = view.findViewById(R.id.subject_name_input);
        placeInput = view.findViewById(R.id.subject_type_name_input);
        teacherInput = view.findViewById(R.id.subject_teacher_input);
        roomInput = view.findViewById(R.id.subject_room_input);
        linkInput = view.findViewById(R.id.subject_link_input);
        noteInput = view.findViewById(R.id.subject_note_input);
        typeSpinner = view.findViewById(R.id.subject_type_spinner);
        startTimeButton = view.findViewById(R.id.start_time_button);
        endTimeButton = view.findViewById(R.id.end_time_button);
        endTimeLabel = view.findViewById(R.id.end_time_label);
        endTimeCheck = view.findViewById(R.id.end_time_check);

        titleView.setText(R.string.subject_dialog_title_text);
        // Set from isEditing first, then recomputed from the name length by updateSaveState two
        // lines below. At that point the name input has not yet been filled in.
        saveButton.setEnabled(isEditing);
        if (!saveButton.isEnabled()) {
            saveButton.setTextColor(ColorCompat.getColor(requireContext(), R.color.save_disabled));
        } else {
            saveButton.setTextColor(ColorCompat.getColor(requireContext(), R.color.save_enabled));
        }
        saveButton.setOnClickListener(new ClickDispatcher(0, this));
        updateSaveState(nameInput.getText().length());
        // The note input is shown only if the "pro_version" flag in the "Preferences" store is
        // true, and is hidden when the flag is missing.
        boolean proVersion = requireContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getBoolean("pro_version", false);
        noteInput.setVisibility(proVersion ? View.VISIBLE : View.GONE);

        // Spinner positions follow LessonType ordinals (course, lab, seminar, other), which is why
        // the lesson's ordinal is used as the selection below.
        String[] tmp = {getString(R.string.type_course), getString(R.string.type_lab), getString(R.string.type_seminar), getString(R.string.type_other)};
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, tmp);
        typeSpinner.setAdapter(typeAdapter);
        typeSpinner.setOnItemSelectedListener(new ItemSelectedListener(0, this));

        nameInput.addTextChangedListener(new SubjectTextWatcher(this, 0));
        placeInput.addTextChangedListener(new SubjectTextWatcher(this, 1));
        endTimeCheck.setOnCheckedChangeListener(new VisibilityToggleListener(this));
        if (isEditing) {
            if (editedSubject != null) {
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setOnClickListener(new ClickDispatcher(1, this));
                String tmpStr = editedSubject.getName();
                // Each text field takes an empty string for a null value, and its cursor goes to
                // the end of the text.
                nameInput.setText(tmpStr != null ? tmpStr : "");
                nameInput.setSelection(tmpStr != null ? tmpStr.length() : 0);
                tmpStr = editedSubject.getTypeName();
                placeInput.setText(tmpStr != null ? tmpStr : "");
                placeInput.setSelection(tmpStr != null ? tmpStr.length() : 0);
                tmpStr = editedSubject.getTeacher();
                teacherInput.setText(tmpStr != null ? tmpStr : "");
                teacherInput.setSelection(tmpStr != null ? tmpStr.length() : 0);
                tmpStr = editedSubject.getLocation();
                roomInput.setText(tmpStr != null ? tmpStr : "");
                roomInput.setSelection(tmpStr != null ? tmpStr.length() : 0);
                tmpStr = editedSubject.getNotes();
                noteInput.setText(tmpStr != null ? tmpStr : "");
                noteInput.setSelection(tmpStr != null ? tmpStr.length() : 0);
                // Only hour and minute are replaced, so the date part stays that of the fragment's
                // creation; these deprecated Date setters go through the default time zone.
                startTime.setHours(editedSubject.getStartHour());
                startTime.setMinutes(editedSubject.getStartMinute());
                DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
                startTimeButton.setOnClickListener(new RowClickListener(0, this, format));
                startTimeButton.setText(format.format(startTime));
                if (editedSubject.getEndTime() != null) {
                    endTime.setHours(editedSubject.getEndHour());
                    endTime.setMinutes(editedSubject.getEndMinute());
                    setEndTimeText(endTime);
                } else {
                    // A lesson without an end time gets a default end two hours after its start
                    // (for example 14:30 gives 16:30), while the end controls stay hidden until
                    // the checkbox is used.
                    endTime.setHours(editedSubject.getStartHour() + 2);
                    endTime.setMinutes(editedSubject.getStartMinute());
                    endTimeLabel.setVisibility(View.GONE);
                    endTimeButton.setVisibility(View.GONE);
                    setEndTimeText(endTime);
                }
                hasEndTime = editedSubject.getEndTime() != null;
                endTimeCheck.setChecked(hasEndTime);
                int typePosition = editedSubject.getType().ordinal();
                if (typePosition <= typeSpinner.getAdapter().getCount()) {
                    typeSpinner.setSelection(typePosition);
                }
                if (editedSubject.getUrl() != null) {
                    linkInput.setText(editedSubject.getUrl().toString());
                    linkInput.setSelection(linkInput.getText().length());
                }
            }
        } else {
            Calendar cal = Calendar.getInstance();
            // Minutes are zeroed but seconds are kept. At 09:41 the start becomes 09:00 and the
            // end 11:00, and an end after 22:00 rolls into the next day through Calendar.add.
            cal.set(Calendar.MINUTE, 0);
            startTime = cal.getTime();
            DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
            startTimeButton.setOnClickListener(new RowClickListener(0, this, format));
            startTimeButton.setText(format.format(startTime));
            cal = Calendar.getInstance();
            cal.set(Calendar.MINUTE, 0);
            cal.add(Calendar.HOUR_OF_DAY, 2);
            endTime = cal.getTime();
            setEndTimeText(endTime);
        }

        view.findViewById(R.id.subject_edit_root).setOnTouchListener(new TouchListener(0, this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener(this));
        return dialog;
    }

    /**
     * Each call formats the time in the locale's short style and reinstalls the end button's click
     * listener with a fresh formatter.
     */
    public final void setEndTimeText(Date endTime) {
        DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        endTimeButton.setOnClickListener(new RowClickListener(1, this, format));
        endTimeButton.setText(format.format(endTime));
    }

    /**
     * Static, so it reads the title state from the fragment passed in. For types other than the
     * first three it uses the trimmed place input if that is non-empty: in add mode, " Workshop "
     * gives the add prefix followed by " Workshop", and an empty input gives the "other" label
     * instead.
     */
    public static void updateTitle(SubjectEditFragment fragment) {
        String tmpTitle = fragment.getString(fragment.isEditing ? R.string.title_edit_prefix : R.string.title_add_prefix);
        switch (fragment.type.ordinal()) {
            case 0:
                tmpTitle += " " + fragment.getString(R.string.type_course);
                fragment.titleView.setText(tmpTitle);
                break;
            case 1:
                tmpTitle += " " + fragment.getString(R.string.type_lab);
                fragment.titleView.setText(tmpTitle);
                break;
            case 2:
                tmpTitle += " " + fragment.getString(R.string.type_seminar);
                fragment.titleView.setText(tmpTitle);
                break;
            default:
                String subNameStr = fragment.placeInput.getText().toString().trim();
                if (!subNameStr.isEmpty()) {
                    tmpTitle += " " + subNameStr;
                    fragment.titleView.setText(tmpTitle);
                } else {
                    tmpTitle += " " + fragment.getString(R.string.type_other);
                    fragment.titleView.setText(tmpTitle);
                }
                break;
        }
    }

    /**
     * Does nothing before onViewCreated has looked up saveButton; afterwards saving is enabled
     * only for a non-empty name, and the text colour follows the enabled state.
     */
    public final void updateSaveState(int subNameLength) {
        if (saveButton != null) {
            saveButton.setEnabled(subNameLength != 0);
            if (!saveButton.isEnabled()) {
                saveButton.setTextColor(ColorCompat.getColor(requireContext(), R.color.save_disabled));
            } else {
                saveButton.setTextColor(ColorCompat.getColor(requireContext(), R.color.save_enabled));
            }
        }
    }

    /**
     * Times are compared as minutes since midnight. For example, 09:00 (540) to 10:30 (630)
     * passes, 09:00 to 08:00 fails, and equal times fail.
     */
    public final boolean isValidTimeRange(int oldHour, int oldMinute, int newHour, int newMinute) {
        if (hasEndTime) {
            int oldTime = oldHour * 60 + oldMinute;
            int newTime = newHour * 60 + newMinute;
            // A start after 20:00 may end past midnight.
            if (oldHour > 20 && newTime < oldTime) return true;
            return oldTime < newTime;
        }
        return true;
    }
}

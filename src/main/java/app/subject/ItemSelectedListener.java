/*
 * Reacts to a selection in one of three places, chosen by kind: the lesson type spinner in the
 * subject sheet, a list popup, or a search view. The spinner case sets the fragment's lesson type,
 * refreshes the title and shows the type-name field only for OTHER.
 */
package app.subject;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import app.timetable.model.LessonType;

import popup.DropDownList;
import popup.ListPopup;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object owner;

    public ItemSelectedListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
/*
    0 = lesson type spinner
    1 = list popup
    otherwise = search view
 */
        switch (kind) {
            case 0:
                SubjectEditFragment editFragment = (SubjectEditFragment) this.owner;

                // Positions map in spinner order: 0 course, 1 lab, 2 seminar, and any other
                // position, such as 3, falls to OTHER.
                LessonType selectedType = position == 0 ? LessonType.COURSE
                        : position == 1 ? LessonType.LAB
                        : position == 2 ? LessonType.SEMINAR
                        : LessonType.OTHER;

                editFragment.type = selectedType;

                SubjectEditFragment.updateTitle(editFragment);
                // 0 is View.VISIBLE and 8 is View.GONE, so the free-text type field takes no space
                // unless the type is OTHER.
                editFragment.placeInput.setVisibility(
                        editFragment.type == LessonType.OTHER
                                ? 0
                                : 8);
                // Each selection resets the field, to the lesson's saved type name when editing
                // and to empty otherwise, so text typed before switching type is lost.
                if (editFragment.editedSubject != null) {
                    String prevName = editFragment.editedSubject.getTypeName();
                    if (prevName == null) {
                        editFragment.placeInput.setText("");
                    } else {
                        editFragment.placeInput.setText(prevName);
                    }
                } else {
                    editFragment.placeInput.setText("");
                }
                break;
            case 1:
                // -1 is AdapterView's invalid position, and nothing changes for it.
                if (position != -1) {
                    ListPopup popup = (ListPopup) owner;
                    DropDownList dropDownList = popup.dropDownList;
                    if(dropDownList != null) dropDownList.setListSelectionHidden(false);
                }
                break;
            default:
                ((SearchView) owner).onItemSelected(position);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // No kind reacts to an empty selection.
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}

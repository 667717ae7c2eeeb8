/*
 * Forwards text changes in the subject sheet to the SubjectEditFragment: kind 0 passes the new
 * text length to updateSaveState, and any other kind refreshes the sheet title. Only onTextChanged
 * acts; the before and after callbacks do nothing.
 */
package app.subject;

import android.text.Editable;
import android.text.TextWatcher;

public final class SubjectTextWatcher implements TextWatcher {
    public final int kind;
    public final SubjectEditFragment owner;

    /**
     * Arguments come as owner then kind, the reverse of ClickDispatcher and ItemSelectedListener.
     */
    public SubjectTextWatcher(SubjectEditFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        /*
    0 = update the save state from the text length
    otherwise = refresh the title
 */
        switch (this.kind) {
            case 0:
                // This is the length of the whole current text, so it is 0 once the field is
                // cleared.
                int length = text.length();
                SubjectEditFragment fragment = this.owner;
                fragment.updateSaveState(length);
                break;
            default:
                SubjectEditFragment titleFragment = this.owner;
                SubjectEditFragment.updateTitle(titleFragment);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }

}

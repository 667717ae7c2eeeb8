/*
 * Records the snow switch as the inverse flag "is_snow_disabled" in the "Preferences" file, then
 * asks MainActivity to update the snowfall.
 */
package listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.braberix.pockettimetable.MainActivity;
import com.braberix.pockettimetable.ui.home.HomeFragment;

/**
 * Kind 1, the snow switch: stores the choice and lets the snow follow it.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    private final HomeFragment owner;

    public CheckedChangeDispatcher(int kind, HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The flag is inverted, so a checked switch stores false. apply() updates the in-memory
        // preferences at once, so the update call right after sees the new value.
        owner.requireContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("is_snow_disabled", !checked).apply();
        ((MainActivity) owner.getActivity()).updateSnowfallVisibility();
    }
}

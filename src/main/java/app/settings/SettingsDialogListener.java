/*
 * Implemented by the host activity, which receives the id of the tapped sheet item.
 */
package app.settings;

public interface SettingsDialogListener {
    void handleMenuAction(int id);
}

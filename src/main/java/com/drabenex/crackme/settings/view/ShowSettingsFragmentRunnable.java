/*
 * Wraps CrackSettingsActivity.showSettingsFragment in a Runnable so onCreate can pass it to
 * Optional.executeIfAbsent, which runs it only when there is no saved state.
 */
package com.drabenex.crackme.settings.view;

final class ShowSettingsFragmentRunnable implements Runnable {
    private final CrackSettingsActivity activity;

    private ShowSettingsFragmentRunnable(CrackSettingsActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(CrackSettingsActivity activity) {
        return new ShowSettingsFragmentRunnable(activity);
    }

    @Override
    public void run() {
        activity.showSettingsFragment();
    }
}

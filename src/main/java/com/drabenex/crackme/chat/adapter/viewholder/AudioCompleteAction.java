package com.drabenex.crackme.chat.adapter.viewholder;

/**
 * Attached to the playback timer in startTimer.
 */
final class AudioCompleteAction implements io.b.d.a_2 {

    private final AudioMessageHolder holder;

    private AudioCompleteAction(final AudioMessageHolder holder) {
        this.holder = holder;
    }

    public static io.b.d.a_2 create(final AudioMessageHolder holder) {
        return new AudioCompleteAction(holder);
    }

    @Override
    public void a() {
        // Puts the controller back to state 7 and clears progress if a timer was running.
        holder.resetPlayback();
    }
}

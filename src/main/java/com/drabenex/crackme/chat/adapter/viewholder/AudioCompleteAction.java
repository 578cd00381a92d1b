/*
 * Completion handler for the audio holder's playback timer: when the timer's sequence finishes,
 * run() tells the holder to reset its controller and progress display.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

final class AudioCompleteAction implements io.reactivex.functions.Action {

    private final AudioMessageHolder holder;

    private AudioCompleteAction(final AudioMessageHolder holder) {
        this.holder = holder;
    }

    public static io.reactivex.functions.Action create(final AudioMessageHolder holder) {
        return new AudioCompleteAction(holder);
    }

    @Override
    public void run() {
        holder.resetPlayback();
    }
}

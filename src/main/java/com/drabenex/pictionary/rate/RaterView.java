package com.drabenex.pictionary.rate;

public interface RaterView {
    /**
     * Callbacks the presenter uses to open the store or close the prompt.
     */
    interface Listener {
        void openStore();
        void closeDialog();
    }

}

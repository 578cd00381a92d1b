package com.drabenex.pictionary.ui.activities;

public interface ActivitiesContract {

    interface Presenter {

        void onViewCreated();

        void onClose();

        void onStop();

        void onPause();

        void onResume();

        void onDestroy();

    }

}

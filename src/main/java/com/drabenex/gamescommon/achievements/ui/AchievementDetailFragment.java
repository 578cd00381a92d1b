/*
 * Hosts one achievement's detail screen. onCreate registers the fragment with its own
 * OnViewChangedNotifier, reads the builder's arguments into achievement and isUser, and obtains
 * the presenter and sound manager. onCreateView keeps the base's view or inflates the default
 * layout. After the base binds its view fields, onViewCreated fires the notifier, which calls
 * onViewChanged to attach the close and share click handlers and then fill the views. The nested
 * builder writes arguments under the same keys that loadArguments reads back.
 */
package com.drabenex.gamescommon.achievements.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.datasource.dto.AchievementDTO;
import com.drabenex.gamescommon.sound.SoundManager2;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AchievementDetailFragment
        extends AchievementDetailFragmentBase
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    private View rootView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view listener registrations to this fragment's notifier while initializing
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        // initialize runs while annotationHelper is the active notifier, so the listener
        // registration inside it lands on this fragment's notifier.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps registrations made outside this fragment's setup
        // off annotationHelper.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no view, so lookups yield null;
        // onViewChanged checks for that.
        if (rootView == null) {
            return null;
        }
        // The cast is unchecked, so the caller's expected view type must match the view that has
        // this id.
        return (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the returned view is attached to the container by the
            // fragment machinery, not here.
            rootView = inflater.inflate(AppResources.Layout2.achievements_new_fragment_layout, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference stops internalFindViewById from searching a destroyed view
        // hierarchy.
        rootView = null;
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        loadArguments();
        presenter = AchievementListenerFactory.getInstance(getActivity());

        soundManager = SoundManager2.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base call must come first: it binds the view fields, and the notification below
        // reaches populateViews, which dereferences them.
        super.onViewCreated(view, savedInstanceState);
        annotationHelper.notifyViewChanged(this);
    }

    public static AchievementDetailFragmentBuilder builder() {
        return new AchievementDetailFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {

        View closeBtn = hasViews.internalFindViewById(AppResources.Id.button_close);

        View shareButton = hasViews.internalFindViewById(AppResources.Id.share);

        // A layout without these ids simply gets no click handler.
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AchievementDetailFragment.this.onCloseClicked();
                }
            });
        }

        if (shareButton != null) {
            shareButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AchievementDetailFragment.this.onShareClicked();
                }
            });
        }
        // Runs once per view creation, after both handlers are attached.
        populateViews();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Keys must match the builder's; a missing key leaves the field default (achievement
            // null, isUser true).
            if (args.containsKey("mAchievement")) {
                achievement = (com.drabenex.gamescommon.datasource.dto.AchievementDTO) args.getSerializable("mAchievement");
            }
            if (args.containsKey("isUser")) {
                isUser = args.getBoolean("isUser");
            }
        }
    }

    public static class AchievementDetailFragmentBuilder
            extends FragmentBuilder<AchievementDetailFragmentBuilder,AchievementDetailFragmentBase> {

        public AchievementDetailFragmentBase build() {
            // Each build returns a new fragment carrying the arguments collected so far.
            AchievementDetailFragmentBase fragment = new AchievementDetailFragment();
            fragment.setArguments(this.args);
            return (com.drabenex.gamescommon.achievements.ui.AchievementDetailFragmentBase)
                    (fragment);
        }

        public AchievementDetailFragmentBuilder achievement(
                com.drabenex.gamescommon.datasource.dto.AchievementDTO achievement) {
            this.args.putSerializable("mAchievement", achievement);
            return (com.drabenex.gamescommon.achievements.ui.AchievementDetailFragment.AchievementDetailFragmentBuilder)
                    (this);
        }

        public AchievementDetailFragmentBuilder isUser(boolean isUser) {
            this.args.putBoolean("isUser", isUser);
            return (com.drabenex.gamescommon.achievements.ui.AchievementDetailFragment.AchievementDetailFragmentBuilder)
                    (this);
        }

    }

}

/*
 * Subclass of ReportFragment that fills its dependencies and its abuserId argument, inflates the
 * report layout, and attaches click handlers once the view exists. onCreate runs init_ with this
 * fragment's own notifier installed, so the listener registration in init_ lands on it.
 * onViewCreated then lets the parent bind its fields and fires that notifier, which calls
 * onViewChanged. The builder stores the reported id in the arguments Bundle under the key that
 * injectFragmentArguments_ reads back.
 */
package com.drabenex.gamescommon.profile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.SharedAppSettings;
import com.drabenex.gamescommon.datasource.BirthdateStore;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Injects the dependencies, the fragment arguments and the click listeners of {@link ReportFragment}.
 */
public final class ReportFragmentBinder
    extends ReportFragment
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    private View internalContentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's notifier only around init_ and
        // super.onCreate, and the previous one is restored afterwards, so registrations are scoped
        // to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // Runs before super.onCreate so that the data sources and abuserId are ready for anything
        // the parent does while it is created.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        // Returns null before onCreateView and after onDestroyView, which makes the lookups in
        // onViewChanged skip their listeners.
        if (internalContentView == null) {
            return null;
        }
        return ((T) internalContentView.findViewById(viewId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        internalContentView = super.onCreateView(inflater, container, savedInstanceState);
        if (internalContentView == null) {
            // Falls back to the report layout when the parent supplies no view. attachToRoot is
            // false because the fragment manager adds the view itself.
            internalContentView = inflater.inflate(AppResources.Layouts.report_fragment, container, false);
        }
        return internalContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so that the destroyed view hierarchy is not kept and later lookups return null.
        internalContentView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectFragmentArguments_();
        loginDataSource = ContextLoginDataSource.getInstance(getActivity());
        reportDataSource = BirthdateStore.getInstance(getActivity());
        preferences = SharedAppSettings.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super has bound the widget fields, so onViewChanged can rely on them.
        onViewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    /**
     * Creates a builder for the fragment.
     */
    public static ReportFragmentBinder.ReportFragmentBuilder builder() {
        return new ReportFragmentBinder.ReportFragmentBuilder();
    }

    /**
     * Builds the fragment with its arguments.
     */
    public static class ReportFragmentBuilder
        extends FragmentBuilder<ReportFragmentBinder.ReportFragmentBuilder, ReportFragment> {


        @Override
        public ReportFragment build() {
            ReportFragmentBinder fragment_ = new ReportFragmentBinder();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Sets the id of the reported user.
         */
        public ReportFragmentBinder.ReportFragmentBuilder setAbuserId(long abuserId) {
            // The key must match the one read in injectFragmentArguments_.
            args.putLong("mAbuserId", abuserId);
            return this;
        }

    }

    @Override
    public void onViewChanged(HasViews finder) {
        View view;

        view = finder.internalFindViewById(AppResources.Ids.reportItemPicture);
        // Each handler is attached only if its view was found.
        if (view!= null) { view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectPictureReason();
            }

        }); }

        view = finder.internalFindViewById(AppResources.Ids.reportItemCheat);
        if (view!= null) { view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectCheatReason();
            }

        }); }

        view = finder.internalFindViewById(AppResources.Ids.reportItemChat);
        if (view!= null) { view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectChatReason();
            }

        }); }

        view = finder.internalFindViewById(AppResources.Ids.reportItemOther);
        if (view!= null) { view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectOtherReason();
            }

        }); }

        view = finder.internalFindViewById(AppResources.Ids.btnSendReport);
        if (view!= null) { view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onSendClicked();
            }

        }); }

        // Makes the picture reason the default, so reason is set before the user can press send.
        showPictureReason();
    }

    protected void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Without this key, abuserId keeps its default of 0.
            if (args.containsKey("mAbuserId")) {
                abuserId = args.getLong("mAbuserId");
            }
        }
    }

}

/*
 * Shows a conversation's attachments in a swipeable pager, with a 1-based position counter and a
 * toolbar that slides out and back in. onCreateView reads the arguments built by newInstance.
 * onViewCreated then creates the presenter, passes it the query and builds the pager and toolbar.
 * The presenter is subscribed in onResume and disposed in onPause, and it calls back through
 * GalleryView to fill the pager or report a failed share. The adapter's toggle callback starts the
 * toolbar slide, and the slide's end handler sets the toolbar's final visibility.
 */
package com.drabenex.crackme.gallery.view;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.drabenex.crackme.Resources2;
import com.drabenex.crackme.chat.model.Attachment;
import com.drabenex.crackme.chat.presenter.ConversationsPresenter;
import com.drabenex.crackme.gallery.SlideAnimation;
import com.drabenex.crackme.gallery.adapter.GalleryPagerAdapter;
import com.drabenex.crackme.gallery.view.factory.GalleryPresenterFactory;

import java.util.List;

public class GalleryFragment extends Fragment implements GalleryView {

    /**
     * Bundle keys shared by newInstance, which writes both values, and readArguments, which reads
     * them back.
     */
    private static final String CONVERSATION_ID = "conversation_id";

    private static final String INITIAL_MESSAGE_ID = "initial_message_id";

    @BindView(Resources2.Id.gallery_toolbar)
    protected Toolbar toolbar;

    @BindView(Resources2.Id.page_viewer)
    protected ViewPager pager;

    @BindView(Resources2.Id.counter)
    protected TextView counter;

    private GalleryPagerAdapter adapter;
    private ConversationsPresenter presenter;
    private Unbinder unbinder;
    /**
     * Wraps the argument value, so a missing conversation id becomes an empty Optional rather than
     * null once readArguments has run.
     */
    private Optional<String> conversationId;
    private String initialMessageId;

    /**
     * Either id may be null; readArguments turns a null conversation id into an empty Optional and
     * keeps a null message id as null.
     */
    public static Fragment newInstance(String conversationId, String initialMessageId) {
        GalleryFragment galleryFragment = new GalleryFragment();
        Bundle arguments = new Bundle();
        arguments.putString(CONVERSATION_ID, conversationId);
        arguments.putString(INITIAL_MESSAGE_ID, initialMessageId);
        galleryFragment.setArguments(arguments);
        return galleryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected would not be
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(Resources2.Layout2.gallery_fragment_layout, container, false);
        // Binding comes first so the view fields are set; loadConversation then fills the id
        // fields that onViewCreated passes to the presenter.
        unbinder = ButterKnife.bind(this, rootView);
        loadConversation();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is built each time the view is created, and the query is set before the
        // pager exists.
        presenter = GalleryPresenterFactory.create(this);
        presenter.setQuery(conversationId, initialMessageId);
        // The pager must be set up before showImages or the share action run, because both use the
        // adapter.
        setupPager();
        setupToolbar();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items that the host activity or other fragments added, so only the
        // gallery menu is shown.
        menu.clear();
        inflater.inflate(Resources2.MenuResources.gallery_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        } else if (id == Resources2.Id.action_share) {
            // The share action passes the attachment on the page the pager currently shows to the
            // presenter.
            presenter.isVisibleMessage(adapter.getItem(pager.getCurrentItem()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar that was just installed; configureActionBar
        // still checks for null before using it.
        configureActionBar(((AppCompatActivity) getActivity()).getSupportActionBar());
    }

    private void configureActionBar(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
        }
    }

    private void setupPager() {
        // The adapter gets a callback it can run to toggle the toolbar, and that callback calls
        // toggleToolbar.
        adapter = new GalleryPagerAdapter(getActivity(), ToolbarToggleRunnable.create(this));
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(createPageListener());
    }

    private ViewPager.OnPageChangeListener createPageListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes the counter for the newly selected position, then tells the presenter
                // to stop any playback from the previous page.
                showCounter(pager.getAdapter().getCount());
                presenter.stopPlayback();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    /**
     * A visible footer means the toolbar is hidden, and a hidden footer means it is shown.
     */
    final void toggleToolbar() {
        if (adapter.isFooterVisible()) {
            hideToolbar();
        } else {
            showToolbar();
        }
    }

    private void hideToolbar() {
        // Slides the toolbar upward by its own height, from offset 0 to -height, and calls
        // onToolbarAnimationEnd when done.
        toolbar.startAnimation(new SlideAnimation(getActivity(), 200, 0, -toolbar.getHeight(),
                ToolbarHiddenRunnable.create(this)));
    }

    private void showToolbar() {
        toolbar.startAnimation(new SlideAnimation(getActivity(), 200, -toolbar.getHeight(), 0,
                ToolbarShownRunnable.create(this)));
    }

    /**
     * Reads the adapter's footer state again when the slide ends, leaving the toolbar GONE while
     * the footer is visible and VISIBLE otherwise.
     */
    final void onToolbarAnimationEnd() {
        toolbar.clearAnimation();
        toolbar.setVisibility(adapter.isFooterVisible() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // subscribe here and dispose in onPause keep the presenter active only while the fragment
        // is resumed.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.dispose();
    }

    private void loadConversation() {
        // When there are no arguments, readArguments is not called and both id fields keep their
        // current values.
        Optional.ofNullable(getArguments()).ifPresent(GalleryArgumentsConsumer.create(this));
    }

    void readArguments(Bundle metadata) {
        this.conversationId = Optional.ofNullable(metadata.getString(CONVERSATION_ID));
        this.initialMessageId = metadata.getString(INITIAL_MESSAGE_ID);
    }

    @Override
    public void showImages(List<Attachment> attachments, int index) {
        adapter.setItems(attachments);
        // Jumps to the starting page without a smooth scroll. For example, index 2 of 5 items
        // makes the counter show 3 of 5.
        pager.setCurrentItem(index, false);
        showCounter(adapter.getCount());
    }

    public void showCounter(int total) {
        // The current page is 0-based, so the first page of 4 formats the string with 1 and 4.
        counter.setText(getString(Resources2.StringResources.number_of_total, pager.getCurrentItem() + 1, total));
    }

    @Override
    public void showShareError() {
        Snackbar.make(getView(), getContext().getString(Resources2.StringResources.error_share),
                Snackbar.LENGTH_SHORT).show();
    }
}

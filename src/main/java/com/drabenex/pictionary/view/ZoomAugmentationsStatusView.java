/*
 * Fills a row of four zoom labels from two lists of augmentations. The available ones take the
 * first labels and the selected ones follow, each labelled with its zoom level and "X". Labels for
 * available augmentations are then set to full opacity; the others keep the alpha they already
 * have.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.tool.Augmentation;

import java.util.ArrayList;
import java.util.List;

public class ZoomAugmentationsStatusView extends LinearLayout {

    /**
     * Bound in id order, so array index 0 is the first zoom label and index 3 the last.
     */
    @BindViews({R.id.zoom_level_one, R.id.zoom_level_two, R.id.zoom_level_three, R.id.zoom_level_four})
    protected TextView[] augmentationTextViews;

    public ZoomAugmentationsStatusView(Context context) {
        super(context);
        init();
    }

    public ZoomAugmentationsStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomAugmentationsStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.zoom_augmentation_status_view, this);
        setOrientation(HORIZONTAL);
        ButterKnife.bind(this);
    }

    public void setUpAugmentations(List<Augmentation> availableAugmentations, List<Augmentation> selectedAugmentations) {
        List<Augmentation> allAugmentations = combineAugmentations(availableAugmentations, selectedAugmentations);
        updateAugmentationTexts(allAugmentations);
        // Each available augmentation is found again by indexOf, which gives the label it was
        // written to, because the combined list starts with the available ones.
        Stream.ofNullable(availableAugmentations).forEach(augmentation -> setAugmentationEnabled(availableAugmentations.indexOf(augmentation)));
    }

    private List<Augmentation> combineAugmentations(List<Augmentation> availableAugmentations, List<Augmentation> selectedAugmentations) {
        // Available entries come first, then selected: with two available and one selected, labels
        // 0 and 1 hold the available ones and get full alpha, and label 2 holds the selected one.
        List<Augmentation> allAugmentations = new ArrayList<>(availableAugmentations);
        allAugmentations.addAll(selectedAugmentations);
        return allAugmentations;
    }

    private void updateAugmentationTexts(List<Augmentation> allAugmentations) {
        // indexOf returns the first equal element, so equal augmentations write to the same label.
        // The combined list can have at most four distinct entries, since index four or more is
        // past the label array.
        Stream.of(allAugmentations).forEach(augmentation -> setLabelText(allAugmentations.indexOf(augmentation), formatZoomLabel(augmentation)));
    }

    private String formatZoomLabel(Augmentation augmentation) {
        // A zoom level of 2 gives the label "2X".
        return String.valueOf(augmentation.zoomLevel) + 'X';
    }

    private void setLabelText(int index, String text) {
        augmentationTextViews[index].setText(text);
    }

    private void setAugmentationEnabled(int index) {
        augmentationTextViews[index].setAlpha(1.0f);
    }
}

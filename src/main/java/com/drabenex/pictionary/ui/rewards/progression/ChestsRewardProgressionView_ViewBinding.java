/*
 * Connects ChestsRewardProgressionView's view fields to the views of an inflated layout, and later
 * clears them. The constructor looks up each id in source, checks the view's type and assigns it
 * to the matching field. It builds the chest and circle lists in the fixed order the view's level
 * arithmetic relies on, with the final chest and final circles placed last. unbind drops the link
 * to the target and nulls every field, and it works only once.
 */
package com.drabenex.pictionary.ui.rewards.progression;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.AutoResizeTextView;

public class ChestsRewardProgressionView_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields. It becomes null after unbinding.
   */
  private ChestsRewardProgressionView target;

  public ChestsRewardProgressionView_ViewBinding(ChestsRewardProgressionView target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another type, fails with an exception
    // whose message carries the quoted field description.
    target.backOuterbar = Utils.findRequiredViewAsType(source, R.id.reward_progression_back_outer_bar, "field 'backOuterbar'", ImageView.class);
    target.backInnerbar = Utils.findRequiredViewAsType(source, R.id.reward_progression_back_inner_bar, "field 'backInnerbar'", ImageView.class);
    target.frontOuterbar = Utils.findRequiredViewAsType(source, R.id.reward_progression_front_outer_bar, "field 'frontOuterbar'", ImageView.class);
    target.frontInnerbar = Utils.findRequiredViewAsType(source, R.id.reward_progression_front_inner_bar, "field 'frontInnerbar'", ImageView.class);
    target.progressionNumberContainer = Utils.findRequiredViewAsType(source, R.id.reward_progression_number_container, "field 'progressionNumberContainer'", LinearLayout.class);
    target.progressionNumber = Utils.findRequiredViewAsType(source, R.id.reward_progression_number, "field 'progressionNumber'", AutoResizeTextView.class);
    target.progressionTotal = Utils.findRequiredViewAsType(source, R.id.reward_progression_total, "field 'progressionTotal'", AutoResizeTextView.class);
    // The list order fixes the indices: chest_1 to chest_4 sit at 0 to 3 and the final chest at 4.
    // This matches the view's mapping of level n to index n - 1.
    target.chests = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.reward_progression_chest_1, "field 'chests'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_chest_2, "field 'chests'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_chest_3, "field 'chests'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_chest_4, "field 'chests'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_chest_final, "field 'chests'", ImageView.class));
    // There are only four back circles, so the view's back styling for the final level has no
    // circles to show.
    target.layerBackOuterCircles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.reward_progression_back_outer_circle_1, "field 'layerBackOuterCircles'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_back_outer_circle_2, "field 'layerBackOuterCircles'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_back_outer_circle_3, "field 'layerBackOuterCircles'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_back_outer_circle_4, "field 'layerBackOuterCircles'", ImageView.class));
    target.layerBackInnerCircles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.reward_progression_back_inner_circle_1, "field 'layerBackInnerCircles'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_back_inner_circle_2, "field 'layerBackInnerCircles'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_back_inner_circle_3, "field 'layerBackInnerCircles'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_back_inner_circle_4, "field 'layerBackInnerCircles'", ImageView.class));
    // The front circle lists hold five entries, with the final circle at index 4.
    // animateChestLayers reaches that entry for level 5.
    target.layerFrontOuterCircles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.reward_progression_front_outer_circle_1, "field 'layerFrontOuterCircles'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_front_outer_circle_2, "field 'layerFrontOuterCircles'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_front_outer_circle_3, "field 'layerFrontOuterCircles'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_front_outer_circle_4, "field 'layerFrontOuterCircles'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_front_outer_circle_final, "field 'layerFrontOuterCircles'", ImageView.class));
    target.layerFrontInnerCircles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.reward_progression_front_inner_circle_1, "field 'layerFrontInnerCircles'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_front_inner_circle_2, "field 'layerFrontInnerCircles'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_front_inner_circle_3, "field 'layerFrontInnerCircles'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_front_inner_circle_4, "field 'layerFrontInnerCircles'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.reward_progression_front_inner_circle_final, "field 'layerFrontInnerCircles'", ImageView.class));
  }

  @Override
  public void unbind() {
    ChestsRewardProgressionView target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the view's animation, reset and geometry methods must not be
    // called again.
    target.backOuterbar = null;
    target.backInnerbar = null;
    target.frontOuterbar = null;
    target.frontInnerbar = null;
    target.progressionNumberContainer = null;
    target.progressionNumber = null;
    target.progressionTotal = null;
    target.chests = null;
    target.layerBackOuterCircles = null;
    target.layerBackInnerCircles = null;
    target.layerFrontOuterCircles = null;
    target.layerFrontInnerCircles = null;
  }
}

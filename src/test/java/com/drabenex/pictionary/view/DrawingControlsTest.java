package com.drabenex.pictionary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.tools.ToolFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DrawingControlsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static int iconOf(DrawingToolView view) {
        ImageView image = view.findViewById(R.id.brush_image);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theToolBarShowsLockedToolsLockedAndSelectsTheChosenTool() {
        ToolFactory factory = new ToolFactory();
        ToolDescriptor pencil = factory.createTool("pencil", null, null, null, true);
        ToolDescriptor crayon = factory.createTool("crayon", null, null, null, false);
        DrawingToolBarView bar = new DrawingToolBarView(activity);
        DrawingToolView[] clicked = new DrawingToolView[1];
        bar.setSelectedListener(view -> clicked[0] = view);
        bar.setTools(Arrays.asList(pencil, crayon));

        DrawingToolView pencilView = (DrawingToolView) bar.findViewForToolId(pencil.getId());
        DrawingToolView crayonView = (DrawingToolView) bar.findViewForToolId(crayon.getId());
        assertEquals(R.drawable.img_gameplay_tools_pencil_unselected, iconOf(pencilView));
        assertEquals(R.drawable.img_gameplay_tools_crayon_locked, iconOf(crayonView));

        bar.setSelectedTool(pencil);
        assertEquals(R.drawable.img_gameplay_tools_pencil_selected, iconOf(pencilView));
        bar.setSelectedTool(crayon);
        assertEquals(R.drawable.img_gameplay_tools_crayon_locked, iconOf(crayonView));
        assertEquals(R.drawable.img_gameplay_tools_pencil_unselected, iconOf(pencilView));

        crayonView.performClick();
        assertSame(crayonView, clicked[0]);
    }

    @Test
    public void theStrokeSelectorOffersTheToolsStrokesAndReportsTheChosenOne() {
        StrokeWidthSelectorView selector = new StrokeWidthSelectorView(activity);
        Stroke[] chosen = new Stroke[1];
        selector.setButtonsClickListener(view -> chosen[0] = ((StrokeWidthButton) view).getStroke());
        selector.setUpStrokeWidthAvailable(Arrays.asList(Stroke.SMALL, Stroke.BIG));
        selector.setStrokeSelected(Stroke.BIG);

        StrokeWidthButton smaller = selector.findViewById(R.id.fragment_drawing_width_smaller);
        StrokeWidthButton small = selector.findViewById(R.id.fragment_drawing_width_small);
        StrokeWidthButton big = selector.findViewById(R.id.fragment_drawing_width_big);
        assertEquals(StrokeWidthButton.STATE_DISABLED, smaller.getCurrentState());
        assertEquals(StrokeWidthButton.STATE_NORMAL, small.getCurrentState());
        assertEquals(StrokeWidthButton.STATE_SELECTED, big.getCurrentState());

        small.performClick();
        assertEquals(Stroke.SMALL, chosen[0]);
    }

    @Test
    public void theColourBoardShowsOnlyAChoiceReportsTheTouchedColourAndMarksTheSelectedOne() {
        SelectableColorBoardView board = new SelectableColorBoardView(activity);
        activity.setContentView(board);
        assertEquals(View.INVISIBLE, board.getVisibility());
        ColorSlot[] chosen = new ColorSlot[1];
        board.setColorChangedListener(slot -> chosen[0] = slot);
        board.setSlots(new ColorSlot(Color.RED), new ColorSlot(Color.BLUE));
        layout(board);
        assertEquals(View.VISIBLE, board.getVisibility());
        assertEquals(View.VISIBLE, checkOf(board, 0).getVisibility());

        board.getChildAt(1).performClick();
        assertEquals(new ColorSlot(Color.BLUE), chosen[0]);
        board.setColorSelected(chosen[0]);
        layout(board);
        assertEquals(View.INVISIBLE, checkOf(board, 0).getVisibility());
        assertEquals(View.VISIBLE, checkOf(board, 1).getVisibility());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 200);
    }

    /** The check mark a selectable slot adds last. */
    private static View checkOf(SelectableColorBoardView board, int position) {
        SelectableColorSlotView slot = (SelectableColorSlotView) board.getChildAt(position);
        return slot.getChildAt(slot.getChildCount() - 1);
    }
}

package com.drabenex.pictionary.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.core.RenderTool;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.model.drabenex.tool.ToolBoardDto;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolFactoryTest {

    private static final String TOOL_BOARD = "{"
            + "\"available_tools\":[{\"tool_name\":\"Brush\",\"colors\":[{\"name\":\"red\",\"color\":\"ff0000\"},{\"name\":\"\",\"color\":\"00ff00\"}],"
            + "\"strokes\":[\"small\",\"big\",\"huge\"]},{\"tool_name\":\"eraser\",\"colors\":[{\"name\":\"red\",\"color\":\"ff0000\"}]},"
            + "{\"tool_name\":\"spray\"}],"
            + "\"unavailable_tools\":[{\"tool_name\":\"crayon\"}]}";

    @Test
    public void serverToolNamesColoursAndStrokesBecomeToolsAndLockedToolsStayLocked() {
        List<ToolDescriptor> tools = new ToolFactory().createTools(new Gson().fromJson(TOOL_BOARD, ToolBoardDto.class));

        assertEquals(3, tools.size());
        ToolDescriptor brush = tools.get(0);
        assertEquals(3, brush.getId());
        assertTrue(brush.isEnabled());
        assertEquals(Arrays.asList(new ColorSlot(Color.RED)), brush.getColorSlots());
        assertEquals(Arrays.asList(Stroke.SMALL, Stroke.BIG), brush.getStrokes());
        assertEquals(R.string.draw_tool_03, brush.getNameRes());

        ToolDescriptor eraser = tools.get(1);
        assertEquals(Arrays.asList(new ColorSlot(Color.WHITE)), eraser.getColorSlots());

        ToolDescriptor crayon = tools.get(2);
        assertEquals("crayon", crayon.getName());
        assertFalse(crayon.isEnabled());
    }

    @Test
    public void renderToolsTakeTheirWidthAndStepFromTheBrushSizeTable() {
        RenderTool brush = new RenderToolFactory().getRenderTool(3);
        new BrushSizeTable().applyStrokeSizes(brush, Stroke.BIG);
        assertEquals(BrushSizeTable.brushWidths[3], brush.getStrokeWidth(), 0f);
        assertEquals(BrushSizeTable.brushSteps[3], brush.getStep(), 0f);

        // A width received from the server that the table does not list keeps the first step.
        RenderTool pencil = new RenderToolFactory().getRenderTool(1);
        new BrushSizeTable().applyStrokeWidth(pencil, 0.123f);
        assertEquals(0.123f, pencil.getStrokeWidth(), 0f);
        assertEquals(BrushSizeTable.pencilSteps[0], pencil.getStep(), 0f);

        // Unknown ids draw with the pencil.
        assertEquals("pencil", new RenderToolFactory().getRenderTool(9).getName());
    }
}

/*
 * Builds RenderTool instances for the drawing tools by numeric id or by name, creating new
 * instances on every call. getAllRenderTools makes one of each of the seven tools. create looks a
 * name up in that list and falls back to the pencil.
 */
package com.drabenex.pictionary.tools;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.core.RenderTool;

import java.util.ArrayList;
import java.util.List;

public class RenderToolFactory {

    /**
     * Any id without a case, such as 4 or 9, gives the pencil, so the result is never null.
     */
    public RenderTool getRenderTool( int id ) {
        switch( id ) {
            case 1:
                return createPencil();
            case 8:
                return createPen();
            case 6:
                return createCrayon();
            case 5:
                return createFountainPen();
            case 2:
                return createEraser();
            case 7:
                return createHighlighter();
            case 3:
                return createBrush();
            default:
                return createPencil();
        }
    }

    /**
     * The tool a real-time stroke names; an unknown name gives the default tool.
     */
    public RenderTool create(String name) {
        // Each call builds all seven tools just to compare names. The comparison is
        // case-sensitive, so "Pencil" does not match "pencil".
        for (RenderTool tool : getAllRenderTools()) {
            if (tool.getName().equals(name)) {
                return tool;
            }
        }
        return createDefault();
    }

    public List<RenderTool> getAllRenderTools() {
        // The list and its tools are new on every call, so a caller can change them without
        // affecting later calls.
        List<RenderTool> renderTools = new ArrayList<>();
        renderTools.add( createBrush() );
        renderTools.add( createEraser() );
        renderTools.add( createFountainPen() );
        renderTools.add( createCrayon() );
        renderTools.add( createHighlighter() );
        renderTools.add( createPencil() );
        renderTools.add( createPen() );
        return renderTools;
    }

    private RenderTool createPencil() {
        return new RenderTool( 1, "pencil", R.drawable.pencil_tool_tip, 0.4f );
    }

    private RenderTool createHighlighter() {
        return new RenderTool( 7, "highlighter", R.drawable.marker_tool_tip, 0.06f );
    }

    private RenderTool createPen() {
        return new RenderTool( 8, "pen", R.drawable.pen_tool_tip, 1.0f );
    }

    private RenderTool createEraser() {
        // The eraser reuses the pen's tip drawable.
        return new RenderTool( 2, "eraser", R.drawable.pen_tool_tip, 1.0f );
    }

    private RenderTool createCrayon() {
        return new RenderTool( 6, "crayon", R.drawable.crayon_tool_tip, 0.6f );
    }

    private RenderTool createBrush() {
        return new RenderTool( 3, "brush", R.drawable.brush_tool_tip, 0.3f );
    }

    private RenderTool createFountainPen() {
        return new RenderTool( 5, "fountain-pen", R.drawable.fountain_pen_tool_tip, 0.3f );
    }

    /**
     * This method and the fallbacks in getRenderTool and create all yield the pencil.
     */
    public RenderTool createDefault() {
        return createPencil();
    }
}

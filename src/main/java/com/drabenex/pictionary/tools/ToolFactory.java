/*
 * Turns tool DTOs, inventory entries or bare names into ToolDescriptor objects. Every path ends in
 * one of the private per-tool builder methods, which fix each tool's id, name and drawables. The
 * build helpers then add strokes, color slots, augmentations and the enabled flag. Names are
 * lowercased with Locale.ENGLISH before lookup. The DTO paths drop unknown names from list
 * results, while createToolByName falls back to the pencil.
 */
package com.drabenex.pictionary.tools;

import android.graphics.Color;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.augmentation.AugmentationFactory;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.model.drabenex.color.ColorSlotFactory;
import com.drabenex.pictionary.model.drabenex.stroke.StrokeFactory;
import com.drabenex.pictionary.model.drabenex.tool.GlobalToolItemDto;
import com.drabenex.pictionary.model.drabenex.tool.GlobalToolsDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.model.drabenex.tool.ToolBoardDto;
import com.drabenex.pictionary.model.drabenex.tool.ToolItemDto;
import com.drabenex.pictionary.model.tool.Augmentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ToolFactory {

    /**
     * Available tools come first and are enabled; unavailable ones follow and are disabled. Each
     * group keeps the order of its DTO list.
     */
    public List<ToolDescriptor> createTools( ToolBoardDto toolBoardDto ) {
        List<ToolDescriptor> tools = createTools( toolBoardDto.getAvailableTools(), true );
        tools.addAll( createTools( toolBoardDto.getUnavailableTools(), false ) );
        return tools;
    }

    public List<ToolDescriptor> createTools( List<ToolItemDto> toolItemDtoList, boolean enabled ) {
        // createTool returns null for unknown names and the filter drops those, so the result can
        // be shorter than the input but holds no nulls.
        return Stream.of( toolItemDtoList ).map( (Function<ToolItemDto, ToolDescriptor>) dto -> createTool( dto, enabled ) )
                .filter( (Predicate<ToolDescriptor>) tool -> tool != null ).toList();
    }

    public List<ToolDescriptor> createGlobalTools( List<GlobalToolItemDto> toolItemDtoList, boolean enabled ) {
        // Each global item is first wrapped in a ToolItemDto so it goes through the same lookup as
        // createTools.
        return Stream.of( toolItemDtoList ).map( (Function<GlobalToolItemDto, ToolDescriptor>) dto -> createTool( toToolItem( dto ), enabled ) )
                .filter( (Predicate<ToolDescriptor>) tool -> tool != null ).toList();
    }

    private ToolItemDto toToolItem( GlobalToolItemDto globalToolItem ) {
        return new ToolItemDto( globalToolItem );
    }

    private ToolItemDto toToolItem( InventoryToolDto globalToolItem ) {
        // Only the tool name is carried over from the inventory entry.
        return new ToolItemDto( globalToolItem.getToolName() );
    }

    public ToolDescriptor createTool( InventoryToolDto tool ){
        // Inventory tools are always built as enabled. The result is null when the name is
        // unknown.
        return createTool( toToolItem( tool ), true );
    }

    public ToolDescriptor createTool( final String name,
                                      final List<String> strokeNames,
                                      final List<ColorSlot> colors,
                                      final List<Augmentation> augmentations,
                                      final boolean isAvailable ) {
        // Stroke names are converted before the name is checked, so this runs even for names that
        // end up returning null.
        List<Stroke> strokes = new StrokeFactory().getStrokeList( strokeNames );

        // The switch is case-sensitive. createTool(ToolItemDto, boolean) lowercases first, but
        // direct callers must pass lowercase names.
        switch( name ) {
            case "pen":
                return buildPen( strokes, colors, isAvailable );
            case "pencil":
                return buildPencil( strokes, colors, isAvailable );
            case "brush":
                return buildBrush( strokes, colors, isAvailable );
            case "eraser":
                // The eraser ignores the given colors and gets a single white slot from
                // buildEraser.
                return buildEraser( strokes, isAvailable );
            case "fountain-pen":
                return buildFountainPen( strokes, colors, isAvailable );
            case "highlighter":
                return buildHighlighter( strokes, colors, isAvailable );
            case "crayon":
                return buildCrayon( strokes, colors, isAvailable );
            case "magnifying-glass":
                // The magnifying glass takes only augmentations; the strokes and colors are not
                // used.
                return buildMagnifyingGlass( augmentations, isAvailable );
            default:
                // Unknown names give null, which the list methods above filter out.
                return null;
        }
    }

    public ToolDescriptor createTool( ToolItemDto toolItemDto, boolean isAvailable ) {
        // Locale.ENGLISH keeps lowercasing independent of the device locale. Under Turkish rules,
        // for example, "PENCIL" would lowercase with a dotless i and miss the switch.
        String toolName = toolItemDto.getToolName().toLowerCase( Locale.ENGLISH );
        List<ColorSlot> colorSlots = new ColorSlotFactory().getColorSlotList( toolItemDto.getColors() );
        List<Augmentation> augmentations = new AugmentationFactory().getAugmentationList( toolItemDto.getAugmentations() );

        // Colors and augmentations are converted here by their factories. Strokes stay as names
        // until the other createTool converts them.
        return createTool( toolName, toolItemDto.getStrokes(), colorSlots, augmentations, isAvailable );
    }

    public ToolDescriptor createToolByName( String renderToolName ) {
        // A null or empty name yields the pencil, as does any unmatched name, so this method never
        // returns null.
        if (TextUtils.isEmpty( renderToolName ) )
            return pencilBuilder().build();

        String toolName = renderToolName.toLowerCase( Locale.ENGLISH );
        // These descriptors carry only the builder defaults: no strokes, colors or augmentations,
        // and enabled is false.
        switch( toolName ) {
            case "pen":
                return penBuilder().build();
            case "pencil":
                return pencilBuilder().build();
            case "brush":
                return brushBuilder().build();
            case "eraser":
                return eraserBuilder().build();
            case "fountain-pen":
                return fountainPenBuilder().build();
            case "highlighter":
                return highlighterBuilder().build();
            case "crayon":
                return crayonBuilder().build();
            case "magnifying-glass":
                return magnifyingGlassBuilder().build();
            default:
                return pencilBuilder().build();
        }
    }

    public List<ToolDescriptor> createAvailableGlobalTools( GlobalToolsDto globalTools ) {
        // Only the available list of the global tools is read, and every result is enabled.
        return createGlobalTools( globalTools.getAvailableTools(), true );
    }

    private ToolDescriptor buildPencil( List<Stroke> strokes, List<ColorSlot> colorSlots, boolean isAvailable ) {
        // Null or empty strokes or color slots leave the builder's empty defaults in place, as in
        // every build helper.
        return pencilBuilder().setColorSlots( colorSlots ).setStrokes( strokes ).setEnabled( isAvailable ).build();
    }

    private ToolDescriptor buildPen( List<Stroke> strokes, List<ColorSlot> colorSlots, boolean isAvailable ) {
        return penBuilder().setEnabled( isAvailable ).setStrokes( strokes ).setColorSlots( colorSlots ).build();
    }

    private ToolDescriptor buildEraser( List<Stroke> strokes, boolean isAvailable ) {
        return eraserBuilder().setEnabled( isAvailable ).setStrokes( strokes )
                .setColorSlots( Arrays.asList( new ColorSlot( Color.WHITE ) ) ).build();
    }

    private ToolDescriptor buildCrayon( List<Stroke> strokes, List<ColorSlot> colorSlots, boolean isAvailable ) {
        return crayonBuilder().setEnabled( isAvailable ).setStrokes( strokes ).setColorSlots( colorSlots).build();
    }

    private ToolDescriptor buildHighlighter( List<Stroke> strokes, List<ColorSlot> colorSlots, boolean isAvailable ) {
        return highlighterBuilder().setEnabled( isAvailable ).setStrokes( strokes ).setColorSlots( colorSlots ).build();
    }

    private ToolDescriptor buildBrush( List<Stroke> strokes, List<ColorSlot> colorSlots, boolean isAvailable ) {
        return brushBuilder().setEnabled( isAvailable ).setStrokes( strokes ).setColorSlots( colorSlots ).build();
    }

    private ToolDescriptor buildFountainPen( List<Stroke> strokes, List<ColorSlot> colorSlots, boolean isAvailable ) {
        return fountainPenBuilder().setEnabled( isAvailable ).setStrokes( strokes ).setColorSlots( colorSlots ).build();
    }

    private ToolDescriptor buildMagnifyingGlass( List<Augmentation> augmentations, boolean isAvailable ) {
        // The setters ignore these new empty lists, so strokes and color slots stay at the
        // Builder's empty defaults.
        return magnifyingGlassBuilder().setEnabled( isAvailable ).setStrokes( new ArrayList<>() ).setColorSlots( new ArrayList<>() )
                .setAugmentations( augmentations ).build();
    }

    /**
     * This builder sets no locked, selected or unselected icon, so all three stay 0.
     */
    private ToolDescriptor.Builder magnifyingGlassBuilder() {
        return new ToolDescriptor.Builder( 9, "magnifying-glass" )
                .setOpponentIconRes( R.drawable.img_gameplay_tool_opponent_zoom )
                .setLevelDrawable( R.drawable.tool_zoom_level_drawable )
                .setAltLevelDrawable( R.drawable.tool_zoom_level_drawable)
                .setNameRes( R.string.tool_name_zoom );
    }

    /**
     * Each per-tool builder uses one drawable for both level and alt level. The ids match those
     * RenderToolFactory and BrushSizeTable switch on.
     */
    private ToolDescriptor.Builder brushBuilder() {
        return new ToolDescriptor.Builder( 3, "brush" )
                .setOpponentIconRes( R.drawable.img_gameplay_tool_opponent_brush )
                .setLockedIconRes( R.drawable.img_gameplay_tools_brush_locked )
                .setSelectedIconRes( R.drawable.img_gameplay_tools_brush_selected )
                .setUnselectedIconRes( R.drawable.img_gameplay_tools_brush_unselected )
                .setLevelDrawable( R.drawable.tool_brush_level_drawable )
                .setAltLevelDrawable( R.drawable.tool_brush_level_drawable )
                .setNameRes( R.string.draw_tool_03 );
    }

    private ToolDescriptor.Builder highlighterBuilder() {
        return new ToolDescriptor.Builder( 7, "highlighter" )
                .setOpponentIconRes( R.drawable.img_gameplay_tool_opponent_highlighter )
                .setLockedIconRes( R.drawable.img_gameplay_tools_highlighter_locked )
                .setSelectedIconRes( R.drawable.img_gameplay_tools_highlighter_selected )
                .setUnselectedIconRes( R.drawable.img_gameplay_tools_highlighter_unselected )
                .setLevelDrawable( R.drawable.tool_highlighter_level_drawable )
                .setAltLevelDrawable( R.drawable.tool_highlighter_level_drawable )
                .setNameRes( R.string.draw_tool_07 );
    }

    private ToolDescriptor.Builder fountainPenBuilder() {
        return new ToolDescriptor.Builder( 5, "fountain-pen" )
                .setOpponentIconRes( R.drawable.img_gameplay_tool_opponent_fountain_pen )
                .setLockedIconRes( R.drawable.img_gameplay_tools_fountain_pen_locked )
                .setSelectedIconRes( R.drawable.img_gameplay_tools_fountain_pen_selected )
                .setUnselectedIconRes( R.drawable.img_gameplay_tools_fountain_pen_unselected )
                .setLevelDrawable( R.drawable.tool_fountain_pen_level_drawable )
                .setAltLevelDrawable( R.drawable.tool_fountain_pen_level_drawable )
                .setNameRes( R.string.draw_tool_05 );
    }

    private ToolDescriptor.Builder crayonBuilder() {
        return new ToolDescriptor.Builder( 6, "crayon" )
                .setOpponentIconRes( R.drawable.img_gameplay_tool_opponent_crayon )
                .setSelectedIconRes( R.drawable.img_gameplay_tools_crayon_selected )
                .setLockedIconRes( R.drawable.img_gameplay_tools_crayon_locked )
                .setUnselectedIconRes( R.drawable.img_gameplay_tools_crayon_unselected )
                .setLevelDrawable( R.drawable.tool_crayon_level_drawable )
                .setAltLevelDrawable( R.drawable.tool_crayon_level_drawable )
                .setNameRes( R.string.draw_tool_06 );
    }

    private ToolDescriptor.Builder eraserBuilder() {
        // The eraser builder sets no locked icon, so it stays 0.
        return new ToolDescriptor.Builder( 2, "eraser" )
                .setOpponentIconRes( R.drawable.img_gameplay_tool_opponent_eraser )
                .setSelectedIconRes( R.drawable.img_gameplay_tools_eraser_selected )
                .setUnselectedIconRes( R.drawable.img_gameplay_tools_eraser_unselected )
                .setLevelDrawable( R.drawable.tool_eraser_level_drawable )
                .setAltLevelDrawable( R.drawable.tool_eraser_level_drawable )
                .setNameRes( R.string.draw_tool_02 );
    }

    private ToolDescriptor.Builder penBuilder() {
        return new ToolDescriptor.Builder( 8, "pen" )
                .setOpponentIconRes( R.drawable.img_gameplay_tool_opponent_inkpen )
                .setSelectedIconRes( R.drawable.img_gameplay_tools_pen_selected )
                .setLockedIconRes( R.drawable.img_gameplay_tools_pen_locked )
                .setUnselectedIconRes( R.drawable.img_gameplay_tools_pen_unselected )
                .setLevelDrawable( R.drawable.tool_pen_level_drawable )
                .setAltLevelDrawable( R.drawable.tool_pen_level_drawable )
                .setNameRes( R.string.draw_tool_08 );
    }

    private ToolDescriptor.Builder pencilBuilder() {
        return new ToolDescriptor.Builder( 1, "pencil" )
                .setOpponentIconRes( R.drawable.img_gameplay_tool_opponent_pencil )
                .setSelectedIconRes( R.drawable.img_gameplay_tools_pencil_selected )
                .setLockedIconRes( R.drawable.img_gameplay_tools_pencil_locked )
                .setUnselectedIconRes( R.drawable.img_gameplay_tools_pencil_unselected )
                .setLevelDrawable( R.drawable.tool_pencil_level_drawable )
                .setAltLevelDrawable( R.drawable.tool_pencil_level_drawable )
                .setNameRes( R.string.draw_tool_01 );
    }

}

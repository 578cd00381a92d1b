/*
 * Static lookup tables and checks that link tool names to their copy currencies and capabilities.
 * Every check lower-cases the name with Locale.US first, so "Pencil" and "pencil" match alike. The
 * string tables list eight tools: all but the eraser take colours, only the magnifying glass takes
 * augmentations, and all but the magnifying glass take strokes.
 */
package com.drabenex.pictionary.model.tool;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.model.drabenex.tool.ToolItemDto;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ToolMapper {

    /**
     * Double-brace initialisation fills an anonymous HashMap, which is then wrapped read-only;
     * keys are lower-case tool names.
     */
    public static final Map<String,String> TOOL_CURRENCY_MAP = Collections.unmodifiableMap(new HashMap<String,String>(){
        {
            put("pencil", "PENCIL-COPIES");
            put("eraser", "ERASER-COPIES");
            put("brush", "BRUSH-COPIES");
            put("fountain-pen", "FOUNTAIN-PEN-COPIES");
            put("crayon", "CRAYON-COPIES");
            put("highlighter", "HIGHLIGHTER-COPIES");
            put("pen", "PEN-COPIES");
            put("magnifying-glass", "MAGNIFYING-GLASS-COPIES");
        }
    });

    public static final List<String> TOOLS = Arrays.asList("pencil", "eraser", "brush",
            "fountain-pen", "crayon", "highlighter", "pen", "magnifying-glass");

    public static final List<String> TOOLS_WITH_COLORS = Arrays.asList("pencil", "brush",
            "fountain-pen", "crayon", "highlighter", "pen");

    public static final List<String> TOOLS_WITH_AUGMENTATIONS = Arrays.asList("magnifying-glass");

    public static final List<String> TOOLS_WITH_STROKES = Arrays.asList("pencil", "eraser", "brush",
            "fountain-pen", "crayon", "highlighter", "pen");


    /**
     * Reverse lookup from Currency constant to tool name, used by toolNameForCurrency.
     */
    private static final Map<Currency, String> CURRENCY_TOOLS_MAP = Collections.unmodifiableMap(new HashMap<Currency, String>() {
        {
            put(Currency.PENCIL_COPIES, "pencil");
            put(Currency.ERASER_COPIES, "eraser");
            put(Currency.BRUSH_COPIES, "brush");
            put(Currency.FOUNTAIN_PEN_COPIES, "fountain-pen");
            put(Currency.HIGHLIGHTER_COPIES, "highlighter");
            put(Currency.CRAYON_COPIES, "crayon");
            put(Currency.PEN_COPIES, "pen");
            put(Currency.ZOOM_COPIES, "magnifying-glass");
        }
    });

    public static List<ToolItemDto> filterKnownTools(List<ToolItemDto> response) {
        // Keeps only items whose tool name is one of the eight in TOOLS, in any letter case.
        return Stream.of(response)
                .filter((Predicate<ToolItemDto>) toolItemDto -> TOOLS.contains(toolItemDto.getToolName().toLowerCase(Locale.US)))
                .toList();
    }

    public static Currency getCurrencyForTool(String tool) {
        // Tool name to identifier string to Currency; for example "Pen" gives "PEN-COPIES".
        return Currency.getFromIdentifier(TOOL_CURRENCY_MAP.get(tool.toLowerCase(Locale.US)));
    }

    public static boolean toolHasColors(String tool) {
        return TOOLS_WITH_COLORS.contains(tool.toLowerCase(Locale.US));
    }

    public static boolean toolHasAugmentations(String tool) {
        return TOOLS_WITH_AUGMENTATIONS.contains(tool.toLowerCase(Locale.US));
    }

    public static boolean toolHasStrokes(String tool) {
        return TOOLS_WITH_STROKES.contains(tool.toLowerCase(Locale.US));
    }

    // empty string when the currency has no tool
    public static String toolNameForCurrency(String currency) {
        // Turns the identifier into a Currency, then into a tool name; for example
        // Currency.PEN_COPIES gives "pen".
        return Optional.ofNullable(CURRENCY_TOOLS_MAP.get(Currency.getFromIdentifier(currency))).orElse("");
    }
}

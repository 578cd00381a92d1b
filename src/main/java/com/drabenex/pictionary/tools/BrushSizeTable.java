/*
 * Sets a render tool's stroke width and step from tables chosen by the tool's brush id, either
 * from a size index or from a given width. Each width table lines up with a step table of four
 * entries, so index i of one matches index i of the other.
 */
package com.drabenex.pictionary.tools;

import com.drabenex.pictionary.core.RenderTool;
import com.drabenex.pictionary.model.Stroke;

public class BrushSizeTable {

    /**
     * uniformSteps is shared by brush ids 2 and 7 and by the default case, so changing it affects
     * all of them.
     */
    public static final float[] uniformSteps = {0.0025f, 0.0025f, 0.0025f, 0.0025f};
    public static final float[] brushSteps = {0.0005f, 0.001f, 0.0015f, 0.002f};
    public static final float[] pencilSteps = {0.0025f, 0.004f, 0.005f, 0.0075f};
    public static final float[] crayonSteps = {0.01f, 0.015f, 0.02f, 0.03f};

    public static final float[] pencilWidths = {0.005f, 0.010f, 0.020f, 0.030f};
    public static final float[] defaultWidths = {0.01f, 0.02f, 0.045f, 0.065f};
    public static final float[] brushWidths = {0.02f, 0.04f, 0.065f, 0.085f};
    public static final float[] crayonWidths = {0.04f, 0.065f, 0.085f, 0.10f};

    /**
     * Stroke ids index the tables directly, so only ids 0 to 3 are valid; any other id throws
     * ArrayIndexOutOfBoundsException. Example: brush id 6 with stroke id 2 gives width 0.085 and
     * step 0.02.
     */
    public void applyStrokeSizes( RenderTool tool, Stroke size ) {
        switch( tool.getBrushId() ) {
            case 2:
            case 7:
                tool.setStrokeWith( brushWidths[ size.getId() ] );
                tool.setStep( uniformSteps[ size.getId() ] );
                break;

            case 6:
                tool.setStrokeWith( crayonWidths[ size.getId() ] );
                tool.setStep( crayonSteps[ size.getId() ] );
                break;

            case 3:
            case 5:
                tool.setStrokeWith( brushWidths[ size.getId() ] );
                tool.setStep( brushSteps[ size.getId() ] );
                break;

            case 1:
                tool.setStrokeWith( pencilWidths[ size.getId() ] );
                tool.setStep( pencilSteps[ size.getId() ] );
                break;

            // Any brush id without a case, 8 among them, uses the default widths with the uniform
            // step.
            default:
                tool.setStrokeWith( defaultWidths[ size.getId() ] );
                tool.setStep( uniformSteps[ size.getId() ] );
        }
    }

    public void applyStrokeWidth( RenderTool tool, float strokeWidth ) {
        float strokeStep;
        switch( tool.getBrushId() ) {
            case 2:
            case 7:
                strokeStep = lookupStep( brushWidths, uniformSteps, strokeWidth );
                break;
            case 6:
                strokeStep = lookupStep( crayonWidths, crayonSteps, strokeWidth );
                break;
            case 3:
            case 5:
                strokeStep = lookupStep( brushWidths, brushSteps, strokeWidth );
                break;
            case 1:
                strokeStep = lookupStep( pencilWidths, pencilSteps, strokeWidth );
                break;
            default:
                strokeStep = lookupStep( defaultWidths, uniformSteps, strokeWidth );
        }
        // The given width is applied even when it is not in the table; only the step falls back.
        tool.setStrokeWith( strokeWidth );
        tool.setStep( strokeStep );
    }

    // Falls back to the first step when the width is not in the table.
    private float lookupStep( float[] widths, float[] steps, float strokeWidth ) {
        // Matching uses exact float equality. Example: 0.065 in crayonWidths gives step 0.015,
        // while 0.066 matches nothing and gets steps[0], which is 0.01.
        for( int i = 0; i < widths.length; i++ ) {
            if( widths[i] == strokeWidth ) {
                return steps[i];
            }
        }
        return steps[0];
    }
}

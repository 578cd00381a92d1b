package com.drabenex.pictionary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.drabenex.pictionary.lifecycle.PathDrawer;
import com.drabenex.pictionary.model.SVGPath;

import org.junit.Test;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SvgPathParserTest {

    private static class Recorder implements PathDrawer {
        final List<String> calls = new ArrayList<>();

        @Override public void startPath(float x, float y) { calls.add("start " + x + " " + y); }
        @Override public void finishPath() { calls.add("finish"); }
        @Override public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) { calls.add("cubic " + x3 + " " + y3); }
        @Override public void quadTo(float x1, float y1, float x2, float y2) { calls.add("quad " + x1 + " " + y1 + " " + x2 + " " + y2); }
        @Override public void lineTo(float x, float y) { calls.add("line " + x + " " + y); }
        @Override public void moveTo(float x, float y) { calls.add("move " + x + " " + y); }
    }

    @Test
    public void aSegmentCurveIsReplayedCommandByCommand() throws ParseException {
        Recorder recorder = new Recorder();
        SvgPathParser.getInstance().parsePath("M 0.1000 0.2000 Q 0.1000 0.2000 0.2,0.3 L 0.5 0.5 M 0.6 0.6 ", recorder);
        assertEquals(Arrays.asList("start 0.1 0.2", "quad 0.1 0.2 0.2 0.3", "line 0.5 0.5", "move 0.6 0.6", "finish"), recorder.calls);

        Recorder point = new Recorder();
        SvgPathParser.getInstance().parsePoint("M 0.5 0.25 ", point);
        assertEquals(Arrays.asList("start 0.5 0.25", "finish"), point.calls);
    }

    @Test
    public void brokenCurvesAreRejected() {
        for (String curve : new String[]{"L 0.1 0.2", "M 0.1", "M 0.1 zero", "M 0.1 0.2 X 1 2"}) {
            try {
                SvgPathParser.getInstance().parsePath(curve, new Recorder());
                fail(curve);
            } catch (ParseException expected) {
                // rejected
            }
        }
    }

    @Test
    public void aStrokeIsWrittenWithFourDecimalsAndReadBack() {
        SVGPath path = new SVGPath();
        path.moveTo(0.1f, 0.2f);
        path.quadTo(0.1f, 0.2f, 0.15f, 0.25f);
        path.lineTo(0.2f, 0.3f);
        String curve = path.getCurve();
        assertEquals("M 0.1000 0.2000 Q 0.1000 0.2000 0.1500 0.2500 L 0.2000 0.3000 ", curve);
        // Read back, every control point becomes a point of the stroke again.
        assertEquals("M 0.1000 0.2000 Q 0.1000 0.2000 0.1000 0.2000 Q 0.1000 0.2000 0.1500 0.2500 L 0.2000 0.3000 ",
                new SVGPath(curve).getCurve());
    }
}

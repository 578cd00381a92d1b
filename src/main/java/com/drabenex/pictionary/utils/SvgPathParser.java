package com.drabenex.pictionary.utils;

import com.drabenex.pictionary.lifecycle.PathDrawer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the SVG-like curve of a drawing segment ("M x y Q x1 y1 x2 y2 L x y ...", absolute
 * commands M, L, Q and C, numbers separated by spaces or commas) and hands each command to a
 * PathDrawer: the first M starts the path, later ones move to, and the end finishes it.
 */
public class SvgPathParser {

    private static final SvgPathParser INSTANCE = new SvgPathParser();

    public static SvgPathParser getInstance() {
        return INSTANCE;
    }

    public void parse(String curve, PathDrawer drawer) throws ParseException {
        parsePath(curve, drawer);
    }

    public void parsePath(String curve, PathDrawer drawer) throws ParseException {
        List<String> tokens = tokenize(curve);
        boolean started = false;
        char command = 0;
        int i = 0;
        while (i < tokens.size()) {
            String token = tokens.get(i);
            if (Character.isLetter(token.charAt(0))) {
                command = Character.toUpperCase(token.charAt(0));
                i++;
                continue;
            }
            if (!started && command != 'M') {
                throw new ParseException("Curve does not start with M: " + curve, i);
            }
            switch (command) {
                case 'M':
                    float[] m = numbers(tokens, i, 2, curve);
                    if (started) {
                        drawer.moveTo(m[0], m[1]);
                    } else {
                        drawer.startPath(m[0], m[1]);
                        started = true;
                    }
                    i += 2;
                    break;
                case 'L':
                    float[] l = numbers(tokens, i, 2, curve);
                    drawer.lineTo(l[0], l[1]);
                    i += 2;
                    break;
                case 'Q':
                    float[] q = numbers(tokens, i, 4, curve);
                    drawer.quadTo(q[0], q[1], q[2], q[3]);
                    i += 4;
                    break;
                case 'C':
                    float[] c = numbers(tokens, i, 6, curve);
                    drawer.cubicTo(c[0], c[1], c[2], c[3], c[4], c[5]);
                    i += 6;
                    break;
                default:
                    throw new ParseException("Unexpected '" + token + "' in curve: " + curve, i);
            }
        }
        if (started) {
            drawer.finishPath();
        }
    }

    /**
     * A point segment: its curve's first position is drawn as a path of one point.
     */
    public void parsePoint(String curve, PathDrawer drawer) throws ParseException {
        List<String> tokens = tokenize(curve);
        int first = 0;
        while (first < tokens.size() && Character.isLetter(tokens.get(first).charAt(0))) {
            first++;
        }
        float[] point = numbers(tokens, first, 2, curve);
        drawer.startPath(point[0], point[1]);
        drawer.finishPath();
    }

    private static List<String> tokenize(String curve) {
        List<String> tokens = new ArrayList<>();
        StringBuilder number = new StringBuilder();
        for (char ch : curve.toCharArray()) {
            if (Character.isLetter(ch) && ch != 'e' && ch != 'E') {
                flush(number, tokens);
                tokens.add(String.valueOf(ch));
            } else if (ch == ' ' || ch == ',' || ch == '\n' || ch == '\t') {
                flush(number, tokens);
            } else {
                number.append(ch);
            }
        }
        flush(number, tokens);
        return tokens;
    }

    private static void flush(StringBuilder number, List<String> tokens) {
        if (number.length() > 0) {
            tokens.add(number.toString());
            number.setLength(0);
        }
    }

    private static float[] numbers(List<String> tokens, int from, int count, String curve) throws ParseException {
        float[] values = new float[count];
        for (int k = 0; k < count; k++) {
            if (from + k >= tokens.size()) {
                throw new ParseException("Curve ends early: " + curve, from + k);
            }
            try {
                values[k] = Float.parseFloat(tokens.get(from + k));
            } catch (NumberFormatException e) {
                throw new ParseException(String.format(Locale.US, "Bad number '%s' in curve: %s",
                        tokens.get(from + k), curve), from + k);
            }
        }
        return values;
    }
}

// Stand-in for the game client's API (served by no registry): only the members this project calls.
// Paths here are outlines made of straight lines (moveTo, lineTo, close).
package net.runelite.api.geometry;

import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.function.Consumer;

public class Geometry
{
    private interface SegmentVisitor
    {
        void visit(GeneralPath out, float x1, float y1, float x2, float y2);
    }

    /**
     * Each line this helper writes is its own moveTo/lineTo pair. So the paths from
     * splitIntoSegments, clipPath and transformPath here lose their joins and closes, unlike the
     * client's library, whose versions keep the path's own moves, lines and closePath.
     */
    private static GeneralPath eachSegment(GeneralPath path, SegmentVisitor visitor)
    {
        GeneralPath out = new GeneralPath();
        float[] c = new float[6];
        float startX = 0, startY = 0, lastX = 0, lastY = 0;
        for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next())
        {
            int type = it.currentSegment(c);
            if (type == PathIterator.SEG_MOVETO)
            {
                startX = lastX = c[0];
                startY = lastY = c[1];
                continue;
            }
            float x = type == PathIterator.SEG_CLOSE ? startX : c[0];
            float y = type == PathIterator.SEG_CLOSE ? startY : c[1];
            visitor.visit(out, lastX, lastY, x, y);
            lastX = x;
            lastY = y;
        }
        return out;
    }

    private static void line(GeneralPath out, float x1, float y1, float x2, float y2)
    {
        out.moveTo(x1, y1);
        out.lineTo(x2, y2);
    }

    public static GeneralPath splitIntoSegments(GeneralPath path, float maxSegmentLength)
    {
        return eachSegment(path, (out, x1, y1, x2, y2) ->
        {
            int parts = Math.max(1, (int) Math.ceil(Math.hypot(x2 - x1, y2 - y1) / maxSegmentLength));
            for (int i = 0; i < parts; i++)
            {
                line(out, x1 + (x2 - x1) * i / parts, y1 + (y2 - y1) * i / parts,
                    x1 + (x2 - x1) * (i + 1) / parts, y1 + (y2 - y1) * (i + 1) / parts);
            }
        });
    }

    /**
     * Keeps the unit pieces of each line that lie inside the shape's bounds.
     */
    public static GeneralPath clipPath(GeneralPath path, Shape shape)
    {
        Rectangle2D bounds = shape.getBounds2D();
        return eachSegment(splitIntoSegments(path, 1), (out, x1, y1, x2, y2) ->
        {
            if (bounds.contains(x1, y1) && bounds.contains(x2, y2))
            {
                line(out, x1, y1, x2, y2);
            }
        });
    }

    public static GeneralPath transformPath(GeneralPath path, Consumer<float[]> transform)
    {
        return eachSegment(path, (out, x1, y1, x2, y2) ->
        {
            float[] a = {x1, y1};
            float[] b = {x2, y2};
            transform.accept(a);
            transform.accept(b);
            line(out, a[0], a[1], b[0], b[1]);
        });
    }
}

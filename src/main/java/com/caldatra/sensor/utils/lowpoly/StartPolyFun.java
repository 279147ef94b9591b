/*
 * Runs the low-poly pass off the UI thread. run reads the screen's sourceBitmap, calls lowPoly,
 * and posts the image and the listener call back through runOnUiThread. lowPoly reads the pixels
 * once into an array, which both point picking and triangle colouring index. triangulate works on
 * indices into the points list and keeps each triangle as six doubles built by circle. addEdge
 * collects the boundary of the hole each new point opens.
 */
package com.caldatra.sensor.utils.lowpoly;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.caldatra.sensor.activity.picture.PictureLowPolyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Turns the low-poly screen's picture (its sourceBitmap) into triangles: PolyfunKey.pc points are
 * scattered, more of them on edges, joined by a Delaunay triangulation, and every triangle is
 * filled with the colour under its centre. The result goes into the screen's image, then the
 * listener is told, both on the UI thread.
 */
public class StartPolyFun extends Thread {

    public final Context context;
    public final PolyListener listener;

    public StartPolyFun(Context context, PolyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The context must be a PictureLowPolyActivity, or the cast throws ClassCastException on
        // this worker thread.
        PictureLowPolyActivity activity = (PictureLowPolyActivity) context;
        Bitmap result = null;
        if (activity.sourceBitmap != null) {
            try {
                result = lowPoly(activity.sourceBitmap, PolyfunKey.pc);
            } catch (RuntimeException | OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        final Bitmap image = result;
        ((Activity) context).runOnUiThread(() -> {
            if (image != null) {
                activity.img.setImageBitmap(image);
            }
            if (listener != null) {
                listener.success();
            }
        });
    }

    public static Bitmap lowPoly(Bitmap source, int pointCount) {
        int width = source.getWidth();
        int height = source.getHeight();
        // One int per pixel: a 4000 x 3000 picture needs 48 MB here, plus the output bitmap.
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        List<float[]> points = new ArrayList<>();
        // Seeding with pointCount makes the same picture and count give the same triangles.
        Random random = new Random(pointCount);
        // Corners and border points keep the whole picture covered. A tiny shift keeps three of
        // them from lying exactly on one line.
        int border = 8;
        // With border 8, i runs 0 to 8, adding 9 points on the top row and 9 on the bottom. It
        // adds 7 each on the left and right edges for i 1 to 7, so 32 points in all, which is the
        // 4 * border added to the loop target.
        for (int i = 0; i <= border; i++) {
            float fx = (width - 1) * i / (float) border;
            float fy = (height - 1) * i / (float) border;
            points.add(new float[]{fx, random.nextFloat() * 0.01f});
            points.add(new float[]{fx, height - 1 - random.nextFloat() * 0.01f});
            if (i > 0 && i < border) {
                points.add(new float[]{random.nextFloat() * 0.01f, fy});
                points.add(new float[]{width - 1 - random.nextFloat() * 0.01f, fy});
            }
        }
        // The rest are scattered, kept with a chance that grows with the local contrast.
        int wanted = Math.max(pointCount, 3);
        int tries = 0;
        // Stops at the wanted count or after wanted * 50 tries. For pc 1200 that is 60000 tries; a
        // flat picture keeps about 15% of tries, so it needs roughly 8000.
        while (points.size() < wanted + 4 * border && tries < wanted * 50) {
            tries++;
            // x and y stay within 1 to size - 2, so all four neighbours exist. For a picture 1 or
            // 2 pixels wide, the check below skips every try until the tries run out.
            int x = 1 + random.nextInt(Math.max(width - 2, 1));
            int y = 1 + random.nextInt(Math.max(height - 2, 1));
            if (x >= width - 1 || y >= height - 1) {
                continue;
            }
            // Central differences of luminance across the pixel.
            int gx = luminance(pixels[y * width + x + 1]) - luminance(pixels[y * width + x - 1]);
            int gy = luminance(pixels[(y + 1) * width + x]) - luminance(pixels[(y - 1) * width + x]);
            // A gradient of 64 or more counts as a full edge. With gx 30 and gy 40 the length is
            // 50, giving 50/64, about 0.78, and a keep chance of about 0.81.
            float edge = Math.min(1f, (float) Math.sqrt(gx * gx + gy * gy) / 64f);
            if (random.nextFloat() < 0.15f + 0.85f * edge) {
                points.add(new float[]{x, y});
            }
        }

        List<int[]> triangles = triangulate(points);

        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The 1 px stroke covers the hairline seams that anti-aliased fills leave between
        // neighbouring triangles.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1f);
        Path path = new Path();
        for (int[] t : triangles) {
            float[] a = points.get(t[0]), b = points.get(t[1]), c = points.get(t[2]);
            // The centroid is clamped into the picture. The alpha byte is forced opaque.
            int cx = Math.min(width - 1, Math.max(0, (int) ((a[0] + b[0] + c[0]) / 3)));
            int cy = Math.min(height - 1, Math.max(0, (int) ((a[1] + b[1] + c[1]) / 3)));
            paint.setColor(pixels[cy * width + cx] | 0xff000000);
            path.reset();
            path.moveTo(a[0], a[1]);
            path.lineTo(b[0], b[1]);
            path.lineTo(c[0], c[1]);
            path.close();
            canvas.drawPath(path, paint);
        }
        return out;
    }

    public static int luminance(int color) {
        // Weights of 299, 587 and 114 per thousand in integer arithmetic: white gives 255000 /
        // 1000 = 255.
        return (((color >> 16) & 0xff) * 299 + ((color >> 8) & 0xff) * 587 + (color & 0xff) * 114) / 1000;
    }

    /**
     * Bowyer-Watson: the triangles (as point indices) whose circumcircles hold no other point.
     */
    public static List<int[]> triangulate(List<float[]> points) {
        int n = points.size();
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (float[] p : points) {
            minX = Math.min(minX, p[0]);
            minY = Math.min(minY, p[1]);
            maxX = Math.max(maxX, p[0]);
            maxY = Math.max(maxY, p[1]);
        }
        // The super-triangle at indices n, n+1 and n+2 is ten times the bounding box plus 10, so
        // every point lies inside it.
        float size = Math.max(maxX - minX, maxY - minY) * 10 + 10;
        float midX = (minX + maxX) / 2, midY = (minY + maxY) / 2;
        List<float[]> all = new ArrayList<>(points);
        all.add(new float[]{midX - size, midY - size});
        all.add(new float[]{midX + size, midY - size});
        all.add(new float[]{midX, midY + size});

        List<double[]> triangles = new ArrayList<>();
        triangles.add(circle(all, n, n + 1, n + 2));
        for (int i = 0; i < n; i++) {
            float[] p = all.get(i);
            List<int[]> edges = new ArrayList<>();
            // Walking backwards lets remove(k) run without skipping the next triangle.
            for (int k = triangles.size() - 1; k >= 0; k--) {
                double[] t = triangles.get(k);
                double dx = p[0] - t[3], dy = p[1] - t[4];
                // Points on the circle count as inside. A triangle flagged with radius -1 never
                // passes this test, so it is never removed.
                if (dx * dx + dy * dy <= t[5]) {
                    addEdge(edges, (int) t[0], (int) t[1]);
                    addEdge(edges, (int) t[1], (int) t[2]);
                    addEdge(edges, (int) t[2], (int) t[0]);
                    triangles.remove(k);
                }
            }
            // Each boundary edge of the hole is joined to the new point. Each point scans every
            // triangle, so the time grows with the square of the point count.
            for (int[] e : edges) {
                triangles.add(circle(all, e[0], e[1], i));
            }
        }
        List<int[]> result = new ArrayList<>();
        for (double[] t : triangles) {
            // Drops every triangle that uses a super-triangle vertex.
            if (t[0] < n && t[1] < n && t[2] < n) {
                result.add(new int[]{(int) t[0], (int) t[1], (int) t[2]});
            }
        }
        return result;
    }

    /** An edge shared by two removed triangles is inside the hole and is dropped. */
    public static void addEdge(List<int[]> edges, int a, int b) {
        for (int k = 0; k < edges.size(); k++) {
            int[] e = edges.get(k);
            // Edges are undirected, so both orders match.
            if ((e[0] == a && e[1] == b) || (e[0] == b && e[1] == a)) {
                edges.remove(k);
                return;
            }
        }
        edges.add(new int[]{a, b});
    }

    /** {a, b, c, centreX, centreY, radius squared}. */
    public static double[] circle(List<float[]> all, int a, int b, int c) {
        float[] p1 = all.get(a), p2 = all.get(b), p3 = all.get(c);
        double ax = p1[0], ay = p1[1], bx = p2[0], by = p2[1], cx = p3[0], cy = p3[1];
        double d = 2 * (ax * (by - cy) + bx * (cy - ay) + cx * (ay - by));
        double ux, uy;
        // Nearly collinear points: the centroid stands in for the centre, with radius -1 as a
        // flag.
        if (Math.abs(d) < 1e-9) {
            ux = (ax + bx + cx) / 3;
            uy = (ay + by + cy) / 3;
            return new double[]{a, b, c, ux, uy, -1};
        }
        double a2 = ax * ax + ay * ay, b2 = bx * bx + by * by, c2 = cx * cx + cy * cy;
        ux = (a2 * (by - cy) + b2 * (cy - ay) + c2 * (ay - by)) / d;
        uy = (a2 * (cx - bx) + b2 * (ax - cx) + c2 * (bx - ax)) / d;
        // Radius squared, compared with squared distances so no square root is needed.
        double r = (ax - ux) * (ax - ux) + (ay - uy) * (ay - uy);
        return new double[]{a, b, c, ux, uy, r};
    }
}

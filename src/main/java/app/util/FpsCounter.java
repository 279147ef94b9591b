/*
 * Keeps the last 30 frame times in a ring buffer and recomputes fps after each one as 1000 divided
 * by their mean. It reports -1 until the buffer has filled once, and also while all stored times
 * sum to zero.
 */
package app.util;

public class FpsCounter {

    public static float fps = -1.0f;

    public static float computeFps() {
        if (!ready) {
            return -1.0f;
        }
        float sum = 0.0f;
        for (float f : FpsCounter.frameTimes) {
            sum += f;
        }
        if (sum == 0.0f) {
            return -1.0f;
        }
        float avgFrameTime = sum / FpsCounter.frameTimes.length;
        // E.g. thirty frame times of 20 give 1000/20 = 50.
        return (1000.0f / avgFrameTime);
    }

    public static int index = 0;

    public static void addFrameTime(float frameTime) {
        FpsCounter.frameTimes[index] = frameTime;
        FpsCounter.index += 1;
        if (FpsCounter.index > 30 - 1) {
            if (!FpsCounter.ready) {
                FpsCounter.ready = true;
            }
            FpsCounter.index = 0;
        }
        FpsCounter.fps = computeFps();
    }

    public static float frameTimes[] = new float[30];
    public static boolean ready = false;

    public static float getFps() {
        return fps;
    }
}

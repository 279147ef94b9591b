/*
 * Turns orientation-sensor pitch and roll into bubble coordinates for the level view and asks the
 * view to redraw. onSensorChanged maps each angle linearly across the ring's free span (ring size
 * minus bubble size) and pins the bubble to an edge once the angle is beyond ±k. It then calls
 * isInsideBounds and stores only positions whose bubble centre stays inside the ring's inner
 * circle. A rejected position keeps the previous bubble coordinates, but postInvalidate still
 * runs.
 */
package app.ui.level;

import android.hardware.SensorListener;

import com.caldatra.sensor.activity.tools.LevelActivity;
import com.caldatra.sensor.widget.LevelView;

/**
 * 根据方向传感器的 pitch/roll 计算气泡位置并重绘。
 *
 * 水平轴（x）——倾角未超过 k 时按比例跟随传感器移动，超过 k 时正向贴在最左端，负向贴在最右端。
 * 垂直轴（y）同理，按「可移动长度 / k」的比例计算偏移。
 *
 * 只有落点仍在圆环范围内时才更新 mv 的气泡坐标。
 */
public class LevelSensorListener implements SensorListener {

    public final LevelActivity activity;

    public LevelSensorListener(LevelActivity activity) {
        this.activity = activity;
    }

    /** 落点处的气泡是否仍在圆环范围内。 */
    public boolean isInsideBounds(int sensorX, int sensorY) {
        // 当前气泡的中心点
        int bubbleLocalX = (int) (sensorX + activity.mv.bubble.getWidth() / 2.0);
        int bubbleLocalY = (int) (sensorY + activity.mv.bubble.getWidth() / 2.0);
        // 圆环的中心点
        int outerCenterX = (int) (activity.mv.ringX + activity.mv.ring.getWidth() / 2.0);
        int outerCenterY = (int) (activity.mv.ringY + activity.mv.ring.getHeight() / 2.0);
        // 气泡中心到圆环中心的距离
        int dx = bubbleLocalX - outerCenterX;
        int dy = bubbleLocalY - outerCenterY;
        double clickDist = Math.sqrt(dx * dx + dy * dy);
        // The bubble centre may be at most the ring radius minus the bubble radius from the ring
        // centre. For example, a ring 200 wide and a bubble 40 wide allow a distance of 100 - 20 =
        // 80.
        double allowedDist = activity.mv.ring.getWidth() / 2.0 - activity.mv.bubble.getWidth() / 2.0;
        // A distance exactly equal to the limit still counts as inside.
        return !(clickDist > allowedDist);
    }

    @Override
    public void onSensorChanged(int sensor, float[] values) {
        // 只处理方向传感器
        if (sensor == 1) {
            double pitch = values[1]; // 取得pitch角度值，单位为度
            double roll = values[2]; // 取得roll角度值，单位为度
            // Both stay at the ring's left and top edges unless set below: a roll past k and a
            // pitch past -k leave the bubble there.
            int x = activity.mv.ringX;
            int y = activity.mv.ringY;
            // Positive roll moves the bubble left. With a free span of 160, roll 0 gives ringX +
            // 80, roll equal to half of k gives ringX + 40, and roll equal to k gives ringX.
            if (Math.abs(roll) <= activity.k) {
                // 圆环内比例（水平方向）
                x = (int) ((activity.mv.ring.getWidth() - activity.mv.bubble.getWidth()) / 2.0
                        - (activity.mv.ring.getWidth() - activity.mv.bubble.getWidth()) / 2.0 * roll / activity.k)
                        + activity.mv.ringX;
            } else {
                // 圆环外，向最右端显示
                if (roll < -activity.k) {
                    x = activity.mv.ringX + activity.mv.ring.getWidth() - activity.mv.bubble.getWidth();
                }
            }
            if (Math.abs(pitch) <= activity.k) {
                // 圆环内比例（垂直方向）
                y = activity.mv.ringY + (int) ((activity.mv.ring.getHeight() - activity.mv.bubble.getHeight()) / 2.0
                        + (activity.mv.ring.getHeight() - activity.mv.bubble.getHeight()) / 2.0 * pitch / activity.k);
            } else {
                // 圆环外，按最底端显示
                if (pitch > activity.k) {
                    y = activity.mv.ringY + activity.mv.ring.getHeight() - activity.mv.bubble.getHeight();
                }
            }
            // When both angles are past k, the result is a ring corner, which falls outside the
            // circle. With the 200/40 sizes, the top-left corner puts the bubble centre about 113
            // from the ring centre, which is more than 80, so the old position is kept.
            if (isInsideBounds(x, y)) {
                activity.mv.bubbleX = x;
                activity.mv.bubbleY = y;
            }
            // postInvalidate can be called from a non-UI thread, and it runs whether or not the
            // new position was accepted.
            activity.mv.postInvalidate();
        }
    }

    @Override
    public void onAccuracyChanged(int sensor, int accuracy) {
    }
}

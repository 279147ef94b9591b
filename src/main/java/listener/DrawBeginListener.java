package listener;

/**
 * 绘制开始回调：点击位置 (x, y) 与换算后的图像坐标 (formatX, formatY)；无参的 callback 请求重绘。
 */
public interface DrawBeginListener {
    void callback(float x, float y, float formatX, float formatY);

    void callback();
}

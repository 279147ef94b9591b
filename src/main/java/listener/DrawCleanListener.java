package listener;

/**
 * 绘制清除回调：点空处时 clearInvalid，选中第 index 个高亮标注时 selectHighLight。
 */
public interface DrawCleanListener {
    void clearInvalid();

    void selectHighLight(int index);
}

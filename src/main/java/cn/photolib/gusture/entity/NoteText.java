package cn.photolib.gusture.entity;

/** A text note placed on the viewer at (x, y), in the viewer's own coordinates. */
public class NoteText {
    public float x;
    public float y;
    public String text;
    public int type;

    public NoteText(float x, float y, String text, int type) {
        this.x = x;
        this.y = y;
        this.text = text;
        this.type = type;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}

package decode;

/** The viewer has shown a new bitmap. */
public interface OnDecodeListener {
    void onDecode();
}

package matrix;

/** Set when the next bitmap shown must be fitted afresh instead of keeping the current zoom. */
public class MatrixConfig {
    public static boolean resetMatrix = true;
}

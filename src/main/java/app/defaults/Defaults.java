/*
 * Holds a static zero index constant, assigned in a static initializer.
 */
package app.defaults;

public class Defaults {

    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
    }
}

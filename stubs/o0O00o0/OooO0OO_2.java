// Stand-in for the event bus (EventBus-like library) that cn.belrovio.event.EventUtils reaches under this obfuscated name.
package o0O00o0;

/**
 * The app posts events but nothing in it subscribes, so a posted event reaches no one.
 */
public class OooO0OO_2 {
    private static final OooO0OO_2 INSTANCE = new OooO0OO_2();

    /** The bus (EventBus.getDefault()). */
    public static OooO0OO_2 OooO0OO() {
        return INSTANCE;
    }

    /** Posts an event (EventBus.post): delivered to the subscribers of its type, of which there are none. */
    public void OooOO0o(Object event) {
    }
}

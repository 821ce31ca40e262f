/*
 * Holds only the kind given at construction, in a final field.
 */
package listeners;

/** Listener of an app-open ad shown on return to the foreground; kind 3 has nothing more to do. */
public final class AdShowListener {
    public final int kind;

    public AdShowListener(int kind) {
        this.kind = kind;
    }
}

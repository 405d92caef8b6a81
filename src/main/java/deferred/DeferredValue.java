package deferred;

/**
 * A value handed on later, through its Handler.
 */
public final class DeferredValue {
    private DeferredValue() {
    }

    public interface Handler {
        void handle(ValueProvider provider);
    }
}

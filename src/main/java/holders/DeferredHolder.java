package holders;

import java.util.concurrent.atomic.AtomicReference;

import components.ProvidedComponent;

/**
 * Keeps the component that a deferred handler receives.
 */
public final class DeferredHolder {
    public final AtomicReference<ProvidedComponent> reference = new AtomicReference<>();
}

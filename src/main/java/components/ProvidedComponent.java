/*
 * Memberless marker type; DeferredHolder keeps one in its AtomicReference.
 */
package components;

public interface ProvidedComponent {
}

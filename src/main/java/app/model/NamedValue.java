/*
 * Immutable pair of a text label and an integer count.
 */
package app.model;

public final class NamedValue {
    public final String label;
    public final int count;

    public NamedValue(String name, int value) {
        this.label = name;
        this.count = value;
    }
}

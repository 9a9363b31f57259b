/*
 * Abstract base whose only contract is a column count that subclasses supply.
 */
package app.layout;

/**
 * A span rule; FixedSpanRule fixes its column count.
 */
public abstract class BaseSpanRule {

    public abstract int columnCount();
}

package app.layout;

/**
 * Subclasses inherit a fixed column count of 9 and supply only the remaining span rules.
 */
public abstract class FixedSpanRule extends BaseSpanRule {

    //An Abstract class for fixed span rules.
    @Override
    public int columnCount() {
        return 9;
    }
}

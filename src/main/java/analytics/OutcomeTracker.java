package analytics;

/**
 * Interface for tracking outcomes in the analytics system.
 */
public interface OutcomeTracker {

    /**
     * Adds a simple outcome to be tracked.
     *
     * @param outcome The outcome string to be tracked.
     */
    void addOutcome(String outcome);

    /**
     * Adds a unique outcome to be tracked.
     *
     * @param uniqueOutcome The unique outcome string to be tracked.
     */
    void addUniqueOutcome(String uniqueOutcome);

    /**
     * Adds an outcome with an associated value to be tracked.
     *
     * @param outcome The outcome string to be tracked.
     * @param value   The associated value with the outcome.
     */
    void addOutcomeWithValue(String outcome, float value);
}

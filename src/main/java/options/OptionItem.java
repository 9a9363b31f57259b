package options;

/**
 * The option a ValueCallback2 value belongs to; the callback reads none of its members.
 */
public class OptionItem {
}

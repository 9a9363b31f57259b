package app.crop;

/**
 * The extra data SaveOptions carries along with a cropped image; SaveOptions only stores it.
 */
public class SaveExtras {
}

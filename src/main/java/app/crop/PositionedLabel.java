/*
 * Carries a text label with x and y coordinates, and lets it cross process or Bundle boundaries as
 * a Parcelable.
 */
package app.crop;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionedLabel implements Parcelable {
    private final float x, y;
    private final String label;

    public PositionedLabel(String label, float x, float y) {
        this.label = label;
        this.x = x;
        this.y = y;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: label, then x, then y. Changing one
     * order without the other corrupts every restored label.
     */
    protected PositionedLabel(Parcel in) {
        label = in.readString();
        x = in.readFloat();
        y = in.readFloat();
    }

    public String getLabel() {
        return label;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Zero because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    public static final Creator<PositionedLabel> CREATOR = new Creator<>() {
        public PositionedLabel createFromParcel(Parcel in) {
            return new PositionedLabel(in);
        }

        public PositionedLabel[] newArray(int size) {
            return new PositionedLabel[size];
        }
    };
}

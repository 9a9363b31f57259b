/*
 * Stores a fixed-size two-dimensional grid of bytes addressed as (x, y), with x the column and y
 * the row, and renders it as text with two characters per cell.
 */
package app.grid;

import java.util.Arrays;

public final class ByteGrid {

    private final byte[][] cells;
    private final int width;
    private final int height;

    public ByteGrid(int newWidth, int newHeight) {
        // Rows come first, so the array is cells[height][width] and every accessor indexes it as
        // [y][x].
        cells = new byte[newHeight][newWidth];
        this.width = newWidth;
        this.height = newHeight;
    }

    /**
     * Fill entire grid with same value
     */
    public void fill(byte value) {
        for (byte[] row : cells) {
            Arrays.fill(row, value);
        }
    }

    public byte get(int x, int y) {
        return cells[y][x];
    }

    /**
     * Returns the backing array itself, so writes made through it change the grid.
     */
    public byte[][] getCells() {
        return cells;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void set(int x, int y, int val) {
        // The int is narrowed to a byte and keeps only its low 8 bits, so for example 300 is
        // stored as 44.
        cells[y][x] = (byte) val;
    }

    public void setFlag(int x, int y, boolean value) {
        cells[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(width * 2 * height + 2);
        for (int y = 0; y < height; y++) {
            byte[] row = cells[y];
            for (int x = 0; x < width; x++) {
                switch (row[x]) {
                    case 0: {
                        sb.append(" 0");
                        break;
                    }
                    case 1: {
                        sb.append(" 1");
                        break;
                    }
                    // Any value other than 0 or 1 prints as two spaces, which keeps the columns
                    // aligned.
                    default: {
                        sb.append("  ");
                    }
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}

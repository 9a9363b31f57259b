/*
 * Counts the bytes written to it, without storing them, so callers can measure output size.
 */
package app.io;

import java.io.OutputStream;

final class ByteCounter extends OutputStream {

    private long count = 0;

    @Override
    public void write(byte[] buf, int off, int len) {
        // off + len < 0 catches int overflow of the sum.
        if (off < 0 || off > buf.length || len < 0
                || off + len > buf.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] b) {
        count += b.length;
    }

    long getCount() {
        return count;
    }
}

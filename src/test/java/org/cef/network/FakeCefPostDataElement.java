/*
 * A post data element for tests that holds only bytes. getType always reports bytes, setToFile is
 * ignored and getFile returns null; the byte methods copy in and out of one array.
 */
package org.cef.network;

public class FakeCefPostDataElement extends CefPostDataElement
{
    private byte[] bytes;

    public FakeCefPostDataElement(byte[] bytes) { this.bytes = bytes; }

    @Override public void dispose() {}
    @Override public boolean isReadOnly() { return false; }
    @Override public void setToEmpty() { bytes = new byte[0]; }
    @Override public void setToFile(String fileName) {}
    /**
     * Arrays.copyOf pads with zeros when size exceeds the array and truncates when it is smaller.
     */
    @Override public void setToBytes(int size, byte[] bytes) { this.bytes = java.util.Arrays.copyOf(bytes, size); }
    @Override public Type getType() { return Type.PDE_TYPE_BYTES; }
    @Override public String getFile() { return null; }
    @Override public int getBytesCount() { return bytes.length; }
    /**
     * Copies at most size bytes, fewer if the element is shorter, and returns the count; an out
     * array shorter than that count throws.
     */
    @Override public int getBytes(int size, byte[] out) { int n = Math.min(size, bytes.length); System.arraycopy(bytes, 0, out, 0, n); return n; }
}

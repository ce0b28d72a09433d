/*
 * Holds post data in memory for tests. of wraps a string as a single element holding its UTF-8
 * bytes, and every element method works on a Vector this object owns. dispose does nothing and
 * isReadOnly returns false, so callers may keep adding and removing elements.
 */
package org.cef.network;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

public class FakeCefPostData extends CefPostData
{
    private final Vector<CefPostDataElement> elements = new Vector<>();

    public static FakeCefPostData of(String body)
    {
        FakeCefPostData postData = new FakeCefPostData();
        postData.addElement(new FakeCefPostDataElement(body.getBytes(StandardCharsets.UTF_8)));
        return postData;
    }

    @Override public void dispose() {}
    @Override public boolean isReadOnly() { return false; }
    @Override public int getElementCount() { return elements.size(); }
    /**
     * Appends to the caller's vector without clearing it, so earlier entries stay in front.
     */
    @Override public void getElements(Vector<CefPostDataElement> out) { out.addAll(elements); }
    @Override public boolean removeElement(CefPostDataElement element) { return elements.remove(element); }
    @Override public boolean addElement(CefPostDataElement element) { return elements.add(element); }
    @Override public void removeElements() { elements.clear(); }
}

/*
 * A response for tests whose status and MIME type are public fields, so a test can read directly
 * what the code under test set. Error, status text and headers are dropped when set and read back
 * as null or nothing.
 */
package org.cef.network;

import java.util.Map;

import org.cef.handler.CefLoadHandler.ErrorCode;

public class FakeCefResponse extends CefResponse
{
    /**
     * Stays 0 until setStatus is called or a test assigns it.
     */
    public int status;
    public String mimeType;

    @Override public void dispose() {}
    @Override public boolean isReadOnly() { return false; }
    @Override public ErrorCode getError() { return null; }
    @Override public void setError(ErrorCode errorCode) {}
    @Override public int getStatus() { return status; }
    @Override public void setStatus(int status) { this.status = status; }
    @Override public String getStatusText() { return null; }
    @Override public void setStatusText(String statusText) {}
    @Override public String getMimeType() { return mimeType; }
    @Override public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    @Override public String getHeaderByName(String name) { return null; }
    @Override public void setHeaderByName(String name, String value, boolean overwrite) {}
    @Override public void getHeaderMap(Map<String, String> headerMap) {}
    @Override public void setHeaderMap(Map<String, String> headerMap) {}
}

/*
 * A request for tests whose URL, method and post data are plain fields, readable and writable
 * through the usual getters and setters. Headers, referrer, flags, first-party URL, resource type
 * and transition type are ignored when set and read back as null, 0 or nothing. getIdentifier
 * always returns 1, so two of these requests cannot be told apart by it.
 */
package org.cef.network;

import java.util.Map;

// CefRequest's constructor is package-private, so the fake lives in org.cef.network (test sources only)
public class FakeCefRequest extends CefRequest
{
    private String url;
    /**
     * The constructor always overwrites this "GET", so the method is whatever the caller passes,
     * null included.
     */
    private String method = "GET";
    private CefPostData postData;

    public FakeCefRequest(String method, String url, CefPostData postData)
    {
        this.method = method;
        this.url = url;
        this.postData = postData;
    }

    @Override public void dispose() {}
    @Override public long getIdentifier() { return 1; }
    @Override public boolean isReadOnly() { return false; }
    @Override public String getURL() { return url; }
    @Override public void setURL(String url) { this.url = url; }
    @Override public String getMethod() { return method; }
    @Override public void setMethod(String method) { this.method = method; }
    @Override public void setReferrer(String url, ReferrerPolicy policy) {}
    @Override public String getReferrerURL() { return null; }
    @Override public ReferrerPolicy getReferrerPolicy() { return null; }
    @Override public CefPostData getPostData() { return postData; }
    @Override public void setPostData(CefPostData postData) { this.postData = postData; }
    @Override public String getHeaderByName(String name) { return null; }
    @Override public void setHeaderByName(String name, String value, boolean overwrite) {}
    /**
     * Leaves the caller's map untouched, so a reader always sees no headers.
     */
    @Override public void getHeaderMap(Map<String, String> headerMap) {}
    @Override public void setHeaderMap(Map<String, String> headerMap) {}
    /**
     * Stores the URL, method and post data, but drops the header map.
     */
    @Override public void set(String url, String method, CefPostData postData, Map<String, String> headerMap) { this.url = url; this.method = method; this.postData = postData; }
    @Override public int getFlags() { return 0; }
    @Override public void setFlags(int flags) {}
    @Override public String getFirstPartyForCookies() { return null; }
    @Override public void setFirstPartyForCookies(String url) {}
    @Override public ResourceType getResourceType() { return null; }
    @Override public TransitionType getTransitionType() { return null; }
}

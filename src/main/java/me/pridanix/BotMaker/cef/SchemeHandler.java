package me.pridanix.BotMaker.cef;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import org.cef.callback.CefCallback;
import org.cef.handler.CefResourceHandler;
import org.cef.misc.IntRef;
import org.cef.misc.StringRef;
import org.cef.network.CefPostData;
import org.cef.network.CefPostDataElement;
import org.cef.network.CefResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SchemeHandler implements SchemeHandlerInterface, CefResourceHandler
{
    private static final Logger log = LoggerFactory.getLogger(SchemeHandler.class);

    protected String mimeType = "text/plain";
    protected byte[] data = new byte[0];
    protected int status = 200;

    private int offset = 0;

    protected void loadContent(String path)
    {
        try (InputStream in = getClass().getResourceAsStream(path)) {
            if (in == null) {
                log.warn("Not found: " + path);
                notFound(path);
                return;
            }

            this.data = in.readAllBytes();
            this.mimeType = mimeTypeOf(path);
            this.status = 200;
        } catch (IOException e) {
            log.warn("Could not read " + path, e);
            notFound(path);
        }
    }

    private void notFound(String path)
    {
        this.status = 404;
        this.mimeType = "text/plain";
        this.data = ("Not found: " + path).getBytes(StandardCharsets.UTF_8);
    }

    private static String mimeTypeOf(String path)
    {
        final String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();

        switch (extension) {
            case "html":
            case "htm":
                return "text/html";
            case "js":
                return "text/javascript";
            case "css":
                return "text/css";
            case "json":
                return "application/json";
            case "svg":
                return "image/svg+xml";
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "ico":
                return "image/x-icon";
            default:
                return "text/plain";
        }
    }

    protected JsonObject parseJSONPostData(CefPostData postData)
    {
        if (postData == null) {
            return new JsonObject();
        }

        Vector<CefPostDataElement> elements = new Vector<>();
        postData.getElements(elements);

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (CefPostDataElement element : elements) {
            if (element.getType() != CefPostDataElement.Type.PDE_TYPE_BYTES) {
                continue;
            }

            byte[] bytes = new byte[element.getBytesCount()];
            int read = element.getBytes(bytes.length, bytes);
            body.write(bytes, 0, read);
        }

        try {
            JsonElement parsed = JsonParser.parseString(body.toString(StandardCharsets.UTF_8));
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            log.warn("Post data is not JSON", e);
            return new JsonObject();
        }
    }

    @Override
    public void getResponseHeaders(CefResponse response, IntRef responseLength, StringRef redirectUrl)
    {
        response.setMimeType(mimeType);
        response.setStatus(status);
        responseLength.set(data.length);
    }

    @Override
    public boolean readResponse(byte[] dataOut, int bytesToRead, IntRef bytesRead, CefCallback callback)
    {
        if (offset >= data.length) {
            bytesRead.set(0);
            return false;
        }

        final int length = Math.min(bytesToRead, data.length - offset);
        System.arraycopy(data, offset, dataOut, 0, length);
        offset += length;
        bytesRead.set(length);

        return true;
    }

    @Override
    public void cancel()
    {
    }
}

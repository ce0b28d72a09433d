package com.google.archivepatcher.shared;

import java.io.IOException;
import java.io.InputStream;

public interface MultiViewInputStreamFactory {

    InputStream newStream() throws IOException;
}

/*
 * Wraps a URL that may be null; exists reports whether it is non-null, so call getInputStream only
 * after exists returns true.
 */
package oracle.pgx.vfs;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public record VirtualFile(URL url) {
  public boolean exists() {
    return url != null;
  }

  public InputStream getInputStream() throws IOException {
    return url.openStream();
  }
}

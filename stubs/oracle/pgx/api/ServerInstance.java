// Stand-in for the graph server, not available here: it runs in the shell's own process.
package oracle.pgx.api;

import oracle.pgx.common.util.Versions;

public class ServerInstance {
  public String getVersion() {
    return Versions.getVersionOf(ServerInstance.class);
  }
}

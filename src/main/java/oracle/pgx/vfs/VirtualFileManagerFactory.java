/*
 * getInstance returns a new factory on each call.
 */
package oracle.pgx.vfs;

import oracle.pgx.common.UserContext;

public class VirtualFileManagerFactory {
  public static VirtualFileManagerFactory getInstance() {
    return new VirtualFileManagerFactory();
  }

  public VirtualFile resolve(String location, UserContext userContext) {
    // Drops as many leading characters as "classpath:" has and looks the rest up as a class
    // resource, so a missing resource yields a VirtualFile whose URL is null.
    return new VirtualFile(getClass().getResource(location.substring("classpath:".length())));
  }
}

/*
 * Declares one enum constant, which VirtualFileManagerFactory.resolve accepts but does not read.
 */
package oracle.pgx.common;

public enum UserContext {
  UNAUTHENTICATED_USER_CONTEXT
}

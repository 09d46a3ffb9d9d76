/*
 * A checked exception for plist errors that carries only a message.
 */
package plist;

public class PlistException extends Exception {
  public PlistException(String message) {
    super(message);
  }
}

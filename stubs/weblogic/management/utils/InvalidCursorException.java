// Stand-in for WebLogic.
package weblogic.management.utils;

public class InvalidCursorException extends Exception {
}

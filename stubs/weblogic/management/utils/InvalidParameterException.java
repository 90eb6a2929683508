// Stand-in for WebLogic.
package weblogic.management.utils;

public class InvalidParameterException extends Exception {
}

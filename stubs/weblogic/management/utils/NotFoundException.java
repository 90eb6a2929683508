// Stand-in for WebLogic.
package weblogic.management.utils;

public class NotFoundException extends Exception {
}

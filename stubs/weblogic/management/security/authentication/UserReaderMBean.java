// Stand-in for WebLogic.
package weblogic.management.security.authentication;

public interface UserReaderMBean {
    /**
     * Declares none of WebLogic's checked exceptions.
     */
    String listUsers(String wildcard, int maximum);

    boolean haveCurrent(String cursor);

    String getCurrentName(String cursor);

    void advance(String cursor);
}

// Stand-in for WebLogic.
package weblogic.management.security.authentication;

public interface GroupReaderMBean {
    /**
     * Declares none of WebLogic's checked exceptions.
     */
    String listGroups(String wildcard, int maximum);

    boolean haveCurrent(String cursor);

    String getCurrentName(String cursor);

    void advance(String cursor);

    boolean isMember(String group, String member, boolean recursive);
}

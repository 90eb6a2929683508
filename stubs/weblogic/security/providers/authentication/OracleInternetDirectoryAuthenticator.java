// Stand-in for WebLogic and its directory, read from the properties file named by -Dweblogic.realm.
package weblogic.security.providers.authentication;

import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import weblogic.management.security.authentication.UserAttributeReaderMBean;

public class OracleInternetDirectoryAuthenticator implements OracleInternetDirectoryAuthenticatorMBean, UserAttributeReaderMBean {
    private final Properties directory = new Properties();
    private final Map<String, LinkedList<String>> cursors = new HashMap<String, LinkedList<String>>();

    public OracleInternetDirectoryAuthenticator() {
        // Reads the directory from the properties file at the path in weblogic.realm instead of
        // querying a directory server; a missing file throws UncheckedIOException.
        try (FileReader reader = new FileReader(System.getProperty("weblogic.realm"))) {
            directory.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String listUsers(String wildcard, int maximum) {
        return list(names("users"), wildcard, maximum);
    }

    public String listGroups(String wildcard, int maximum) {
        Collection<String> groups = new TreeSet<String>(directory.stringPropertyNames());
        groups.remove("users");
        return list(groups, wildcard, maximum);
    }

    public boolean haveCurrent(String cursor) {
        // An unknown cursor throws NullPointerException here, where WebLogic throws
        // InvalidCursorException.
        return !cursors.get(cursor).isEmpty();
    }

    public String getCurrentName(String cursor) {
        return cursors.get(cursor).peek();
    }

    public void advance(String cursor) {
        cursors.get(cursor).poll();
    }

    public boolean isMember(String group, String member, boolean recursive) {
        for (String name : names(group)) {
            if (name.equalsIgnoreCase(member) || recursive && isMember(name, member, true)) {
                return true;
            }
        }
        return false;
    }

    // The names under a key, none where the key is missing.
    private List<String> names(String key) {
        String names = directory.getProperty(key);
        return names == null ? Collections.<String>emptyList() : Arrays.asList(names.split("\\s*,\\s*"));
    }

    // * matches every name; maximum 0 means no maximum.
    private String list(Collection<String> names, String wildcard, int maximum) {
        LinkedList<String> matches = new LinkedList<String>();
        for (String name : new TreeSet<String>(names)) {
            // Only * or one whole name, in any case, matches here, unlike WebLogic's wildcard
            // patterns.
            if ((wildcard.equals("*") || name.equalsIgnoreCase(wildcard))
                    && (maximum == 0 || matches.size() < maximum)) {
                matches.add(name);
            }
        }
        String cursor = "cursor" + cursors.size();
        cursors.put(cursor, matches);
        return cursor;
    }
}

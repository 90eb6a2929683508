/*
 * Tests ContactUtil against a directory written to a temporary file, which the stub authenticator
 * reads through the weblogic.realm property. Each line is key=names: the users key lists every
 * user, and any other key is a group whose members may be users or other groups. Group results are
 * flattened to sorted text so that they can be compared as strings.
 */
package gov.garvalio.portal.qiocollabaration.extension.view.contacts.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.jndi.Environment;
import weblogic.management.security.authentication.UserAttributeReaderMBean;

public class ContactUtilTest {
    /**
     * ann shares only staff, with bob; cat is alone in other.
     */
    private static final String[] SAMPLE = {"users=ann,bob,cat", "staff=ann,bob", "other=cat"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The property is set before ContactUtil is built, so its lookups read this test's file and
     * not an earlier test's.
     */
    private ContactUtil realm(String... lines) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), Arrays.asList(lines));
        System.setProperty("weblogic.realm", file.getPath());
        return new ContactUtil();
    }

    /**
     * For example, a staff entry holding one contact map keyed bob becomes {staff=[bob]}.
     */
    private static String names(Map<String, List<Map<String, UserAttributeReaderMBean>>> groups) {
        Map<String, Object> names = new TreeMap<String, Object>();
        for (String group : groups.keySet()) {
            names.put(group, groups.get(group).stream().flatMap(contact -> contact.keySet().stream()).collect(Collectors.toList()));
        }
        return names.toString();
    }

    @Test
    public void groupsTheUsersContacts() throws Exception {
        assertEquals("{staff=[bob]}", names(realm(SAMPLE).fetchAllUsersGroupWise("ann")));
        // Zero means that each context ContactUtil opened was closed again.
        assertEquals(0, Environment.open);
    }

    @Test
    public void listsAllUsers() throws Exception {
        assertEquals("[ann, bob, cat]", realm(SAMPLE).fetchAllUsersInWeblogic().toString());
    }

    @Test
    public void listsTheUsersGroups() throws Exception {
        assertEquals("[staff]", realm(SAMPLE).fetchAllGroupsInWeblogic("ann").toString());
    }

    @Test
    public void fetchesUserDetails() throws Exception {
        ContactUtil contacts = realm(SAMPLE);
        assertEquals("[bob]", contacts.fetchUserDetails("bob").keySet().toString());
        assertNull(contacts.fetchUserDetails("eve"));
    }

    @Test
    public void countsNestedGroupsAndLeavesOutTheUserInAnyCase() throws Exception {
        // Ann and ANN match ann in any case; ann reaches staff through team, and cat joins the
        // staff contacts through team.
        ContactUtil contacts = realm("users=Ann,bob,cat,dan", "staff=bob,team", "team=ANN,cat", "solo=ann");
        assertEquals("[solo, staff, team]", contacts.fetchAllGroupsInWeblogic("ann").toString());
        assertEquals("{solo=[], staff=[bob, cat], team=[cat]}", names(contacts.fetchAllUsersGroupWise("ann")));
    }

    @Test
    public void listsMoreThanHundredUsersAndGroups() throws Exception {
        // Builds 151 users, u0 to u150, and 150 groups that each hold u0, so both results must go
        // past 100.
        String[] lines = new String[151];
        lines[0] = "users=u0";
        for (int i = 1; i <= 150; i++) {
            lines[0] += ",u" + i;
            lines[i] = "g" + i + "=u0";
        }
        ContactUtil contacts = realm(lines);
        assertEquals(151, contacts.fetchAllUsersInWeblogic().size());
        assertEquals(150, contacts.fetchAllGroupsInWeblogic("u0").size());
    }
}

/*
 * Prints the user list, the groups of the user named by the first argument, the contact names in
 * each of those groups and that user's details; with no argument, args[0] throws
 * ArrayIndexOutOfBoundsException.
 */
import java.util.Map;

import gov.garvalio.portal.qiocollabaration.extension.view.contacts.util.ContactUtil;

public class Contacts {
    public static void main(String[] args) throws Exception {
        ContactUtil contacts = new ContactUtil();
        System.out.println("users: " + contacts.fetchAllUsersInWeblogic());
        System.out.println("groups: " + contacts.fetchAllGroupsInWeblogic(args[0]));
        contacts.fetchAllUsersGroupWise(args[0]).forEach((group, members) ->
            System.out.println("contacts in " + group + ": " + members.stream().map(Map::keySet).toList()));
        System.out.println("details: " + contacts.fetchUserDetails(args[0]));
    }
}

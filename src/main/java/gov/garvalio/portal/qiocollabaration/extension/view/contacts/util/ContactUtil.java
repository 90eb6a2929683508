/*
 * Reads users and group memberships from the default WebLogic security realm over JNDI and
 * arranges them by group for a contacts view. Each fetch method first calls getAuthenticator,
 * which looks up the admin MBeanHome and takes the realm's first authentication provider.
 * fetchAllUsersGroupWise combines the others: it gets the caller's groups and all users, then for
 * each group collects details of every other member. Users and groups are walked with named reader
 * cursors: list, then haveCurrent, getCurrentName and advance until the cursor runs out.
 */
package gov.garvalio.portal.qiocollabaration.extension.view.contacts.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.management.MBeanHome;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.AuthenticationProviderMBean;
import weblogic.management.security.authentication.GroupReaderMBean;
import weblogic.management.security.authentication.UserAttributeReaderMBean;
import weblogic.management.security.authentication.UserReaderMBean;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.authentication.OracleInternetDirectoryAuthenticatorMBean;

public class ContactUtil {
    /**
     * Creating an instance does nothing more here, since the constructor is the default one.
     */
    public static void main(String[] args) {
        new ContactUtil();
    }
   //Group,User,Userdetails
    public Map<String, List<Map<String, UserAttributeReaderMBean>>> fetchAllUsersGroupWise(String loggedInUserName) throws InvalidParameterException, InvalidCursorException, NamingException, NotFoundException {
        // Keys are group names, and each value holds one single-entry map per member, from user
        // name to reader MBean.
        Map<String, List<Map<String,UserAttributeReaderMBean>>> groupUserMap = new HashMap<String, List<Map<String,UserAttributeReaderMBean>>>();
        GroupReaderMBean groupReaderMBean =
            getAuthenticator();
            
        // Only groups the caller belongs to are used, so users who share no group with the caller
        // are left out.
        List<String> groupMembershipList = fetchAllGroupsInWeblogic(loggedInUserName);
        List<String> userList = fetchAllUsersInWeblogic();
        
         for(String name : groupMembershipList){
             List<Map<String,UserAttributeReaderMBean>> userInParticularGroup = new ArrayList<Map<String,UserAttributeReaderMBean>>();
             for(String userName : userList){
                 // The caller is skipped case-insensitively, so a group whose only member is the
                 // caller maps to an empty list.
                 if(!userName.equalsIgnoreCase(loggedInUserName)){
                     // The true flag makes the membership test recursive, so members of nested
                     // groups count too, and a user in several groups appears under each.
                     if(groupReaderMBean.isMember(name, userName, true)){
                         userInParticularGroup.add(fetchUserDetails(userName));
                      }
                }
             }
             // Every matched group gets an entry, even when its list is empty.
             groupUserMap.put(name, userInParticularGroup);
        }
            return groupUserMap;
    }

    public List<String> fetchAllUsersInWeblogic() throws InvalidParameterException, InvalidCursorException, NamingException, NotFoundException {
        List<String> allUserList = new ArrayList<String>();
        
        UserReaderMBean userReaderMBean = getAuthenticator();
        
        // The wildcard matches all user names, and 0 puts no limit on how many are returned.
        String userCurName = userReaderMBean.listUsers("*", 0);
        while (userReaderMBean.haveCurrent(userCurName)) {
            String user = userReaderMBean.getCurrentName(userCurName);
            allUserList.add(user);
            // Without advancing, haveCurrent would stay true and the loop would never end.
            userReaderMBean.advance(userCurName);
        }
        return allUserList;
    }

    public List<String> fetchAllGroupsInWeblogic(String loggedInUserName) throws InvalidParameterException, InvalidCursorException, NamingException, NotFoundException {
        List<String> allGroupList = new ArrayList<String>();
        GroupReaderMBean groupReaderMBean =
            getAuthenticator();
        // Collect the groups in the realm that the user belongs to
        String cursorName = groupReaderMBean.listGroups("*", 0);
        while (groupReaderMBean.haveCurrent(cursorName)) {
            String group = groupReaderMBean.getCurrentName(cursorName);
            // Each group in the realm is tested against the caller recursively.
            if(groupReaderMBean.isMember(group, loggedInUserName, true)){
                allGroupList.add(group);
                }
            groupReaderMBean.advance(cursorName);
        }
        return allGroupList;
    }

    public OracleInternetDirectoryAuthenticatorMBean getAuthenticator() throws NamingException {
        MBeanHome home = null;
        Environment env = new Environment();
        // Connects to a server on the local host at port 7101, with the principal and password
        // taken from system properties.
        env.setProviderUrl("t3://localhost:7101");
        env.setSecurityPrincipal(System.getProperty("weblogic.user", "weblogic"));
        env.setSecurityCredentials(System.getProperty("weblogic.password"));
        Context ctx = env.getInitialContext();
        try {
            home = (MBeanHome) ctx.lookup("weblogic.management.adminhome");
        } finally {
            // The context is closed whether or not the lookup succeeded, and the MBeanHome
            // reference is used after that.
            ctx.close();
        }
        RealmMBean rmBean =
            home.getActiveDomain().getSecurityConfiguration().getDefaultRealm();
            AuthenticationProviderMBean[] authenticationBeans =
                rmBean.getAuthenticationProviders();
        // Only the first configured provider is used, and if it is not an Oracle Internet
        // Directory authenticator the cast throws ClassCastException.
        return (OracleInternetDirectoryAuthenticatorMBean) authenticationBeans[0];
    }

    public Map<String, UserAttributeReaderMBean> fetchUserDetails(String userName) throws NamingException, InvalidParameterException, InvalidCursorException, NotFoundException  {
        UserReaderMBean userReaderMBean =
            getAuthenticator();
            Map<String,UserAttributeReaderMBean> userInfo = new HashMap<String,UserAttributeReaderMBean>();
            
            // The exact name with a limit of 1 checks whether this user exists in the provider.
            String userCurName = userReaderMBean.listUsers(userName, 1);
            
            if (userReaderMBean.haveCurrent(userCurName)) {
            // The map holds the provider MBean itself cast to the attribute-reader interface, so
            // callers read attributes through it.
            UserAttributeReaderMBean userAttrMBean =
            (UserAttributeReaderMBean) userReaderMBean;
            userInfo.put(userName, userAttrMBean);
            return userInfo;
            }
            // Null means no user matched the name.
            return null;
    }
   
}

// Stand-in for WebLogic.
package weblogic.security.providers.authentication;

import weblogic.management.security.authentication.AuthenticationProviderMBean;
import weblogic.management.security.authentication.GroupReaderMBean;
import weblogic.management.security.authentication.UserReaderMBean;

/**
 * Combines the three provider MBean types without declaring members, unlike WebLogic's interface,
 * which declares the provider's attribute getters.
 */
public interface OracleInternetDirectoryAuthenticatorMBean extends AuthenticationProviderMBean, UserReaderMBean, GroupReaderMBean {
}

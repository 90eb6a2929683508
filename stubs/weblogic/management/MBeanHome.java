// Stand-in for WebLogic: the admin home, also its domain and realm.
package weblogic.management;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.AuthenticationProviderMBean;
import weblogic.security.providers.authentication.OracleInternetDirectoryAuthenticator;

public class MBeanHome implements RealmMBean {
    /**
     * Returns itself for the domain, the security configuration and the realm, unlike WebLogic's
     * separate MBeans.
     */
    public MBeanHome getActiveDomain() {
        return this;
    }

    public MBeanHome getSecurityConfiguration() {
        return this;
    }

    public RealmMBean getDefaultRealm() {
        return this;
    }

    public AuthenticationProviderMBean[] getAuthenticationProviders() {
        return new AuthenticationProviderMBean[] {new OracleInternetDirectoryAuthenticator()};
    }
}

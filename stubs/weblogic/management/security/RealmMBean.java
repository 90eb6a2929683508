// Stand-in for WebLogic.
package weblogic.management.security;

import weblogic.management.security.authentication.AuthenticationProviderMBean;

public interface RealmMBean {
    /**
     * Only this one of WebLogic's RealmMBean methods is declared here.
     */
    AuthenticationProviderMBean[] getAuthenticationProviders();
}

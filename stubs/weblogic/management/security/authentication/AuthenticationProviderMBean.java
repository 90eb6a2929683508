// Stand-in for WebLogic.
package weblogic.management.security.authentication;

public interface AuthenticationProviderMBean {
}

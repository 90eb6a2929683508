// Stand-in for WebLogic.
package weblogic.jndi;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.management.MBeanHome;

public class Environment {
    // Contexts opened and not yet closed.
    public static int open;

    /**
     * Empty, as are the next two setters, so the URL, principal and credentials are ignored;
     * WebLogic passes them to the initial context.
     */
    public void setProviderUrl(String url) {
    }

    public void setSecurityPrincipal(String principal) {
    }

    public void setSecurityCredentials(Object credentials) {
    }

    public Context getInitialContext() throws NamingException {
        open++;
        return new InitialContext(true) {
            @Override
            public Object lookup(String name) {
                return new MBeanHome();
            }

            @Override
            public void close() {
                open--;
            }
        };
    }
}

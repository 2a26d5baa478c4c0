/*
 * Static shortcut that looks up the UserService instance from the shared InstanceContext registry
 * by its class.
 */
package com.bralazo.topnovels.http.instancecontext;

import com.bralazo.android.basics.service.app.context.InstanceContext;
import com.bralazo.topnovels.http.service.UserService;

public class ServiceContext {
    public static UserService getUserService(){
        return InstanceContext.getInstance().getService(UserService.class);
    }
}

package com.bralazo.android.basics.service.app.context;

/**
 * A service InstanceContext makes once; initialize() runs once, right after it is made.
 */
public abstract class BaseSingleInstanceService {

    protected void initialize() {
    }
}

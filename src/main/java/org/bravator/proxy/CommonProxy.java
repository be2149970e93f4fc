/*
 * Lifecycle hooks that each side-specific proxy implements.
 */
package org.bravator.proxy;

public interface CommonProxy {

    void init();
    void preInit();
    void postInit();
}

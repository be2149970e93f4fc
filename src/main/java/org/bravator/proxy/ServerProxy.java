/*
 * A CommonProxy whose three hooks do nothing, so no client setup runs.
 */
package org.bravator.proxy;

public class ServerProxy implements CommonProxy {

	@Override
	public void init() {
	}

	@Override
	public void preInit() {
	}

	@Override
	public void postInit() {
	}
}

/*
 * Common contract for reference types: each exposes its registry name.
 */
package org.bravator.reference;

public interface IReference {
    String getRegistryName();
}

/*
 * An empty class declaration with no fields, methods or state.
 */
package org.bravator.world;

public class WorldCultures
{
}

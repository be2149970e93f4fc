/*
 * Declares TileEntityVillageChest as an empty class with no fields or methods.
 */
package org.bravator.tileentity;

public class TileEntityVillageChest
{
}

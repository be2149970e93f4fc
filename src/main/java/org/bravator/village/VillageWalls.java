/*
 * Declares an empty VillageWalls class with no fields or methods.
 */
package org.bravator.village;

public class VillageWalls {
}

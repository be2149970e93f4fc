/*
 * Resolves a configured location kind into the village buildings a villager may use.
 * getLocationBuildings takes the villager's home or town hall, or walks its village's building
 * list, and, when a point type is given, keeps only buildings with free points of that type. The
 * single-building overloads take the head of that result. Passing no point type skips the
 * availability filter.
 */
package org.bravator.reference.goals;

import java.util.ArrayDeque;

import javax.annotation.Nullable;

import org.bravator.building.Building;
import org.bravator.building.BuildingPoint;
import org.bravator.entity.EntityVillager;
import org.bravator.reference.BuildingReference;
import org.bravator.village.Village;

public class GoalLocationReference {

    /**
     * Selects the kind of place; customLocation is consulted only for CUSTOM and may be null
     * otherwise.
     */
    private GoalLocationTypeReference location;
    private BuildingReference customLocation;

    public GoalLocationReference(GoalLocationTypeReference location, @Nullable BuildingReference customLocation) {
        this.location = location;
        this.customLocation = customLocation;
    }

    public Building getLocationBuilding(EntityVillager villager) {
        return getLocationBuilding(villager, null);
    }

    /**
     * peek returns the head of the deque, or null when nothing matched; because matches are pushed
     * to the front, the head is the last match in building-list order.
     */
    public Building getLocationBuilding(EntityVillager villager, BuildingPoint.PointType pointType) {
        return getLocationBuildings(villager, pointType).peek();
    }

    public ArrayDeque<Building> getLocationBuildings(EntityVillager villager) {
        return getLocationBuildings(villager, null);
    }

    public ArrayDeque<Building> getLocationBuildings(EntityVillager villager, BuildingPoint.PointType point) {
        // push adds at the front, so the deque holds matches in reverse order of
        // village.getBuildingList: buildings A, B and C, all matching, come out as C, B, A.
        ArrayDeque<Building> buildings = new ArrayDeque<Building>();
        Village village = villager.village;
        boolean hasPointType = point != null;
        switch (location) {
            case TOWNHALL:
                Building townhall = village.getTownHall();
                if (hasPointType) {
                    if (townhall.positions.hasAvailablePoints(point)) {
                        buildings.push(townhall);
                    }

                } else {
                    buildings.push(townhall);
                }

                return buildings;
            case CUSTOM:
                for (Building building : village.getBuildingList()) {
                    // Compares by reference, so only buildings whose build is this exact
                    // BuildingReference object count.
                    if (building.build == customLocation) {
                        if (!hasPointType || building.positions.hasAvailablePoints(point)) {
                            buildings.push(building);
                        }
                    }
                }
                return buildings;
            case ANYWHERE:
                for (Building building : village.getBuildingList()) {
                    if (hasPointType) {
                        if (building.positions.hasAvailablePoints(point)) {
                            buildings.push(building);
                        }
                    } else {
                        buildings.push(building);
                    }
                }
                return buildings;
            // HOME is handled here, using the villager's own villagerBuilding.
            default:
                Building home = villager.villagerBuilding;
                if (hasPointType) {
                    if (home.positions.hasAvailablePoints(point)) {
                        buildings.push(home);
                    }

                } else {
                    buildings.push(home);
                }

                return buildings;
        }
    }


    public static enum GoalLocationTypeReference {
        HOME, TOWNHALL, ANYWHERE, CUSTOM;

        /**
         * Case-insensitive; any name other than home, townhall or anywhere yields CUSTOM, and name
         * must not be null because equalsIgnoreCase is called on it.
         */
        public static GoalLocationTypeReference getLocationType(String name) {

            if (name.equalsIgnoreCase("home")) {
                return HOME;
            } else if (name.equalsIgnoreCase("townhall")) {
                return TOWNHALL;
            } else if (name.equalsIgnoreCase("anywhere")) {
                return ANYWHERE;
            } else {
                return CUSTOM;
            }
        }
    }
}

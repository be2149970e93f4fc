/*
 * Kinds of path point, saved as fixed integers: byIndex and getIndex map 0 to PATH and 1 to
 * BRIDGE, and byIndex sends any other index to PATH.
 */
package org.bravator.building.path;

public enum PathType {
    PATH,
    BRIDGE;

    public static PathType byIndex(int index){
        switch (index){
            case 0:
                return PATH;
            case 1:
                return BRIDGE;
            default:
                return PATH;
        }
    }

    public int getIndex(){
        switch (this){
            case PATH:
                return 0;
            case BRIDGE:
                return 1;
        }
        return 0;
    }
}

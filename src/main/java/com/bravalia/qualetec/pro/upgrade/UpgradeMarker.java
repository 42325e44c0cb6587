/*
 * Declares an empty class with no fields or behaviour.
 */
package com.bravalia.qualetec.pro.upgrade;

public class UpgradeMarker {
}

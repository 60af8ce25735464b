/*
 * Eight directions: the four sides plus the four corners combining them.
 */
package com.weltanix.pos.enums

enum class Direction {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    LEFT_TOP,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_BOTTOM
}

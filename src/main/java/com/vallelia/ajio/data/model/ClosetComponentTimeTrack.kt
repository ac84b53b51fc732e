/*
 * Pairs a day string, whose date format is never checked, with a mutable count.
 */
package com.vallelia.ajio.data.model

data class ClosetComponentTimeTrack(var ddMmYyyy: String, var count: Int)
{
    override fun toString(): String {
        return "ClosetComponentTimeTrack(ddMmYyyy=$ddMmYyyy, count=$count)"
    }
}

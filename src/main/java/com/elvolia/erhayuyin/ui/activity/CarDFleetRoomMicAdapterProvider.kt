/*
 * Singleton factory function that builds a new CarDFleetRoomMicAdapter on each invoke call, so
 * callers never share an adapter.
 */
package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.ui.adapter.CarDFleetRoomMicAdapter

internal object CarDFleetRoomMicAdapterProvider : () -> CarDFleetRoomMicAdapter {
    override fun invoke(): CarDFleetRoomMicAdapter = CarDFleetRoomMicAdapter()
}

/*
 * A callback that does nothing, for places that require an action.
 */
package com.elvolia.erhayuyin.ui.activity

object PeopleResourceNoopAction : () -> Unit {
    override fun invoke() {}
}

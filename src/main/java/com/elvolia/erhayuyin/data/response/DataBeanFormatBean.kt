/*
 * Holds two nullable strings; as a data class, equality and copy use both fields.
 */
package com.elvolia.erhayuyin.data.response

data class DataBeanFormatBean(
    var haveYearTime: String?,
    var monthTime: String?,
)

/*
 * A serializable, mutable sound entry; equality and hashing cover id, title and uri.
 */
package models

import java.io.Serializable

data class AlarmSound(var id: Int, var title: String, var uri: String) : Serializable

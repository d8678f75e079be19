/*
 * An error for the screens: the string id of its title and a detail text.
 */
package unnamed

data class ErrorInfo(val resId: Int, val detail: String)

/*
 * A data class holding a single nullable String named empty.
 */
package app.renroro.otmonkey.models

data class RateLimit(val empty : String?)

/*
 * Pairs a list of key strings with a list of DictMeta entries.
 */
package app.renroro.otmonkey.models

data class Dict(
    val key: List<String>,
    val dict: List<DictMeta>
)

/*
 * Holds two string lists, key and string; nothing here ties their sizes together.
 */
package app.renroro.otmonkey.models

data class DictMeta(
    val key: List<String>,
    val string: List<String>
)

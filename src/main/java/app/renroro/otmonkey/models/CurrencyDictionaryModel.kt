/*
 * Wraps one Dict, so its key list and DictMeta entries sit one level deeper.
 */
package app.renroro.otmonkey.models

data class CurrencyDictionaryModel(val dict: Dict)

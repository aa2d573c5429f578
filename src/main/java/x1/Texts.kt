/*
 * Null, empty or whitespace-only text gives false; anything else gives true.
 */
package x1

fun CharSequence?.hasText(): Boolean = !isNullOrBlank()

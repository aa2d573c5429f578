/*
 * Wraps a lambda as the view's click listener, replacing any earlier listener.
 */
package n5

import android.view.View

fun View.click(action: (View) -> Unit) = setOnClickListener { action(it) }

package d5

import java.text.SimpleDateFormat
import java.util.Calendar

/** The form of the screen's date fields. */
private const val DATE_PATTERN = "yyyy-MM-dd"

/** Parses a `yyyy-MM-dd` date field. */
fun String.toCalendar(): Calendar =
    Calendar.getInstance().apply { time = SimpleDateFormat(DATE_PATTERN).parse(this@toCalendar)!! }

/** Writes epoch milliseconds as `yyyy-MM-dd`. */
fun Long.toDateString(): String = SimpleDateFormat(DATE_PATTERN).format(this)

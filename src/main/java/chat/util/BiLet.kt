package chat.util

// Runs body only when both values of the pair are non-null.
fun <T, U, R> Pair<T?, U?>.biLet(
        body: (T, U) -> R
): R? {
    if (first != null && second != null)
        // Pair comes from another module, so no smart cast applies; hence the !!.
        return body(first!!, second!!)
    return null
}

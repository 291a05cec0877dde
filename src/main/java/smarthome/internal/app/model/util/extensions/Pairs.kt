package smarthome.internal.app.model.util.extensions

/** Both values as a pair, or null when either is null. */
fun <A : Any, B : Any> pairOrNull(first: A?, second: B?): Pair<A, B>? =
    if (first != null && second != null) Pair(first, second) else null

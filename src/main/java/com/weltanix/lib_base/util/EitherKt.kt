package com.weltanix.lib_base.util

/**
 * Composes left to right: (f c g)(x) is g(f(x)).
 */
infix fun <A, B, C> Function1<A, B>.c(f: (B) -> C): Function1<A, C> = { f(this@c(it)) };

/**
 * A Left short-circuits and fn is never called.
 */
fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> = when (this) {
    is Either.Left -> Either.Left(a)
    is Either.Right -> fn(b)
}

/**
 * Wraps fn's result in Right; a Left passes through unchanged.
 */
fun <T, L, R> Either<L, R>.map(fn: (R) -> T): Either<L, T> = this.flatMap(fn c this::right);

/**
 * The fallback is returned only for a Left.
 */
inline fun <L, R> Either<L, R>.getOrElse(value: R): R = when (this) {
    is Either.Left -> value;
    is Either.Right -> this.b
}


/**
 * Applies [fn] if this is an [Either.Left]. Returns the original [Either] unchanged,
 * to allow continued chaining with [onSuccess].
 */
inline fun <L, R> Either<L, R>.onFailure(fn: (error: L) -> Unit): Either<L, R> {
    if (this is Either.Left<L>) fn(this.a)
    return this
}

/**
 * Applies [fn] if this is an [Either.Right]. Returns the original [Either] unchanged,
 * to allow continued chaining with [onFailure].
 */
inline fun <L, R> Either<L, R>.onSuccess(fn: (value: R) -> Unit): Either<L, R> {
    if (this is Either.Right<R>) fn(this.b)
    return this
}

/*
 * A two-case result type in which Left holds a and Right holds b. fold runs the function for
 * whichever case is present and returns its result as Any.
 */
package com.weltanix.lib_base.util

sealed class Either<out L, out R> {

    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    val isRight get() = this is Right<R>
    val isLeft get() = this is Left<L>

    /**
     * These build a new value without regard to the receiver; map in EitherKt uses right to rewrap
     * results.
     */
    fun <T> left(value: T) = Left(value)
    fun <T> right(value: T) = Right(value)

    fun fold(fnL: (L) -> Any, fnR: (R) -> Any): Any =
            when (this) {
                is Left -> fnL(a)
                is Right -> {
                    fnR(b)
                }
            }
}

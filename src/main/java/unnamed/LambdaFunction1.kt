package unnamed

/**
 * Function of one parameter; invoke lets instances be called as f(p), and a lambda passes as one.
 */
fun interface LambdaFunction1<P, R> : Function<R> {
    operator fun invoke(p: P): R
}

package unnamed

/**
 * Function of four arguments; the operator modifier lets instances be called as f(a, b, c, d).
 */
interface FourArgFunction<P1, P2, P3, P4, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}

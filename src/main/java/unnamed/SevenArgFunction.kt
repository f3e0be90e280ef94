package unnamed

/**
 * Declares no invoke; it only carries the parameter and result types.
 */
interface SevenArgFunction<P1, P2, P3, P4, P5, P6, R> : Function<R>

package unnamed

/**
 * Function with no parameters; invoke lets instances be called as f().
 */
interface ZeroArgFunction<R> : Function<R> {
    operator fun invoke(): R
}

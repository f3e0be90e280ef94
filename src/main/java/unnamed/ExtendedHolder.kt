/*
 * Open subclass of BaseHelper that adds no members, so it behaves exactly like BaseHelper.
 */
package unnamed

open class ExtendedHolder : BaseHelper() {
}

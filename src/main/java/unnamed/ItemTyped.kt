package unnamed

/**
 * 作为item type
 */
interface ItemTyped {

    /**
     * 获取ViewType
     */
    fun getItemType(): Int

}

package unnamed

import android.animation.Animator
import android.view.View

/**
 * 属性动画的提供者
 */
interface AnimatorProvider {
    /**
     * Both target and the returned elements may be null; callers must skip nulls.
     */
    fun createAnimators(target: View?): Array<Animator?>
}

/*
 * Glide helpers that load a model into an ImageView and do nothing when the context is null.
 * loadRounded and loadWithOptions share requestOptions, which shows gray while loading, on error
 * and for a null model. load and loadCircle set no placeholder. loadRoundedCorners builds its own
 * gray options and takes its radius in dp, while loadRounded takes pixels.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.library_mvvm.R

object GlideImageLoader {
    /**
     * Built once and shared by every call that applies it; fallback is what Glide shows when the
     * model is null.
     */
    private val requestOptions: RequestOptions = RequestOptions()
        .placeholder(R.color.gray)
        .error(R.color.gray)
        .fallback(R.color.gray)

    fun loadRounded(context: Context?, url: Any, imageView: ImageView, radius: Int) {
        context?.let {
            Glide.with(it)
                .load(url)
                .apply(requestOptions)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
                .into(imageView)
        }
    }


    fun loadWithOptions(
        context: Context?,
        url: Any,
        imageView: ImageView
    ) {
        context?.let {
            Glide.with(it).load(url).apply(requestOptions).into(imageView)
        }
    }

    /**
     * 展示图片 无圆角
     */
    fun load(context: Context?, url: Any, imageView: ImageView) {
        context?.let {
            Glide.with(context).load(url).into(imageView)
        }
    }

    /**
     * 展示圆形图片
     */
    fun loadCircle(context: Context?, url: Any, imageView: ImageView) {
        context?.let {
            // bitmapTransform yields options holding only the circle crop, so nothing is shown
            // until the image arrives.
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
        }
    }

    fun loadRoundedCorners(
        context: Context?,
        url: Comparable<*>?,
        imageView: ImageView,
        roundingRadius: Float
    ) {
        val place = R.color.gray
        context?.let {
            Glide.with(context).load(url).apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(roundingRadius.dpToPx())
                )
                    .placeholder(place)
                    .error(place)
                    .fallback(place)
            ).into(imageView)
        }
    }

}

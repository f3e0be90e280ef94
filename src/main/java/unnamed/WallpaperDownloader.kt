package unnamed

import android.app.Activity
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Saves a wallpaper image into the app's pictures folder and has the media scanner add it to the
 * album. Setting the url starts the download on a worker thread; the callback set right after it
 * hears the outcome on the main thread.
 */
class WallpaperDownloader(private val activity: Activity) {
    private var callback: DownloadCallback? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setUrl(url: String) {
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val name = Uri.parse(url).lastPathSegment ?: "wallpaper.png"
        Thread {
            val file = try {
                save(url, File(dir, "wallpaper_$name"))
            } catch (e: IOException) {
                null
            }
            mainHandler.post {
                if (file == null) {
                    callback?.onError()
                } else {
                    MediaScannerConnection.scanFile(activity, arrayOf(file.path), null, null)
                    callback?.onSuccess()
                }
            }
        }.start()
    }

    fun setCallback(callback: DownloadCallback) {
        this.callback = callback
    }

    private fun save(url: String, file: File): File {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode}")
            }
            file.parentFile?.mkdirs()
            connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            return file
        } finally {
            connection.disconnect()
        }
    }
}

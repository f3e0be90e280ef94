/*
 * Keeps one process-wide downloader built on the application context: callers set the name, URL,
 * description and notification choice through the setters, then call download(), which hands a
 * request to DownloadManager and remembers its id. isDownloading() asks DownloadManager about that
 * id alone, so only the latest download is tracked.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a recommended app's APK through the system's DownloadManager, one at a time.
 */
public class ApkDownloadManager {
    /**
     * Created by the first getInstance call that finds the download service.
     */
    private static ApkDownloadManager instance;

    private final Context context;
    private String apkName = "";
    private String apkUrl;
    private String apkDescription;
    private boolean showNotification;
    private int smallIcon;
    /**
     * -1 until the first download(); isDownloading() reports false for any negative id.
     */
    private long downloadId = -1;

    private ApkDownloadManager(Context context) {
        // Only the application context is kept, so the singleton does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    /** Null when the phone has no download service. */
    public static synchronized ApkDownloadManager getInstance(Context context) {
        // The service check runs on every call, before the instance is made or returned.
        if (context.getSystemService(Context.DOWNLOAD_SERVICE) == null) {
            return null;
        }
        if (instance == null) {
            instance = new ApkDownloadManager(context);
        }
        return instance;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    /**
     * The icon for the download's notification; the system's download notification shows its own
     * icon, so this one is kept for the caller only.
     */
    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    /** Whether the last download is still pending, running or paused. */
    public boolean isDownloading() {
        if (downloadId < 0) {
            return false;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // try-with-resources closes the cursor; a null cursor or an id no longer in the table
        // counts as not downloading.
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor == null || !cursor.moveToFirst()) {
                return false;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            return status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
                    || status == DownloadManager.STATUS_PAUSED;
        }
    }

    public void download() {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Setters are read here, so they must be called first; the APK goes to this app's external
        // files Downloads folder under apkName, and a hidden notification needs the
        // DOWNLOAD_WITHOUT_NOTIFICATION permission.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl))
                .setTitle(apkName)
                .setDescription(apkDescription)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(showNotification
                        ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, apkName);
        // The new id replaces the old one; a download already running is not cancelled but is no
        // longer tracked.
        downloadId = manager.enqueue(request);
    }
}

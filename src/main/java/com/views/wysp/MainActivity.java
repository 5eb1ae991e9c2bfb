/*
 * Registers four Flutter method channels and answers their calls with native Android work: copying
 * a local file into shared storage (a Downloads subfolder or the camera video folder), checking
 * HEVC decode support, opening a document picker or the camera, and checking for signs of a rooted
 * device. The static dispatch methods take the activity explicitly, match on the method name and
 * reply through the given Result. File and camera picks are asynchronous: the Result is parked in
 * pendingFileResult, and the camera target in pendingCameraUri, until onActivityResult answers
 * with a URI string or an empty string and clears them. The save methods report success or failure
 * in a map holding isSuccess plus filePath or errorMessage.
 */
package com.views.wysp;

import app.bridge.CallbackAdapter;
import app.bridge.ChannelCallback;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends FlutterActivity {
    private static final String MEDIA_SAVER_CHANNEL = "wysp/media_saver";
    private static final String HEVC_CHANNEL = "com.views.wysp/hevc_capability";
    private static final String FILE_PICKER_CHANNEL = "wysp/file_picker";
    private static final String SECURITY_CHANNEL = "wysp/security";
    /**
     * The two request codes must differ, because onActivityResult tells a camera capture from a
     * document pick only by this number.
     */
    private static final int FILE_PICK_REQUEST_CODE = 9001;
    private static final int CAMERA_PICK_REQUEST_CODE = 9002;
    /**
     * Holds the pickFile reply until the picker returns, and is null when no pick is outstanding.
     * Only one is held, so a later pickFile call replaces it. Each path that replies sets it back
     * to null, so a late or repeated activity result is not answered twice.
     */
    private MethodChannel.Result pendingFileResult;
    /**
     * Content URI the camera app writes into. It only means something while a camera pick is
     * outstanding and is cleared whenever a camera result arrives.
     */
    private Uri pendingCameraUri;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // Runs the base FlutterActivity engine setup before the app's own channels are added.
        super.configureFlutterEngine(flutterEngine);

        // 保存视频到系统相册，或保存文件到下载目录
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), MEDIA_SAVER_CHANNEL).setMethodCallHandler(new CallbackAdapter(0, this));
        // This handler is built without a reference to the activity, unlike the other three
        // channels.
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), HEVC_CHANNEL).setMethodCallHandler(new ChannelCallback());
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), FILE_PICKER_CHANNEL).setMethodCallHandler(new CallbackAdapter(1, this));
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), SECURITY_CHANNEL).setMethodCallHandler(new CallbackAdapter(2, this));
    }

    /**
     * Replies synchronously with the map built by the save method. Missing "path", "name" or
     * "mimeType" arguments arrive as null and are handled inside those methods.
     */
    public static void dispatchMediaSaverCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        if ("saveVideoToCamera".equals(call.method)) {
            String path = call.argument("path");
            String name = call.argument("name");
            result.success(activity.saveVideoToCamera(path, name));
        } else if ("saveFileToDownloads".equals(call.method)) {
            String path = call.argument("path");
            String name = call.argument("name");
            String mimeType = call.argument("mimeType");
            result.success(activity.saveFileToDownloads(path, name, mimeType));
        } else {
            result.notImplemented();
        }
    }

    /**
     * Call arguments are passed on only when they are a Map; anything else becomes null. Any
     * exception from the check is returned as error code "hevc_detection_failed" with the
     * exception message.
     */
    public static void dispatchHevcCapabilityCall(MethodCall call, MethodChannel.Result result) {
        if ("checkHevcHardwareDecode".equals(call.method)) {
            try {
                @SuppressWarnings({"unchecked", "rawtypes"})
                Map args = call.arguments instanceof Map ? (Map) call.arguments : null;
                result.success(HevcSupportUtils.checkHevcHardwareDecode(args));
            } catch (Exception e) {
                result.error("hevc_detection_failed", e.getMessage(), null);
            }
        } else {
            result.notImplemented();
        }
    }

    /**
     * Does not reply here. The Result is stored and answered later in onActivityResult, or at once
     * by launchCameraPicker if the camera cannot be started.
     */
    public static void dispatchFilePickerCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        if ("pickFile".equals(call.method)) {
            // Stored before choosing a branch so that both the camera and the document picker
            // paths reply through the same field.
            activity.pendingFileResult = result;
            List<String> mimeTypes = call.argument("mimeTypes");
            Boolean captureFlag = call.argument("capture");
            // A missing or false "capture" argument means the document picker is used.
            boolean shouldCapture = captureFlag != null && captureFlag;
            if (shouldCapture) {
                activity.launchCameraPicker();
                return;
            }
            
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("*/*");
            String[] acceptTypes;
            if (mimeTypes == null || mimeTypes.isEmpty()) {
                acceptTypes = new String[]{"image/*", "video/*"};
            } else {
                acceptTypes = mimeTypes.toArray(new String[0]);
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The persistable grant is requested here so that onActivityResult can call
            // takePersistableUriPermission on the returned URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            activity.startActivityForResult(intent, FILE_PICK_REQUEST_CODE);
        } else {
            result.notImplemented();
        }
    }

    /**
     * Both method names run the same Android check, isRooted, and return its boolean.
     */
    public static void dispatchSecurityCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "isRooted": result.success(activity.isRooted()); break;
            case "isJailbroken": result.success(activity.isRooted()); break;
            default: result.notImplemented(); break;
        }
    }

    /**
     * From Android Q on, it inserts a pending MediaStore Downloads row under the fixed "51SP"
     * subfolder, streams the source into it and then clears the pending flag. Before Q, it writes
     * the file directly into that folder of the public Downloads directory and asks the media
     * scanner to index it.
     */
    private HashMap<String, Object> saveFileToDownloads(String path, String name, String mimeType) {
        HashMap<String, Object> result = new HashMap<>();
        if (path == null || path.isEmpty()) {
            result.put("isSuccess", false);
            result.put("errorMessage", "path empty");
            return result;
        }
        File source = new File(path);
        if (!source.exists()) {
            result.put("isSuccess", false);
            result.put("errorMessage", "source not exists");
            return result;
        }

        // An empty name becomes "<millis>.txt". Otherwise path and reserved characters are
        // replaced, so "a/b:c.txt" becomes "a_b_c.txt". Unlike saveVideoToCamera, no extension is
        // appended.
        String fileName = name == null || name.isEmpty()
                ? System.currentTimeMillis() + ".txt"
                : name.replaceAll("[\\\\/:*?\"<>|]", "_");
        String safeMime = mimeType == null || mimeType.isEmpty() ? "text/plain" : mimeType;

        ContentValues values = null;
        Uri downloadUri = null;
        try {
            long now = System.currentTimeMillis();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                values.put(MediaStore.Downloads.MIME_TYPE, safeMime);
                values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/51SP/");
                // The MediaStore DATE_ADDED and DATE_MODIFIED columns are in seconds, hence the
                // division of the millisecond clock by 1000.
                values.put(MediaStore.Downloads.DATE_ADDED, now / 1000L);
                values.put(MediaStore.Downloads.DATE_MODIFIED, now / 1000L);
                values.put(MediaStore.Downloads.SIZE, source.length());
                // IS_PENDING set to 1 keeps the new row hidden from other apps while bytes are
                // still being written.
                values.put(MediaStore.Downloads.IS_PENDING, 1);

                downloadUri = getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (downloadUri == null) {
                    result.put("isSuccess", false);
                    result.put("errorMessage", "create downloads uri failed");
                    return result;
                }

                // openOutputStream may return null, and copyFile turns that into an IOException so
                // the catch below reports it. The stream is closed before the pending flag is
                // cleared.
                try (OutputStream os = getContentResolver().openOutputStream(downloadUri)) {
                    copyFile(source, os);
                }

                // Reuses the values object with only IS_PENDING, so the update changes just that
                // column and publishes the finished file.
                values.clear();
                values.put(MediaStore.Downloads.IS_PENDING, 0);
                getContentResolver().update(downloadUri, values, null, null);

                result.put("isSuccess", true);
                result.put("filePath", downloadUri.toString());
                return result;
            }

            // Pre-Q path. A folder that cannot be created is reported instead of letting the write
            // fail.
            File downloadsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "51SP");
            if (!downloadsDir.exists()) {
                if (!downloadsDir.mkdirs()) {
                    result.put("isSuccess", false);
                    result.put("errorMessage", "create downloads dir failed");
                    return result;
                }
            }

            File targetFile = new File(downloadsDir, fileName);
            try (OutputStream os = new FileOutputStream(targetFile)) {
                copyFile(source, os);
            }

            // The scan runs asynchronously with no callback, so success is returned without
            // waiting for indexing.
            MediaScannerConnection.scanFile(
                    this,
                    new String[]{targetFile.getAbsolutePath()},
                    new String[]{safeMime},
                    null
            );

            result.put("isSuccess", true);
            result.put("filePath", targetFile.getAbsolutePath());
        } catch (Exception e) {
            // On Q+, a row inserted before the failure is deleted so no empty or pending Downloads
            // entry remains.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && downloadUri != null) {
                getContentResolver().delete(downloadUri, null, null);
            }
            result.put("isSuccess", false);
            result.put("errorMessage", e.toString());
        }
        return result;
    }

    /**
     * Same flow as saveFileToDownloads, but it targets DCIM/Camera as an MP4 video. It returns a
     * content URI string on Q+ and an absolute path before Q.
     */
    private HashMap<String, Object> saveVideoToCamera(String path, String name) {
        HashMap<String, Object> result = new HashMap<>();
        if (path == null || path.isEmpty()) {
            result.put("isSuccess", false);
            result.put("errorMessage", "path empty");
            return result;
        }

        // An empty name becomes "<millis>.mp4". Otherwise \ / : * ? " < > | are replaced as in
        // saveFileToDownloads, so the name stays inside the camera folder.
        String fileName = name == null || name.isEmpty()
                ? System.currentTimeMillis() + ".mp4"
                : name.replaceAll("[\\\\/:*?\"<>|]", "_");
        // The check ignores case. "clip.MP4" is kept, "clip" becomes "clip.mp4", and "clip.mov"
        // becomes "clip.mov.mp4".
        if (!fileName.toLowerCase().endsWith(".mp4")) {
            fileName += ".mp4";
        }

        File source = new File(path);
        if (!source.exists()) {
            result.put("isSuccess", false);
            result.put("errorMessage", "source not exists");
            return result;
        }

        ContentValues values;
        Uri itemUri = null;
        try {
            long now = System.currentTimeMillis();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera/");
                // DATE_TAKEN is in milliseconds, while the two date columns below are in seconds.
                values.put(MediaStore.Video.Media.DATE_TAKEN, now);
                values.put(MediaStore.Video.Media.DATE_ADDED, now / 1000L);
                values.put(MediaStore.Video.Media.DATE_MODIFIED, now / 1000L);
                values.put(MediaStore.Video.Media.SIZE, source.length());
                values.put(MediaStore.Video.Media.IS_PENDING, 1);

                itemUri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (itemUri == null) {
                    result.put("isSuccess", false);
                    result.put("errorMessage", "create media uri failed");
                    return result;
                }
                try (OutputStream os = getContentResolver().openOutputStream(itemUri)) {
                    copyFile(source, os);
                }

                values.clear();
                values.put(MediaStore.Video.Media.IS_PENDING, 0);
                getContentResolver().update(itemUri, values, null, null);

            // After publishing, it also asks for a scan of the expected DCIM/Camera path built
            // from the same file name.
            File scanFile = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"), fileName);
            MediaScannerConnection.scanFile(
                this,
                new String[]{ scanFile.getAbsolutePath() },
                new String[]{ "video/mp4" },
                null
            );

            result.put("isSuccess", true);
            result.put("filePath", itemUri.toString());
                return result;
            } else {
                File cameraDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                if (!cameraDir.exists()) {
                    if (!cameraDir.mkdirs()) {
                        result.put("isSuccess", false);
                        result.put("errorMessage", "create camera dir failed");
                        return result;
                    }
                }
                File targetFile = new File(cameraDir, fileName);
                try (OutputStream os = new FileOutputStream(targetFile)) {
                    copyFile(source, os);
                }
                // Before Q, indexing is requested twice, once through the scan broadcast and once
                // through MediaScannerConnection.
                Uri contentUri = Uri.fromFile(targetFile);
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                sendBroadcast(scanIntent);
                MediaScannerConnection.scanFile(
                    this,
                    new String[]{ targetFile.getAbsolutePath() },
                    new String[]{ "video/mp4" },
                    null
                );
                result.put("isSuccess", true);
                result.put("filePath", targetFile.getAbsolutePath());
                return result;
            }
        } catch (Exception e) {
            // Same cleanup as in saveFileToDownloads: a pending video row inserted before the
            // failure is removed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && itemUri != null) {
                getContentResolver().delete(itemUri, null, null);
            }
            result.put("isSuccess", false);
            result.put("errorMessage", e.toString());
            return result;
        }
    }

    /**
     * Copies in 64 KiB chunks until read returns -1; an empty source writes nothing. It flushes
     * but does not close the output, because the caller's try-with-resources owns it. A null
     * stream is raised as an IOException so callers report it through their catch.
     */
    private void copyFile(File source, OutputStream outputStream) throws IOException {
        if (outputStream == null) {
            throw new IOException("outputStream null");
        }
        try (FileInputStream fis = new FileInputStream(source)) {
            byte[] buffer = new byte[64 * 1024];
            int bytesRead;
            while ((bytesRead = fis.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        }
    }

    /**
     * A file URI returns its path. A content URI is queried for the DATA column, and the value is
     * returned only if that file exists on disk. Any other scheme, failed query or missing file
     * gives null.
     */
    private String getFilePathFromUri(Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Files.FileColumns.DATA};
            Cursor cursor = null;
            try {
                cursor = getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // Throws when the provider has no DATA column. The empty catch below then
                    // turns that into a null result.
                    int column = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                    String fileStr = cursor.getString(column);
                    if (fileStr != null && new File(fileStr).exists()) {
                        return fileStr;
                    }
                }
            } catch (Exception exception) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * Runs three checks in order and stops at the first hit: a fixed list of su, busybox and
     * Superuser locations, "test-keys" in the build tags, and then a non-empty first line from
     * "which su". Any error while running the command counts as not rooted.
     */
    private boolean isRooted() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/system/xbin/busybox",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"};
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        // 通过 which su 检查 su 是否在 PATH 中
        Process process = null;
        try {
            // Only the first output line is read. The process is destroyed in finally whether or
            // not a line came back.
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = in.readLine();
            if (line != null && !line.isEmpty()) {
                return true;
            }
        } catch (Exception e) {

        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

    /**
     * Creates a unique cache file name, capture_<millis>.jpg, and exposes it through FileProvider
     * under the package name plus ".fileProvider". getUriForFile throws unless a provider with
     * that authority covers the cache directory. That failure, or any launch error, answers the
     * pending pick with "" at once.
     */
    private void launchCameraPicker() {
        try {
            File cacheFile = new File(getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
            pendingCameraUri = FileProvider.getUriForFile(
                this,
                getPackageName() + ".fileProvider",
                cacheFile
            );

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, pendingCameraUri);
            // Lets the camera app write into the app's FileProvider URI.
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(cameraIntent, CAMERA_PICK_REQUEST_CODE);

        } catch (Exception e) {
            if (pendingFileResult != null) {
                pendingFileResult.success("");
                pendingFileResult = null;
            }
            pendingCameraUri = null;
        }
    }

    /**
     * Camera results are handled first and return early. OK answers with the cache file's content
     * URI, and anything else answers with "". pendingCameraUri is cleared even when no reply is
     * pending. Document picks are answered only when a Result is waiting.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        if (requestCode == CAMERA_PICK_REQUEST_CODE) {
            if (pendingFileResult != null) {
                if (resultCode == Activity.RESULT_OK && pendingCameraUri != null) {
                    pendingFileResult.success(pendingCameraUri.toString());
                } else {
                    pendingFileResult.success("");
                }
                pendingFileResult = null;
            }
            pendingCameraUri = null;
            return;
        }
        
        if (requestCode == FILE_PICK_REQUEST_CODE && pendingFileResult != null) {
            // Cancellation, or a result without a data URI, is answered with "" rather than an
            // error.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                Uri uri = data.getData();
                // 尝试持久化 URI 访问权限，失败时忽略
                try {
                    // Keeps only the read and write grant bits the picker returned. The call
                    // throws when the URI was not granted as persistable; that is ignored and the
                    // URI is still returned.
                    final int flags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContentResolver().takePersistableUriPermission(uri, flags);
                } catch (Exception ignored) {
                }
                
                pendingFileResult.success(uri.toString());
            } else {
                pendingFileResult.success("");
            }
            // Cleared so that any later result with this request code is ignored.
            pendingFileResult = null;
        }
    }
}

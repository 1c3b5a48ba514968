/*
 * Activity that downloads a file named by the server-relative "path" extra and saves it in a
 * folder named after the app in external storage. It then hands the file to an app that can view
 * its type. Write permission is checked first, and the download starts either immediately or after
 * the permission callback grants it. A background task streams the bytes and shows percentage
 * progress in a dialog; a failed download removes what it wrote and says so. Leaving the screen
 * once the download has started cancels the task and finishes the activity.
 */
package com.aditya.app.user.common;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import com.aditya.app.user.R;
import com.aditya.app.user.utils.VolleyServerCall;
import com.aditya.app.util.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class PDFViewer extends AppCompatActivity {

    private static final String TAG = "PDFViewer";
    /**
     * fileName is the last segment of path and is also used as the local file name.
     */
    private String path, fileName;
    private Dialog dialog;
    private AsyncTask<String, String, String> asyncTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_viewer);
        path = getIntent().getExtras().getString("path");
        // Example: "docs/a/report.pdf" gives "report.pdf". A path with no slash is used whole,
        // because lastIndexOf returns -1 and the substring starts at 0.
        fileName = path.substring(path.lastIndexOf('/') + 1);

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The permission is requested whether or not a rationale should be shown.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        12);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        12);
            }
            // Permission request callback is handled in onRequestPermissionResult.
        } else {
            // Permission is already granted, so the download starts at once, with the relative
            // path prefixed by the server base address.
            asyncTask = new DownloadFile().execute(VolleyServerCall.BASE_URL + path);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as happens when the request is interrupted, is treated as a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            asyncTask = new DownloadFile().execute(VolleyServerCall.BASE_URL + path);
        } else {
            Toast.makeText(this, "Permission denied.", Toast.LENGTH_SHORT).show();
            // Closes the screen, since nothing can be saved without the permission.
            finish();
        }
    }

    public class DownloadFile extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created on the UI thread. onProgressUpdate writes into it and
            // onBackPressed checks it.
            dialog = Utils.showProgressDialog(PDFViewer.this, "");
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            // Set once a new file is created, so that a failed download removes what it wrote.
            File newFile = null;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                // This connection only supplies the content length used for progress. The bytes
                // are read through a separate stream opened from the same URL.
                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lengthOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);

                // The target folder is the app-name directory under external storage, plus
                // "files". mkdirs also creates any missing parent folders.
                File storageDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name), "files");
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                    Log.e(TAG, "doInBackground: " + storageDir.getAbsolutePath());
                }
                // Output stream to write file
                File file = new File(storageDir, fileName);
                // If a file with the same name already exists, the download is skipped and the
                // saved copy is opened by onPostExecute.
                if (file.exists()) {
                    Log.e(TAG, "doInBackground: File exist" + file.getAbsolutePath());
                } else {
                    file.createNewFile();
                    newFile = file;
                    output = new FileOutputStream(file);

                    byte data[] = new byte[1024];

                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress, when the server gave the length....
                        if (lengthOfFile > 0) {
                            int p = (int) ((total * 100) / lengthOfFile);
                            publishProgress("" + p);
                        }
                        // writing data to file
                        output.write(data, 0, count);
                    }
                    // flushing output
                    output.flush();
                }
            } catch (Exception e) {
                Log.e(TAG, "doInBackground: ", e);
                // A partial file would otherwise be opened now and on every later visit.
                if (newFile != null) {
                    newFile.delete();
                }
            } finally {
                // closing streams
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The result is unused; onPostExecute rebuilds the file path on its own.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            try {
                TextView emptyTextView = (TextView) dialog.findViewById(R.id.emptyTextView);
                // Shows text such as "25%". A missing view or bad text is caught, so a display
                // problem never stops the download.
                emptyTextView.setText(String.valueOf(Integer.parseInt(progress[0])) + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // dismiss the dialog after the file was downloaded
            Utils.hideProgressDialog(PDFViewer.this, dialog);
            // Must build the same path as doInBackground; change both together if the folder
            // layout changes.
            File storageDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name), "files");
            File file = new File(storageDir, fileName);
            // No file means the download failed and nothing was saved before.
            if (!file.exists()) {
                Toast.makeText(PDFViewer.this, "Could not download the file.", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            try {
                checkFile(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Takes the text after the last dot as the extension (for example "report.pdf" gives "pdf"),
     * looks up its MIME type, and asks the system for a viewer. If startActivity throws, a toast
     * names the extension and the activity closes.
     */
    private void checkFile(final File file) {
        String url = file.getName();
        String extension = url.substring(url.lastIndexOf(".") + 1);
        try {
            MimeTypeMap myMime = MimeTypeMap.getSingleton();
            String mimeType = myMime.getMimeTypeFromExtension(extension);
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setDataAndType(Uri.fromFile(file), mimeType);
            startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "No apps to open " + extension + " files.", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the progress dialog is showing.
        if (!dialog.isShowing()) {
            super.onBackPressed();
        }
    }

    /**
     * Opens a local HTML file or other file
     *
     * @param file The HTML file to open
     */
    private void openInBrowser(File file) {
        // Targets the stock browser component directly, with a web archive type.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "application/x-webarchive-xml");
        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels with interruption allowed, then finishes. Any departure from the screen once
        // the download has started, including a viewer opening on top, therefore ends this
        // activity; the permission prompt, shown before it starts, does not.
        if (asyncTask != null) {
            asyncTask.cancel(true);
            finish();
        }
    }
}

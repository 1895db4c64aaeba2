package app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Network.RetrofitClientInstance;
import com.razorpay.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.ui.FontUtils;

/**
 * Shows a fixed number of invoice rows. Every row's download button fetches the same invoice PDF
 * and then opens it in an external viewer.
 */
public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {

    Context context;
    /**
     * DownloadTask.doInBackground sets this and its onPostExecute reads it, so it holds the file
     * of the most recently started download.
     */
    File downloadedFile;

    public InvoiceAdapter(Context context){
        this.context=context;
    }



    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(com.payment.fullpay.R.layout.invoice_custom, parent, false);
        FontUtils.setFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new InvoiceViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceViewHolder holder, int position) {
        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invoice's address is a setting (system property fullpay.invoice), by default the server's invoice.pdf
                String fileUrl=System.getProperty("fullpay.invoice", RetrofitClientInstance.BASE_URL + "invoice.pdf");
                // Each tap gets its own file name, app name plus epoch millis, e.g. 1234 gives
                // "<app name>1234.pdf", so an earlier download is not overwritten.
                new DownloadTask().execute(fileUrl,context.getResources().getString(R.string.app_name)+System.currentTimeMillis()+".pdf");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count does not come from data, and every row is bound the same way.
        return 8;
    }

    private class DownloadTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... arg0) {
            String fileUrl = arg0[0];
            String savePath = arg0[1];

            // The invoice folder is <external storage>/<app name>/Invoice/. mkdirs creates any
            // missing parent folders as well.
            File filePath = new File(Environment.getExternalStorageDirectory() + "/"+context.getResources().getString(R.string.app_name)+"/Invoice/");
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            downloadedFile = new File(filePath,savePath);
            try {
                // The boolean result is ignored. An existing file is kept and then overwritten by
                // the download.
                downloadedFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // On any failure the downloader deletes this file, so openPdf's exists check skips it.
            FileDownloader.download(fileUrl, downloadedFile);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This runs on the main thread, which startActivity and Toast need.
            openPdf(downloadedFile);
        }
    }

    public static class FileDownloader {

        /**
         * Despite its name, directory is the target file that the response body is written to.
         */
        public static void download(String fileUrl, File directory) {
            try {

                URL url = new URL(fileUrl);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();

                InputStream inputStream = urlConnection.getInputStream();
                FileOutputStream fileOutputStream = new FileOutputStream(directory);
                urlConnection.getContentLength();

                // The buffer is 1024 * 1024 = 1,048,576 bytes. The loop ends when read returns -1
                // at end of stream.
                byte[] buffer = new byte[1024 * 1024];
                int bufferLength = 0;

                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
                fileOutputStream.close();
                inputStream.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // HttpURLConnection throws FileNotFoundException for 404-style responses. Deleting
                // the partly written file keeps it from being opened as a PDF.
                directory.delete();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                directory.delete();
            } catch (IOException e) {
                e.printStackTrace();
                directory.delete();
            }
        }
    }

    private void openPdf(File file) {
        // If the file is missing because the download failed, nothing is shown.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority must match a FileProvider declared as <package>.provider. Otherwise
            // getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(uri,"application/pdf");
            // Without this grant the viewer app cannot read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try{
                context.startActivity(intent);
            } catch (ActivityNotFoundException e){
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root,downloadButton;
        TextView messageText,dateText,remarkText,statusText;
        public InvoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            root=itemView.findViewById(com.payment.fullpay.R.id.rl);
            messageText=itemView.findViewById(com.payment.fullpay.R.id.msg);
            dateText=itemView.findViewById(com.payment.fullpay.R.id.date);
            remarkText=itemView.findViewById(com.payment.fullpay.R.id.rem);
            statusText=itemView.findViewById(com.payment.fullpay.R.id.status);
            downloadButton=itemView.findViewById(com.payment.fullpay.R.id.download);
        }
    }
}

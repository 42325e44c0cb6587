/*
 * Downloads one file from a URL to the local path stored in a MusicModel on a background thread,
 * and reports each stage to a DownloadListener. onPreExecute fires onPreDownload on the main
 * thread, doInBackground streams the bytes and publishes percentages, onProgressUpdate forwards
 * them, and onPostExecute reports completion or an error. The failed and errorMessage fields are
 * the only state carried from the worker thread to onPostExecute.
 */
package com.bravalia.qualetec.mantra;

import android.os.AsyncTask;
import android.util.Log;

import com.lanmevo.mantra.data.entity.MusicModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask extends AsyncTask<String, Integer, String> {
    DownloadListener listener;
    MusicModel music;
    boolean failed = false;
    String errorMessage;

    public DownloadTask(DownloadListener listener, MusicModel musicModel) {
        this.listener = listener;
        this.music = musicModel;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onPreDownload(music);
        }
    }

    @Override
    protected String doInBackground(String... f_url) {
        int count;
        try {
            String fileURL = f_url[0];
            URL url = new URL(fileURL);

            URLConnection conection = url.openConnection();
            // This connection supplies only the content length, which is -1 when the server sends
            // none; the bytes themselves are read through a second stream from url.openStream().
            conection.connect();
            // getting file length
            int lengthOfFile = conection.getContentLength();
            String path =music.getLocal_path();
            assert path != null;
            File f= new File(path);
            // An existing file is left as it is and nothing is downloaded, yet failed stays false,
            // so onPostExecute still reports onDownloadComplete.
            if (!f.exists()){
                if (f.createNewFile()) {
                    Log.e("in", "file created");
                    InputStream input = new BufferedInputStream(url.openStream());
                    OutputStream output = null;
                    try {
                    // Output stream to write file

                    output = new FileOutputStream(music.getLocal_path());

                    byte data[] = new byte[1024];

                    long total = 0;
                    // Runs on the worker thread, unlike onPreDownload, onDownloadProgress and the
                    // final callbacks, which run on the main thread.
                    listener.onDownloadStart(music);
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (lengthOfFile > 0) {
                            // Percentage of bytes read so far: with 2048 bytes in total, after 512
                            // bytes this publishes 25; total is a long, so multiplying by 100
                            // cannot overflow an int here.
                            publishProgress((int) (total * 100 / lengthOfFile));
                        }
                        output.write(data, 0, count);
                    }

                    output.flush();
                    } finally {
                        // Output is closed first, and the inner finally still closes input even
                        // when closing output throws.
                        try {
                            if (output != null) {
                                output.close();
                            }
                        } finally {
                            input.close();
                        }
                    }
                }
            }


        } catch (Exception e) {
            failed = true;
            errorMessage=e.getLocalizedMessage();
            Log.e("download_background", String.valueOf(e.getLocalizedMessage()));
            // Any failure, such as a malformed URL or an I/O error mid-stream, removes the partly
            // written file, so a later attempt finds no file and downloads again.
            this.deleteLocalFile();
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);

        listener.onDownloadProgress(progress[0],music);
    }

    @Override
    protected void onPostExecute(String file_url) {
        super.onPostExecute(file_url);
        if(!failed){
            listener.onDownloadComplete(music);
        }else{
            this.deleteLocalFile();
            listener.onDownloadError(music,errorMessage);
        }
    }
    public void deleteLocalFile(){
        String path = music.getLocal_path();
        assert path != null;

        File f= new File(path);
        if (f.exists()){
            f.delete();
        }
    }
    public interface DownloadListener {
        public void onPreDownload(MusicModel music);

        public void onDownloadStart(MusicModel music);

        public void onDownloadComplete(MusicModel music);

        public void onDownloadProgress(int progress, MusicModel music);

        public void onDownloadError(MusicModel model, String message);
    }
}

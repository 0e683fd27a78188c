/*
 * Runs a full-screen slideshow of image and video files kept in the SlideVault folder on external
 * storage, and keeps that folder in step with a list fetched from a server. Each scan of the
 * folder sorts the files with Utility.compareByIndex and turns names such as "3_image_a.jpg" into
 * Data entries. isReadyToPlay either starts a download or starts playback. playMedia rebuilds
 * dataList1 and drives handler1, which shows the slide at sliderCurrentPage through scrollNext and
 * reschedules itself after that slide's duration. The downloadData task fetches missing files and
 * queues files the server no longer lists in fileToBeDeleted, which deleteFiles drains after each
 * slide change; handler2 repeats that sync every five minutes.
 */
package com.veltelio.sliderdemo;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.veltelio.sliderdemo.fragments.imageFragment;
import com.veltelio.sliderdemo.fragments.videoFragment;
import com.veltelio.sliderdemo.model.Data;
import com.veltelio.sliderdemo.util.Utility;
import com.veltelio.sliderdemo.util.pathUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityNewNewWorking extends AppCompatActivity {

    ConstraintLayout layout;
    FrameLayout framelayout;
    /**
     * Current playlist, replaced wholesale by playMedia and read by scrollNext and runnable1 on
     * the main thread; runnable2 also hands it to downloadData as the list of local slides.
     */
    ArrayList<Data> dataList1 = new ArrayList<Data>();
    /**
     * Index of the next slide to show; scrollNext advances it and playMedia pulls it back to 0
     * when a rescan shrinks the list.
     */
    int sliderCurrentPage = 0;
    /**
     * Absolute paths waiting to be deleted. The list is synchronized because downloadData adds to
     * it on a background thread while deleteFiles removes from it on the main thread.
     */
    List<String> fileToBeDeleted;
    /**
     * handler1 with runnable1 paces the slides; handler2 with runnable2 repeats the server sync.
     */
    Handler handler1,handler2;
    Runnable runnable1, runnable2;
    String url = "https://tv.signage-host.example/api/authenticated/screens";
int x=0;
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, so the title bar and fullscreen
        // flags are set ahead of super.onCreate and the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);

        fileToBeDeleted = Collections.synchronizedList(new ArrayList<>());
        layout = findViewById(R.id.layout);
        framelayout = findViewById(R.id.framelayout);
        // mkdir creates only the last path level, which is enough here because the storage root
        // already exists.
        String path = Environment.getExternalStorageDirectory() + "/SlideVault";
        File f = new File(path);
        if (!f.exists()) {
            Log.d("POLoo", f.getAbsolutePath());
            f.mkdir();
        }

        ArrayList<Data> listOfSlides = new ArrayList<Data>();
        File slidesdir = new File(Environment.getExternalStorageDirectory() + "/SlideVault");
        File[] fileslist = slidesdir.listFiles();
        if (fileslist == null)
            fileslist = new File[0];

        Arrays.sort(fileslist, new Comparator<File>() {
            public int compare(File f1, File f2) {
                return Utility.compareByIndex(f1, f2);
            }
        });

        if (slidesdir.exists()) {

            for (File ff : fileslist) {
                // The name is split on "_" and the second piece decides the type, e.g.
                // "2_video_clip.mp4" gives ["2", "video", "clip.mp4"]; names whose second piece is
                // neither type are left out.
                String[] fn = ff.getName().split("_");
                Data temp = null;
                if (fn[1].equals("image")) {
                    // For a local file the absolute path fills both the media slot and the
                    // file-name slot, and the URL slot is empty; the sync later matches on the
                    // part of that path after the second underscore.
                    temp = new Data(ff.getAbsolutePath(), "", false, "", "image", ff.getAbsolutePath());

                } else if (fn[1].equals("video")) {
                    temp = new Data("", ff.getAbsolutePath(), false, "", "video", ff.getAbsolutePath());
                }


                if (temp != null)
                    listOfSlides.add(temp);
            }

        }
        Log.d("mysync",""+listOfSlides.size());
        try {
            // The first sync runs only after the first delay of 60 * 5000 = 300000 ms (five
            // minutes); the start-up fetch, if any, comes from isReadyToPlay.
            handler2 = new Handler();
            runnable2 = new Runnable() {
                public void run() {
                    // The playlist at this moment is the set of local files the sync compares with
                    // the server list.
                    downloadData dataFetch = new downloadData(dataList1);
                    dataFetch.execute();
                    handler2.postDelayed(runnable2,60 * 5000);
                }
            };
            // Clearing any pending copy before posting keeps a single sync loop on this handler.
            handler2.removeCallbacks(runnable2);
            handler2.postDelayed(runnable2,60 * 5000);
        } catch (Exception e) {
            Log.d("H2Error", e.getMessage());
            Snackbar.make(layout,"Error H2 - Fetching Data ... Contact Support",Snackbar.LENGTH_INDEFINITE).show();
        }

        isReadyToPlay();
    }

    /**
     * Shows the slide at sliderCurrentPage, moves the index on by one and then drains the deletion
     * queue; durationMs is used only in the toast text.
     */
    private void scrollNext(long durationMs) {
        try {
            if (sliderCurrentPage < dataList1.size()) {
                if (dataList1.get(sliderCurrentPage).getType() == "video") {
                    Toast.makeText(getApplicationContext(),"Files in folder "+dataList1.size()+" | Durataion "+durationMs, Toast.LENGTH_SHORT).show();
                    Bundle bundle = new Bundle();                 //creating a bundle object
                    bundle.putString("path", dataList1.get(sliderCurrentPage).getVideo());
                    videoFragment fragobj = new videoFragment();                    //creating a fragment object
                    fragobj.setArguments(bundle);
                    // The fragment reads its file from the "path" argument, which holds the
                    // absolute path taken from the playlist entry.
                    loadFragment(fragobj);
                } else if (dataList1.get(sliderCurrentPage).getType() == "image") {
                    Bundle bundle = new Bundle();                 //creating a bundle object
                    bundle.putString("path", dataList1.get(sliderCurrentPage).getImage());
                    imageFragment fragobj = new imageFragment();                    //creating a fragment object
                    fragobj.setArguments(bundle);
                    loadFragment(fragobj);
                }
                sliderCurrentPage = sliderCurrentPage + 1;
            }
            // Wraps the index, e.g. with three slides, showing index 2 leaves the counter at 3,
            // which resets it to 0; an empty list keeps it at 0.
            if (sliderCurrentPage >= dataList1.size())

                sliderCurrentPage = 0;
        } catch (Exception ee) {
            Log.d("Exoplayer", ee.getMessage());
        }

        // Deletion runs after the new fragment has replaced the old one, and each successful
        // delete rescans the folder through playMedia(false).
        this.deleteFiles();
    }

    /**
     * On API 24 and later commitNow applies the replacement at once; on older versions commit only
     * schedules it on the main thread.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.framelayout, fragment);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fragmentTransaction.commitNow();
        } else {
            fragmentTransaction.commit();
        }
    }

    /**
     * Chooses the start-up path from a fresh folder scan: with no local slides and no network it
     * only warns, with no local slides but a network it downloads everything, otherwise it starts
     * playback at once.
     */
    private void isReadyToPlay() {
        ArrayList<Data> listOfSlides = new ArrayList<Data>();
        File slidesdir = new File(Environment.getExternalStorageDirectory() + "/SlideVault");
        File[] fileslist = slidesdir.listFiles();
        if (fileslist == null)
            fileslist = new File[0];
        Arrays.sort(fileslist, new Comparator<File>() {
            public int compare(File f1, File f2) {
                return Utility.compareByIndex(f1, f2);
            }
        });

        if (slidesdir.exists()) {
            for (File f : fileslist) {
                String[] fn = f.getName().split("_");
                Data temp = null;
                if (fn[1].equals("image")) {
                    temp = new Data(f.getAbsolutePath(), "", false, "", "image", f.getAbsolutePath());

                } else if (fn[1].equals("video")) {
                    temp = new Data("", f.getAbsolutePath(), false, "", "video", f.getAbsolutePath());
                }
                if (temp != null)
                    listOfSlides.add(temp);
            }

        }
        if (listOfSlides.size() == 0 && !Utility.isNetworkAvailable(MainActivityNewNewWorking.this)) {
            Snackbar.make(layout, "No Internet, Contact Admin", Snackbar.LENGTH_LONG).show();

        }
        else if (listOfSlides.size() == 0 && Utility.isNetworkAvailable(MainActivityNewNewWorking.this)) {
            // get the data from server
            Log.d("here0","start");
            // The empty list means there are no local files to compare against, so every file the
            // server lists is downloaded; the task then calls playMedia(false), which starts the
            // slide loop because handler1 is still null.
            downloadData dataFetch = new downloadData(listOfSlides);
            dataFetch.execute();
        } else {

            playMedia(true);
        }
    }

    /**
     * Rescans the folder into dataList1 and, when runthread is true or no loop exists yet, creates
     * handler1 and runnable1 and starts the loop one second later. With runthread false and a loop
     * already running, only the playlist is swapped; the running loop reads the new list on its
     * next tick.
     */
    private void playMedia(boolean runthread) {
        ArrayList<Data> listOfSlides = new ArrayList<Data>();
        File slidesdir = new File(Environment.getExternalStorageDirectory() + "/SlideVault");
        File[] fileslist = slidesdir.listFiles();
        if (fileslist == null)
            fileslist = new File[0];
        Arrays.sort(fileslist, new Comparator<File>() {
            public int compare(File f1, File f2) {
                return Utility.compareByIndex(f1, f2);
            }
        });

        if (slidesdir.exists()) {
            for (File f : fileslist) {
                String[] fn = f.getName().split("_");
                Data temp = null;
                if (fn[1].equals("image")) {
                    temp = new Data(f.getAbsolutePath(), "", false, "", "image", f.getAbsolutePath());

                } else if (fn[1].equals("video")) {
                    temp = new Data("", f.getAbsolutePath(), false, "", "video", f.getAbsolutePath());
                }
                if (temp != null)
                    listOfSlides.add(temp);
            }

        }
        Log.d("hereee","soort");
        dataList1 = listOfSlides;
        if (sliderCurrentPage >= dataList1.size())
            sliderCurrentPage = 0;
        Log.d("hereee","soort"+dataList1.size());
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // The per-image display time is stored in seconds as a string under "delay" and defaults
        // to "45".
        String delay = sharedPreferences.getString("delay", "45");
        final int delaySeconds = Integer.parseInt(delay);
        if (runthread || handler1 == null) {
            try {
                handler1 = new Handler();


                runnable1 = new Runnable() {
                    public void run() {
                        // With nothing to show, the loop keeps polling every 5000 ms until a
                        // rescan fills dataList1.
                        if (dataList1.size() == 0) {
                            handler1.postDelayed(runnable1, 5000);
                        } else if (dataList1.get(sliderCurrentPage).getType() == "video") {

                            // The type check reads the slide that scrollNext is about to show, so
                            // the duration comes from the same video that is displayed next.
                            File file = new File(dataList1.get(sliderCurrentPage).getVideo());
                            Uri uri = pathUtils.getUriFromPath(MainActivityNewNewWorking.this.getApplicationContext(), file);


                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(MainActivityNewNewWorking.this.getApplicationContext(), uri);
                            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            // METADATA_KEY_DURATION is in milliseconds, e.g. a 12-second clip
                            // gives 12000 and the next tick comes 12250 ms later.
                            long timeInMillisec = Long.parseLong(time);

                            try {
                                // release is declared to throw IOException, hence the local catch.
                                retriever.release();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            scrollNext(timeInMillisec+500);
                            handler1.postDelayed(runnable1, timeInMillisec+250);
                        } else {
                            scrollNext(delaySeconds * 1000);
                            // An image stays up for delaySeconds * 1000 ms, e.g. 45000 ms with the
                            // default delay.
                            handler1.postDelayed(runnable1,delaySeconds * 1000);

                        }
                    }
                };


                // Removing callbacks from the freshly created handler clears nothing that is
                // already queued, and the first slide is shown after 1000 ms.
                handler1.removeCallbacks(runnable1);
                handler1.postDelayed(runnable1,1000);

            } catch (Exception e) {
                Log.d("H1Error", e.getMessage());
                Snackbar.make(layout,"Error H1 - Fetching Data ... Contact Support",Snackbar.LENGTH_INDEFINITE).show();
            }
        }


    }

    /**
     * Syncs the SlideVault folder with the server's screen list on a background thread. The
     * constructor's list holds the local slides, whose file names are absolute paths. onPreExecute
     * shows an indefinite progress snackbar on the main thread before doInBackground does the
     * network and file work.
     */
    class downloadData extends AsyncTask<Void, Void, Void> {
        final MainActivityNewNewWorking getOuter() {
            return MainActivityNewNewWorking.this;
        }

        ArrayList<Data> listOfSlides = new ArrayList<Data>();
        Snackbar downloadingSnackbar;


        public downloadData(ArrayList<Data> listOfSlides) {
            this.listOfSlides = listOfSlides;
        }


        @Override
        protected void onPreExecute() {
            MainActivityNewNewWorking.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadingSnackbar = Snackbar.make(getOuter().layout, "Downloading Data ...", Snackbar.LENGTH_INDEFINITE);
                    downloadingSnackbar.show();
                }
            });

        }

        @Override
        protected Void doInBackground(Void... voids) {
            Log.d("0llll","Basic ");
            // The bearer token is read from the same preferences file as the delay; "-1" is the
            // value used when no token is stored.
            String accessToken = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getString("accessToken", "-1");



            if (accessToken == "-1") {
                Snackbar snackbar = Snackbar.make(MainActivityNewNewWorking.this.layout, "Authrization Error, Contact Admin", Snackbar.LENGTH_LONG);
                snackbar.show();
                downloadingSnackbar.dismiss();
            }
            else
            {
                OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
                // A GET to the screens endpoint with the token in the Authorization header;
                // execute blocks, which is why this runs in doInBackground.
                Request request = new Request.Builder()
                        .url(url)
                        .method("GET", null)
                        .addHeader("Authorization", "Bearer " + accessToken)
                        .build();
                try {
                    Response response = client.newCall(request).execute();
                    String res = response.body().string();
                    Log.d("here1", res);
                    if (Utility.isJSONValid(res)) {

                        JSONObject myres = new JSONObject(res);

                        JSONArray dataArray = myres.getJSONArray("data");


                       ArrayList<Data> serverFiles = new ArrayList<Data>();
                        Log.d("here2",""+  dataArray.length());
                        // Each entry of "data" is expected to carry "type" and "file" (a full
                        // URL). The local name is the entry index, the type and the last URL
                        // segment, e.g. entry 0 with ".../media/a.jpg" becomes "0_image_a.jpg" and
                        // fileName "a.jpg". Entries of other types are skipped but still use up
                        // their index.
                        for (int i = 0; i < dataArray.length(); i++) {
                            String fileNameInServerList, absoluteUrl, localFileToCheckWithServer, relativeUrl,type;
                            JSONObject jsonObjectTemp = dataArray.getJSONObject(i);
                            Data temp;
                            if (jsonObjectTemp.getString("type").equals("image")) {
                                type = "image";
                                String[] filePieces = jsonObjectTemp.getString("file").split("/");
                                localFileToCheckWithServer = i + "_image_" + filePieces[filePieces.length - 1];
                                absoluteUrl = jsonObjectTemp.getString("file");
                                fileNameInServerList = filePieces[filePieces.length - 1];
                                relativeUrl = "";
                                temp = new Data(localFileToCheckWithServer, relativeUrl, false, absoluteUrl, type, fileNameInServerList);
                                serverFiles.add(temp);
                            } else if (jsonObjectTemp.getString("type").equals("video")) {
                                type = "video";
                                String[] filePieces = jsonObjectTemp.getString("file").split("/");
                                localFileToCheckWithServer = i + "_video_" + filePieces[filePieces.length - 1];
                                absoluteUrl = jsonObjectTemp.getString("file");
                                fileNameInServerList = filePieces[filePieces.length - 1];
                                relativeUrl = "";
                                temp = new Data(relativeUrl, localFileToCheckWithServer, false, absoluteUrl, type, fileNameInServerList);
                                serverFiles.add(temp);
                            }
                        }
                        Log.d("mysyncd",listOfSlides.size()+"");
                        // When the server lists nothing, local files are neither deleted nor
                        // replaced; only a snackbar is shown.
                        if (serverFiles.size() > 0) {
                            // Server files already stored locally get an empty URL so they are not downloaded again;
                            // local files missing from the server are queued for deletion.
                            for (int  k= 0; k < listOfSlides.size(); k++) {
                                Log.d("here3"+k,""+listOfSlides.get(k).getType());
                                boolean filecheck = false;

                                for (int m = 0; m < serverFiles.size(); m++) {

                                    // The split limit of 3 keeps underscores in the original name,
                                    // e.g. ".../SlideVault/3_image_my_a.jpg" gives "my_a.jpg" as
                                    // piece 2, which is compared with the server's last URL
                                    // segment.
                                    String[] localNamePieces = listOfSlides.get(k).getFileName().split("_", 3);

                                    String serverFileName = serverFiles.get(m).getFileName();
                                    Log.d("her del l"+k,localNamePieces[2]+"");
                                    Log.d("her del s"+m,serverFileName+"");
                                    if (localNamePieces[2].equals(serverFileName)) {
                                        filecheck = true;
                                        // An empty URL marks the server entry as already present,
                                        // so the download loop below skips it.
                                        serverFiles.get(m).setURL("");
                                        break;
                                    }
                                }

                                // A local file whose name matches no server entry is queued for
                                // deletion; deleteFiles removes it after a later slide change.
                                if (!filecheck)
                                {
                                Log.d("deleteee",listOfSlides.get(k).getFileName());

                                    try
                                    {
                                        MainActivityNewNewWorking.this.fileToBeDeleted.add(listOfSlides.get(k).getFileName());
                                    }catch (Exception e)
                                    {
                                        Log.d("here3de"+k,e.toString()+"-"+listOfSlides.get(k).getFileName());
                                    }
                                }
                            }
                            Log.d("here4",""+  serverFiles.size());
                            // Downloads run one after another on this background thread, and each
                            // file is saved under its indexed local name, e.g. "0_image_a.jpg", so
                            // the next folder scan sorts it into place.
                            for (int j = 0; j < serverFiles.size(); j++) {
                                Log.d("here5"+(j+1),""+  serverFiles.size());

                                    if (!serverFiles.get(j).getURL().equals("")) {
                                        if (serverFiles.get(j).getType().equals("image")) {
                                            Log.d("here6a",""+  serverFiles.get(j).getURL());
                                            String path = Environment.getExternalStorageDirectory() + "/SlideVault/" + serverFiles.get(j).getImage();
                                            File outputFile = new File(path);
                                            downloadFile(serverFiles.get(j).getURL(), outputFile);
                                        } else if (serverFiles.get(j).getType().equals("video")) {
                                            Log.d("here6b",""+  serverFiles.size());

                                            String path = Environment.getExternalStorageDirectory() + "/SlideVault/" + serverFiles.get(j).getVideo();
                                            File outputFile = new File(path);
                                            downloadFile(serverFiles.get(j).getURL(), outputFile);
                                        }

                                }

                            }



                            downloadingSnackbar.dismiss();
                            // playMedia must run on the main thread because it touches the handler
                            // and the playlist; with false it only swaps the playlist of a running
                            // loop, or starts the loop if none exists yet.
                            MainActivityNewNewWorking.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    playMedia(false);
                                }
                            });

                        } else {
                            MainActivityNewNewWorking.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Snackbar snackbar = Snackbar.make(MainActivityNewNewWorking.this.layout, "No Files on Server, Contact Admin", Snackbar.LENGTH_LONG);
                                    snackbar.show();
                                    downloadingSnackbar.dismiss();
                                }
                            });
                        }
                    } else {
                        MainActivityNewNewWorking.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Snackbar snackbar = Snackbar.make(MainActivityNewNewWorking.this.layout, "Invalid Response, Contact Admin", Snackbar.LENGTH_LONG);
                                snackbar.show();
                                downloadingSnackbar.dismiss();
                            }
                        });
                    }
                    Log.d("lllll0", res);
                } catch (IOException e) {
                    MainActivityNewNewWorking.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The exception text is shown with the message so the network failure
                            // can be identified on screen.
                            Snackbar snackbar = Snackbar.make(MainActivityNewNewWorking.this.layout, e.toString() + " Network Issue, Contact Admin", Snackbar.LENGTH_LONG);
                            snackbar.show();
                            downloadingSnackbar.dismiss();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    downloadingSnackbar.dismiss();
                }

            }
            // Dismissing once more on the main thread clears the progress snackbar whichever
            // branch above was taken.
            MainActivityNewNewWorking.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadingSnackbar.dismiss();
                }
            });
            return null;

        }

        protected void onPostExecute() {
        }

    }

    /**
     * Streams a URL into outputFile; failures are only logged, and the caller is not told. A file
     * removed after a failed copy is absent at the next sync, so it is fetched again then.
     */
    private static void downloadFile(String url, File outputFile) {
        try {

            // Returns a URL object with the specified String represenationof the URL.
            URL u = new URL(url);

            // Returns an input stream that reads from the opened connection, and the file to save to.
            try (DataInputStream stream = new DataInputStream(u.openStream());
                 DataOutputStream fos = new DataOutputStream(new FileOutputStream(outputFile))) {

                // Copy the file through a small buffer, never the whole file in memory.
                byte[] buffer = new byte[8192];
                for (int read; (read = stream.read(buffer)) != -1; ) {
                    fos.write(buffer, 0, read);
                }
            }


            return;
        } catch (FileNotFoundException e) {
            Log.d("HOHO", e.toString());
            return; // swallow a 404
        } catch (IOException e) {
            Log.d("bobo", e.toString() + url);
            outputFile.delete(); // no partial file under the slide's name
            return;
        }
    }

    /**
     * Deletes each queued path that exists and drops it from the queue; a path that is missing or
     * could not be deleted stays queued and is tried again after the next slide.
     */
    private void deleteFiles() {
        Log.d("lllll0","deleteCALLED");
        for (int i = 0; i < this.fileToBeDeleted.size(); i++) {
            File target = new File(this.fileToBeDeleted.get(i));
            if (target.exists()) {
                boolean fileDeleted = target.delete();
                if (fileDeleted) {
                    // Stepping i back keeps the next entry from being skipped, e.g. with [a, b],
                    // removing a at i = 0 sets i to -1 and the loop then reads b at 0.
                    this.fileToBeDeleted.remove(i--);
                    playMedia(false); // the show drops the deleted slide
                    System.out.println("file Deleted :" + target.getPath());
                } else {
                    System.out.println("file not Deleted :" + target.getPath());
                }
            }

        }
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removing both pending runnables stops the slide loop and the five-minute sync once the
        // activity is gone.
        super.onDestroy();
        if (handler2 != null)
            handler2.removeCallbacks(runnable2);
        if (handler1 != null)
            handler1.removeCallbacks(runnable1);
    }
}

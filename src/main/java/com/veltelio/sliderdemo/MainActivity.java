/*
 * Runs a fullscreen slideshow of images and videos stored in a SlideMedia folder on external
 * storage, and keeps that folder in step with a remote list of screens. onCreate sets the
 * orientation from shared preferences, creates the folder, schedules a sync every five minutes on
 * handler2, and then either starts playback or starts a first download through isReadyToPlay.
 * Playback is a self-reposting runnable1 on handler1 that calls scrollNext to swap in an image or
 * video fragment. The downloadData task queues local files the server no longer lists in
 * fileToBeDeleted, downloads new ones and refreshes playback on the UI thread, while deleteFiles
 * drains that queue between slides, so dataList1, sliderCurrentPage and fileToBeDeleted are shared
 * by the sync and the slide loop.
 */
package com.veltelio.sliderdemo;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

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

public class MainActivity extends AppCompatActivity {

    ConstraintLayout layout;
    /**
     * Slides currently being played; playMedia and deleteFiles replace it with a fresh list from
     * getlistoffiles.
     */
    ArrayList<Data> dataList1 = new ArrayList<>();
    Handler handler1;
    Handler handler2;
    Runnable runnable1;
    Runnable runnable2;
    /**
     * Index of the slide scrollNext shows next; scrollNext, deleteFiles and playMedia each reset
     * it to 0 once it reaches dataList1.size().
     */
    int sliderCurrentPage = 0;
    String url = "https://screens.example/api/authenticated/screens";
    FrameLayout framelayout;
    /**
     * Paths of local slides the sync found missing from the server list, waiting for deleteFiles
     * to remove them.
     */
    List<String> fileToBeDeleted;
    int x = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to run before setContentView, otherwise the platform throws, so
        // window setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //make fullscreen
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        //get Orientaion from shared Preferenece
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref",MODE_PRIVATE);
        // A missing value counts as "horizontal"; any stored value other than exactly "horizontal"
        // gives portrait.
        String orientation =  sharedPreferences.getString("orientation","horizontal");

        setContentView(R.layout.activity_main_new);
        layout = findViewById(R.id.layout);
        if(orientation.equals("horizontal")){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Synchronized because downloadData appends from its background thread while deleteFiles
        // reads and removes on the main thread.
        fileToBeDeleted= Collections.synchronizedList(new ArrayList<String>());
        framelayout = findViewById(R.id.framelayout);

        //creating directory if it not exists
        String directory_path = Environment.getExternalStorageDirectory()+"/SlideMedia";
        File file = new File(directory_path);

        // mkdir creates only the last level and its result is ignored; if it fails, listFiles
        // later returns null and getlistoffiles yields an empty list.
        if (!file.exists()) {
            file.mkdir();
        }

        try {
            // The Handler is created on the main thread, so runnable2 runs there and starts a new
            // downloadData every 300000 ms, which is five minutes; the first run comes five
            // minutes after launch.
            handler2 = new Handler();
            runnable2 = new Runnable() {
                @Override
                public void run() {
                    new downloadData().execute();
                    // reschedule the sync every five minutes
                    handler2.postDelayed(runnable2, 300000);
                }
            };
            // Clearing any pending runnable2 first leaves exactly one sync chain scheduled.
            handler2.removeCallbacks(runnable2);
            handler2.postDelayed(runnable2,300000);
        }catch (Exception e){

        }

       // Starts playback, or a first download when the folder is empty, without waiting for the
       // first scheduled sync.
       isReadyToPlay();


    }


    /**
     * Shows the slide at sliderCurrentPage, advances the index and wraps it, then processes
     * pending deletions; how long the slide stays up is set by runnable1's repost delay.
     */
    private void scrollNext(long  l){


            try{
                if(sliderCurrentPage<dataList1.size()){
                    // A slide whose type is neither video nor image shows no fragment, but the
                    // index still advances, so it is skipped.
                    if(dataList1.get(sliderCurrentPage).getType()=="video"){
                        Bundle bundle = new Bundle();
                        // Both fragment types receive the media file path under the key "path".
                        bundle.putString("path",dataList1.get(sliderCurrentPage).getVideo());

                        videoFragment fragobj = new videoFragment();
                        fragobj.setArguments(bundle);
                        loadFragment(fragobj);

                    }
                    else if(dataList1.get(sliderCurrentPage).getType()=="image"){
                        Bundle bundle = new Bundle();
                        bundle.putString("path",dataList1.get(sliderCurrentPage).getImage());
                        imageFragment fragobj = new imageFragment();
                        fragobj.setArguments(bundle);
                        loadFragment(fragobj);
                    }
                    sliderCurrentPage++;
                }
                // Example: with 3 slides, showing index 2 moves the index to 3, which resets it to
                // 0 for the next call.
                if(sliderCurrentPage>=dataList1.size()){
                    sliderCurrentPage=0;
                }
            }catch (Exception e){
                // Moving on after a failure keeps a bad slide from being retried on every tick; if
                // this overshoots the end, deleteFiles right after resets the index to 0.
                sliderCurrentPage++;
            }

        // Deletions run on every slide change, on the main thread, after the new fragment has
        // replaced the old one.
        deleteFiles();

    }

    /**
     * Deletes each queued path whose file exists; paths whose file is already gone, or whose
     * delete fails, stay queued and are checked again on the next slide change.
     */
    private void deleteFiles() {
        Log.d("lllll0", "deleteCALLED");
                for(int i=0;i<fileToBeDeleted.size();i++){
                         File fdelete = new File(fileToBeDeleted.get(i));
                    if (fdelete.exists()) {
                        if (fdelete.delete()) {
                            // Removing shifts the next entry into slot i, so i is stepped back to
                            // avoid skipping it; the playlist is rebuilt so it no longer refers to
                            // the deleted file.
                            fileToBeDeleted.remove(i--);
                            dataList1 = getlistoffiles();
                            System.out.println("file Deleted :" + fdelete.getPath());
                        } else {
                            System.out.println("file not Deleted :" + fdelete.getPath());
                        }
                    }
                }
        // The rebuilt list may be shorter than the current index.
        if (sliderCurrentPage >= dataList1.size()) {
            sliderCurrentPage = 0;
        }
    }

    /**
     * Puts the slide fragment into framelayout in place of whatever was there, using the platform
     * android.app FragmentManager.
     */
    private void loadFragment(Fragment fragment) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.framelayout, fragment);
            // From API 24, commitNow applies the swap before returning; older versions use commit,
            // which is queued and applied later on the main thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fragmentTransaction.commitNow();
            } else {
                fragmentTransaction.commit();
            }

    }


    /**
     * With no local slides and no network, nothing starts here and the five-minute sync is the
     * only later trigger; with no slides but a network, a download starts and its success path
     * calls playMedia; otherwise the local slides play.
     */
    private void isReadyToPlay() {
        ArrayList<Data> listOfSlides = getlistoffiles();
        if(listOfSlides.size()==0 && !Utility.isNetworkAvailable(this)){
        }
        else{
            if(listOfSlides.size()==0 && Utility.isNetworkAvailable(this)){
                new downloadData().execute();
            }
            else{
                playMedia(true);
            }
        }
    }

    /**
     * Refreshes dataList1 from disk and, when runthread is true or no loop exists yet, builds
     * runnable1 and starts it. A call with runthread false while a loop exists, as after a sync,
     * only refreshes the list, and the running loop uses it on its next tick.
     */
    private void playMedia(boolean runthread) {
        this.dataList1 = getlistoffiles();
        if (sliderCurrentPage >= dataList1.size()) {
            sliderCurrentPage = 0;
        }


        //Get delay from sharedreferences
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref",MODE_PRIVATE);
        // Delay is stored as a string of seconds, default "45"; a non-numeric value makes parseInt
        // throw here, before any loop is created.
        String delay =  sharedPreferences.getString("delay","45");
        int delaySeconds = Integer.parseInt(delay);

        if(runthread || handler1==null) {

            try {

                handler1 = new Handler();
                runnable1 = new Runnable() {
                    @Override
                    public void run() {

                        // An empty playlist is checked again every 5 seconds until a sync fills
                        // the folder.
                        if(dataList1.size()==0){
                            handler1.postDelayed(runnable1, 5000);
                        }
                        else {
                            // For a video the next tick waits for its own length: a duration of
                            // 12000 ms reposts after 12250 ms.
                            if (dataList1.get(sliderCurrentPage).getType() == "video") {

                                File file = new File(dataList1.get(sliderCurrentPage).getVideo());

                                Uri uri = pathUtils.getUriFromPath(getApplicationContext(), file);




                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                // The file path is turned into a Uri because this setDataSource
                                // overload takes a context and a Uri.
                                retriever.setDataSource(getApplicationContext(),uri);
                                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                long timeInMillisec = Long.parseLong( time );
                                try {
                                    retriever.release();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                scrollNext(timeInMillisec+500);
                                handler1.postDelayed(runnable1, timeInMillisec+250);
                            } else {
                                // For an image the stored delay sets the interval: "45" gives 45 *
                                // 1000 = 45000 ms.
                                scrollNext(delaySeconds * 1000);
                                handler1.postDelayed(runnable1, delaySeconds * 1000);
                            }
                        }
                    }
                };
                handler1.removeCallbacks(runnable1);
                // The first slide appears one second after playback starts.
                handler1.postDelayed(runnable1, 1000);

            } catch (Exception e) {

            }
        }
    }


    /**
     * Builds slides from the files in SlideMedia, sorted by Utility.compareByIndex; the second
     * underscore-separated part of a name picks the type, so "3_video_clip.mp4" gives a video
     * slide, and names whose second part is neither image nor video are left out.
     */
    public ArrayList<Data> getlistoffiles() {
        ArrayList<Data> listOfSlideslatest = new ArrayList<>();
        File picdir = new File( Environment.getExternalStorageDirectory()+ "/SlideMedia");
        File[] filesList = picdir.listFiles();
        if(filesList!=null){
            Arrays.sort( filesList, new Comparator<File>()
            {
                @Override
                public int compare(File o1, File o2) {
                    return Utility.compareByIndex(o1, o2);
                }

            });
            if (picdir.exists()) {

                for (File f : filesList) {
                    // Opens files one by one to do some operations on it.
                    String[] fn = f.getName().split("_");
                    Data temp = null;
                    if(fn[1].equals("image")){
                        // The absolute path is passed both as the media path and as the last
                        // argument, which the sync later splits to recover the server file name.
                        temp = new Data(f.getAbsolutePath(),"",false,"","image",f.getAbsolutePath());
                    }
                    else if(fn[1].equals("video")){
                        temp = new Data("",f.getAbsolutePath(),false,"","video",f.getAbsolutePath());
                    }
                    if(temp!=null){
                    listOfSlideslatest.add(temp);
                    }
                }
            }
        }
        return  listOfSlideslatest;
    }


    /**
     * Streams the URL into outputFile through an 8 KB buffer; try-with-resources closes both
     * streams whether the copy ends or fails.
     */
    private static void downloadFile(String url, File outputFile) {
        try {
            URL u = new URL(url);
            try (DataInputStream stream = new DataInputStream(u.openStream());
                 DataOutputStream fos = new DataOutputStream(new FileOutputStream(outputFile))) {
                byte[] buffer = new byte[8192];
                for (int read; (read = stream.read(buffer)) != -1; ) {
                    fos.write(buffer, 0, read);
                }
            }
        } catch(FileNotFoundException e) {
            return; // swallow a 404
        } catch (IOException e) {
            // Any other I/O error removes the partial file, so getlistoffiles never lists a
            // truncated slide.
            outputFile.delete(); // no partial file under the slide's name
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // handler2 is cleared first, so the sync stops even if handler1 is still null because
            // playback never started and the next line throws.
            handler2.removeCallbacks(runnable2);
            handler1.removeCallbacks(runnable1);
        }catch (Exception ex){
            Log.d("bobo",ex.getMessage());
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Back does not leave the slideshow; it opens a dialog that cannot be dismissed by tapping
     * outside and asks for an exit code.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref",MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sharedPreferences.edit();
        myEdit.putString("user", "-1");
        myEdit.putString("passcode", "-1");
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        final EditText input = new EditText(MainActivity.this);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(lp);
        builder.setView(input);

        builder.setMessage("Please enter exit code to signout")
                .setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .setPositiveButton("Signout", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only an exact match of the fixed exit code signs out; a wrong code, like
                        // Cancel, just closes the dialog.
                        if (input.getText().toString().equals("9876")) {
                            SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);
                            SharedPreferences.Editor myEdit = sharedPreferences.edit();
                            // Clearing wipes every stored setting, including orientation, delay
                            // and access token, and commit writes them out synchronously before
                            // finish, so the next launch starts from defaults.
                            myEdit.clear();
                            myEdit.commit();
                            finish();
                        }
                    }
                });

        AlertDialog alert = builder.create();

        alert.show();

    }




    /**
     * Runs the server sync: network and file work happen in doInBackground off the main thread,
     * and results reach the UI only through runOnUiThread.
     */
    class downloadData extends AsyncTask<Void,Void,Void> {
        ArrayList<Data> listOfSlides = new ArrayList<Data>();



        @Override
        protected void onPreExecute() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                }
            });
        }
        @Override
        protected Void doInBackground(Void... unused) {

            // Local slides are captured before the request so they can be compared with the server
            // list.
            listOfSlides = getlistoffiles();


            // Make a request and parse results here compare results with
            // old once and display different items if present

            Log.d("0llll", "" + "Basic ");
            Boolean downloaded = false;
            // Make web request with the stored access token
            SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref",MODE_PRIVATE);
            // "-1" is the stored default meaning no token, in which case no request is made.
            String accessToken = sharedPreferences.getString("accessToken","-1");
            if(accessToken!="-1"){

                    final OkHttpClient client = new OkHttpClient().newBuilder()
                            .build();
                    // Plain GET with the stored token sent as a Bearer Authorization header.
                    final Request request = new Request.Builder()
                            .url(url)
                            .method("GET", null)
                            .addHeader("Authorization", "Bearer "+accessToken)
                            .build();
                    try {
                        Log.d("0llll", "" + "Reach1");
                        final Response response = client.newCall(request).execute();
                        String responseBody = response.body().string();
                        // A body that is not valid JSON leaves everything as it is until the next
                        // sync.
                        if(!Utility.isJSONValid(responseBody)){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                        }
                        else{
                            JSONObject myres = new JSONObject(responseBody);
                            // The response must hold a "data" array whose entries carry a "file"
                            // URL and a "type".
                            JSONArray mydata = myres.getJSONArray("data");

                            ArrayList<Data> serverFiles = new ArrayList<Data>();
                            for(int i=0;i<mydata.length();i++){
                                JSONObject jsonObjectTemp = mydata.getJSONObject(i);
                                // The last URL segment is split at its final dot:
                                // "promo.final.mp4" gives "promo.final" and "mp4", so at index 2
                                // it is saved as "2_video_promo.final.mp4", with the server
                                // position as its prefix.
                                String[] fileName = jsonObjectTemp.getString("file").split("/");
                                String[] nameAndExtension;
                                String filename;
                                try {
                                    filename = fileName[fileName.length-1];
                                    nameAndExtension = filename.split("\\.(?=[^.]*$)");
                                    if(nameAndExtension[1].equals("mp4")){
                                        Log.d("here file vid"+i,""+jsonObjectTemp.getString("type")+" | "+fileName[fileName.length-1]);
                                        Data temp=null;
                                        String referenceFilename ="" +i+"_video_"+fileName[fileName.length-1];
                                        String url = jsonObjectTemp.getString("file");
                                        String fileName1 = fileName[fileName.length-1];
                                        temp = new Data("",referenceFilename,downloaded,url,"video",fileName1);
                                        serverFiles.add(temp);
                                    }else if( nameAndExtension[1].equals("jpg") ||  nameAndExtension[1].equals("jpeg") || nameAndExtension[1].equals("gif") || nameAndExtension[1].equals("png") ){
                                        Log.d("here file img"+i,""+jsonObjectTemp.getString("type")+" | "+fileName[fileName.length-1]);
                                        Data temp=null;
                                        String referenceFilename ="" +i+"_image_"+fileName[fileName.length-1];
                                        String url = jsonObjectTemp.getString("file");
                                        String fileName1 = fileName[fileName.length-1];
                                        temp = new Data(referenceFilename,"",downloaded,url,"image",fileName1);
                                        serverFiles.add(temp);
                                    }
                                } catch (Exception e) {
                                    Log.d("here ee file "+i,""+jsonObjectTemp.getString("type")+" | "+e.getMessage()+" "+fileName[fileName.length-1]);
                                    //if static image url dont have extension or ?
                                    if(jsonObjectTemp.getString("type").equals("image")){
                                        Data temp = null;
                                        String referenceFilename ="" +i+"_image_"+fileName[fileName.length-1];
                                        String url = jsonObjectTemp.getString("file");
                                        String fileName1 = fileName[fileName.length-1];
                                        temp = new Data(referenceFilename,"",downloaded,url,"image",fileName1);
                                        serverFiles.add(temp);
                                    }
                                    else if(jsonObjectTemp.getString("type").equals("video")){
                                        String referenceFilename ="" +i+"_video_"+fileName[fileName.length-1];
                                        String url = jsonObjectTemp.getString("file");
                                        String fileName1 = fileName[fileName.length-1];
                                        Data temp = new Data("",referenceFilename,downloaded,url,"video",fileName1);
                                        serverFiles.add(temp);
                                    }
                                }
                            }
                            Log.d("mysyncd",""+listOfSlides.size());
                            // An empty server list queues no deletions and downloads nothing, so
                            // the local files keep playing.
                            if (serverFiles.size() > 0) {
                                Log.d("here47",""+serverFiles.size());
                                //compare downloade files to server files.
                                for(int k=0;k<listOfSlides.size();k++) {
                                    Log.d("here47"+k,""+listOfSlides.get(k).getType());
                                    boolean filecheck=false;
                                    for (int l = 0; l < serverFiles.size(); l++) {
                                        // The limit of 3 keeps underscores of the server name in
                                        // one piece: a name such as "0_image_my_pic.png" gives
                                        // "my_pic.png".
                                        String[] localNamePieces = listOfSlides.get(k).getFileName().split("_", 3);
                                        String serverFileName = serverFiles.get(l).getFileName();
                                        Log.d("her del l"+k,""+localNamePieces[2]);
                                        Log.d("her del s"+l,""+serverFileName);
                                        if (localNamePieces[2].equals(serverFileName)) {
                                            filecheck=true;
                                            // Matching is by name only, so a file the server moved
                                            // to another position is not downloaded again; a blank
                                            // URL marks the server entry as already present.
                                            serverFiles.get(l).setURL("");
                                            break;
                                        }
                                    }
                                    // Deletion here is only queued; deleteFiles removes the file
                                    // on the main thread at the next slide change.
                                    if (!filecheck) {
                                        Log.d("deleteee",listOfSlides.get(k).getFileName());
                                        try {
                                            fileToBeDeleted.add(listOfSlides.get(k).getFileName());
                                        } catch (Exception e) {
                                            Log.d("here3de"+k,e.toString()+"-"+listOfSlides.get(k).getFileName());
                                        }
                                    }
                                }
                                Log.d("here4",""+serverFiles.size());
                                //download all server files
                                for (int j=0;j<serverFiles.size();j++) {
                                    Log.d("here5"+(j+1),""+serverFiles.size());
                                    // Only entries that still have a URL are fetched, and each is
                                    // saved under its reference name, such as "1_image_logo.png".
                                    if (!serverFiles.get(j).getURL().equals("")) {
                                        if (serverFiles.get(j).getType().equals("image")) {
                                            Log.d("here6a",""+serverFiles.get(j).getURL());
                                            String filePath = Environment.getExternalStorageDirectory() + "/SlideMedia/" + serverFiles.get(j).getImage();
                                            File outputFile = new File(filePath);
                                            downloadFile(serverFiles.get(j).getURL(), outputFile);
                                        }else if (serverFiles.get(j).getType().equals("video")) {
                                            Log.d("here6b",""+serverFiles.size());
                                            String filePath = Environment.getExternalStorageDirectory() + "/SlideMedia/" + serverFiles.get(j).getVideo();
                                            File outputFile = new File(filePath);
                                            downloadFile(serverFiles.get(j).getURL(), outputFile);
                                        }
                                    }
                                }


                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Passing false refreshes the playlist; a new loop starts
                                        // only if none exists yet, as after the first download
                                        // into an empty folder.
                                        playMedia(false);
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });
                            }


                        }
                        Log.d("lllll0", responseBody);



                    } catch (final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    } catch (JSONException e) {
                        // All JSON reads happen while parsing the list, so a missing "data",
                        // "file" or "type" ends this sync before anything is queued or downloaded.
                        e.printStackTrace();

                    }
                }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });


            // AsyncTask with a Void result requires a return value, and null is the only one.
            return null;
        }


        protected void onPostExecute() {
            // Nothing to do here

        }
    }


}

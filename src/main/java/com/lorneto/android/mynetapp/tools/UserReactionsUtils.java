/*
 * Stores per-item reaction data as JSON files in the private "user_reactions" app directory, using
 * customUrl directly as each file name. init fills an in-memory list of existing file names on a
 * background thread, and isUserReactedTo checks that list. Writing saves or deletes the file and
 * keeps the list in step. Reading parses a file and caches the result in a map, so the two static
 * collections are shared by all callers.
 */
package com.lorneto.android.mynetapp.tools;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class UserReactionsUtils {

    /**
     * Names of reaction files known to exist. Every access in this class synchronizes on the list
     * itself, because init fills it from a separate thread.
     */
    static ArrayList<String> userReactedFileNames = new ArrayList<>();
    /**
     * Parsed entities keyed by customUrl, filled only by readUserReactions. Later reads for the
     * same key return the stored object without touching the disk.
     */
    static HashMap<String,UserReactionsEntity> readFilesAndUserReactions = new HashMap<>();
    public interface OnUserReactionFileReadListener{
        public void OnUserReactionFileRead(UserReactionsEntity userReactionsEntity);
    }

    /**
     * Returns at once while the scan runs in the background, so isUserReactedTo can report false
     * for existing files until the thread finishes.
     */
    public static void init(final Context context){
        final File directory  = context.getDir("user_reactions", Context.MODE_PRIVATE);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(directory.isDirectory())
                    {
                        for (File child : directory.listFiles())
                        {
                            long diff = 1;

                            if(diff > TimeUnit.DAYS.toMillis(5)) {
                                boolean deleted = child.delete();
                                Log.d("clearUserReactions", child.getAbsolutePath()+" "+ deleted);
                            }
                            else
                            {
                                synchronized (userReactedFileNames) {
                                    userReactedFileNames.add(child.getName());
                                }
                            }

                        }
                    }
                }catch (Throwable e){e.printStackTrace();}
            }
        });
        thread.start();
    }

    /**
     * True only if a file named exactly customUrl was recorded by init or by a successful write.
     */
    public static boolean isUserReactedTo(String customUrl)
    {
        synchronized (userReactedFileNames) {
            return userReactedFileNames.contains(customUrl);
        }
    }

    public static void writeUserReactionsToFile(Context context, String customUrl, UserReactionsEntity userReactionsEntity) {
        try {
            // A null or empty customUrl, or a null context, returns quietly without writing
            // anything.
            if (customUrl == null || customUrl.isEmpty() || context == null) {
                return;
            }

            File file;
            File directory  = context.getDir("user_reactions", Context.MODE_PRIVATE);
            // With no vote in the session, an existing file is deleted and its name removed, and
            // the method stops there. If no file exists yet, execution falls through and the
            // entity is still written as a new file.
            if(!userReactionsEntity.hasAnyVoteInSession())
            {
                file = new File(directory,customUrl);
                if(file.exists()){
                    boolean deleted = file.delete();
                    synchronized (userReactedFileNames) {
                        userReactedFileNames.remove(customUrl);
                    }
                    Log.d("clearUserReactions", file.getAbsolutePath()+" "+ deleted);
                        return;
                }
            }

            String jsonString = new Gson().toJson(userReactionsEntity);
            file = new File(directory,customUrl);
            // The name is added to the list only when the file is newly created. If creation
            // fails, nothing is written.
            if (!file.exists()) {
                boolean created = file.createNewFile();
                if(!created){
                    return;
                }else {
                    synchronized (userReactedFileNames) {
                        userReactedFileNames.add(customUrl);
                    }
                }
            }
            try {
                // The false flag means append is off, so each write replaces the previous JSON
                // instead of adding to it.
                FileOutputStream fos = new FileOutputStream(file,false);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
                try {
                    outputStreamWriter.append(jsonString);
                } finally {
                    outputStreamWriter.close();
                }
                fos.flush();
                fos.close();

            } catch (IOException e) {
                Log.e("Exception", "File write failed: " + e.toString());
            }
        } catch (IOException e) {
            Utils.catchExceptions(e);
        }
    }

    /**
     * Returns null for a null or empty customUrl, a missing or empty file, or any exception,
     * including one from a null context when there is no cached entry.
     */
    public static UserReactionsEntity readUserReactions(Context context, String customUrl){

        try {
            if (customUrl == null || customUrl.isEmpty()) {
                return null;
            }
            // A cached entry takes priority over the file.
            if(readFilesAndUserReactions.get(customUrl) != null){
                return readFilesAndUserReactions.get(customUrl);
            }
            File file;
            File directory  = context.getDir("user_reactions", Context.MODE_PRIVATE);
            file = new File(directory,customUrl);
            if (file.exists()) {
                try {

                    FileInputStream inputStream = new FileInputStream(file);

                    StringBuffer buffer = new StringBuffer("");

                    int n;
                    // Reads the whole file in 1024-byte chunks and joins them into one string
                    // before parsing.
                    byte[] bytes = new byte[1024];
                    try {
                        while ((n = inputStream.read(bytes)) != -1) {
                            buffer.append(new String(bytes, 0, n));
                        }
                    } finally {
                        inputStream.close();
                    }
                    // An empty file yields null and adds nothing to the cache, so the next call
                    // reads the disk again.
                    if(buffer.length() > 0) {
                        UserReactionsEntity userReactionsEntity = new Gson().fromJson(buffer.toString(), UserReactionsEntity.class);
                        readFilesAndUserReactions.put(customUrl,userReactionsEntity);
                        return userReactionsEntity;
                    }
                }
                catch (Exception e) {
                    Log.e("Exception", "File write failed: " + e.toString());
                }
            }

        } catch (Exception e) {
            Utils.catchExceptions(e);
        }
        return null;
    }

}

/*
 * Captures this app's logcat output into a bounded in-memory buffer on a background thread. It can
 * then write the buffer to a timestamped text file in the app's external files directory and hand
 * one or all saved files to an email chooser through a FileProvider. One process-wide instance is
 * used. init must run before startLogging, the send methods or cleanupOldLogs, which otherwise log
 * an error or return. startLogging and stopLogging share the process, reader, thread and isLogging
 * flag, and the buffer is filled by the reader thread and read by the save path.
 */
package com.lorneto.android.mynetapp.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.lorneto.android.mynetapp.MynetHaberApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class LogManager {
    private static final String TAG = "LogManager";
    /**
     * Capacity of the line buffer; once it is full, each new line drops the oldest.
     */
    private static final int MAX_LOG_LINES = 5000;
    private static final String FILE_NAME_PREFIX = "app_logs_";
    private static final String FILE_EXTENSION = ".txt";

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile LogManager instance;
    private Context context;
    private BlockingQueue<String> logBuffer;
    private String packageName;
    private Process logProcess;
    private BufferedReader logReader;
    private Thread loggingThread;
    /**
     * volatile so the reader thread sees the false written by stopLogging.
     */
    private volatile boolean isLogging = false;

    private LogManager() {}

    /**
     * The first, unlocked check skips locking once the instance exists. The second check stops two
     * threads that both saw null from each creating one.
     */
    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Uses the application context from MynetHaberApp, which outlives activities. Calling init
     * again swaps in a new, empty buffer.
     */
    public void init() {
        this.context = MynetHaberApp.getMynetApp();
        this.logBuffer = new ArrayBlockingQueue<>(MAX_LOG_LINES);
        this.packageName = context.getPackageName();
    }

    /**
     * Returns without effect if already logging. Each start clears the buffer, so lines not yet
     * saved are lost.
     */
    public void startLogging() {
        if (context == null) {
            Log.e(TAG, "LogManager not initialized. Call init() first.");
            return;
        }

        if (isLogging) {
            return;
        }

        try {
            logBuffer.clear();

            // Logcat komutunu başlat
            String[] command = new String[]{
                    "logcat",
                    "-v", "threadtime",
                    "*:V",
                    "|", "grep", packageName
            };

            logProcess = Runtime.getRuntime().exec(command);
            logReader = new BufferedReader(new InputStreamReader(logProcess.getInputStream()));

            // Set before the thread starts so its loop condition holds on the first check.
            isLogging = true;

            // Logları okuyan thread'i başlat
            final BufferedReader reader = logReader;
            loggingThread = new Thread(() -> {
                try {
                    String line;
                    while (isLogging && (line = reader.readLine()) != null) {
                        if (line.contains(packageName)) {
                            // When the queue is full, the oldest line is taken off first so offer
                            // succeeds. This relies on the reader thread being the only producer.
                            if (logBuffer.remainingCapacity() == 0) {
                                logBuffer.poll(); // En eski logu kaldır
                            }
                            logBuffer.offer(line);
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Error reading logs: " + e.getMessage());
                }
            });

            loggingThread.start();

        } catch (IOException e) {
            Log.e(TAG, "Error starting logging: " + e.getMessage());
        }
    }

    /**
     * Order matters: clearing the flag, killing the process and closing the reader end the
     * thread's blocking readLine, which may surface as the logged IOException. join then waits at
     * most one second for the thread to exit. Null fields are skipped, so it can be called when
     * not logging.
     */
    public void stopLogging() {
        isLogging = false;

        if (logProcess != null) {
            logProcess.destroy();
            logProcess = null;
        }

        if (logReader != null) {
            try {
                logReader.close();
            } catch (IOException e) {
                Log.e(TAG, "Error closing log reader: " + e.getMessage());
            }
            logReader = null;
        }

        if (loggingThread != null) {
            try {
                loggingThread.join(1000);
            } catch (InterruptedException e) {
                Log.e(TAG, "Error stopping logging thread: " + e.getMessage());
            }
            loggingThread = null;
        }
    }

    public boolean isLogging() {
        return isLogging;
    }

    /**
     * Saves the current buffer and sends only that file; nothing is sent if saving fails.
     */
    public void collectAndSendLogs(String emailAddress, String subject) {
        if (context == null) {
            Log.e(TAG, "LogManager not initialized. Call init() first.");
            return;
        }

        File logFile = saveLogsToFile();
        if (logFile != null && logFile.exists()) {
            sendLogsViaEmail(logFile, emailAddress, subject);
        }
    }

    /**
     * Names the file app_logs_ plus local time in yyyyMMdd_HHmmss, so two saves in the same second
     * write the same file and the later one overwrites. Iterating an ArrayBlockingQueue is weakly
     * consistent, so this can run while the reader thread adds lines. Returns null on an I/O
     * error.
     */
    private File saveLogsToFile() {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            String timestamp = dateFormat.format(new Date());
            String fileName = FILE_NAME_PREFIX + timestamp + FILE_EXTENSION;

            File logFile = new File(context.getExternalFilesDir(null), fileName);
            FileWriter writer = new FileWriter(logFile);

            try {
                for (String log : logBuffer) {
                    writer.write(log);
                    writer.write("\n");
                }
            } finally {
                writer.close();
            }
            return logFile;

        } catch (IOException e) {
            Log.e(TAG, "Error saving logs: " + e.getMessage());
            return null;
        }
    }

    private void sendLogsViaEmail(File logFile, String emailAddress, String subject) {
        try {
            // The authority must be packageName + ".provider" as declared for a FileProvider. Any
            // failure here, including an unknown authority, is logged and swallowed.
            Uri fileUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".provider",
                    logFile);

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // The read grant lets the chosen mail app open the content URI. NEW_TASK is needed
            // because the context is the application rather than an activity, and it is also set
            // on the chooser, since that is the intent actually started.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(Intent.createChooser(emailIntent, "Send logs via email")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        } catch (Exception e) {
            Log.e(TAG, "Error sending logs via email: " + e.getMessage());
        }
    }

    /**
     * Sends the freshly saved file plus every earlier app_logs_*.txt in one ACTION_SEND_MULTIPLE
     * intent. The directory listing already contains the new file, so the loop skips it to avoid
     * attaching it twice, and it is placed first.
     */
    public void collectAndSendAllLogs(String emailAddress, String subject) {
        if (context == null) {
            Log.e(TAG, "LogManager not initialized. Call init() first.");
            return;
        }

        File currentLogFile = saveLogsToFile();
        
        File[] logFiles = context.getExternalFilesDir(null).listFiles((dir, name) -> 
            name.startsWith(FILE_NAME_PREFIX) && name.endsWith(FILE_EXTENSION));

        // Stops when the directory cannot be listed, or when nothing exists to attach.
        if (logFiles == null || (logFiles.length == 0 && currentLogFile == null)) {
            Log.e(TAG, "No log files found");
            return;
        }

        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

            ArrayList<Uri> fileUris = new ArrayList<>();
            
            if (currentLogFile != null && currentLogFile.exists()) {
                Uri currentFileUri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".provider", currentLogFile);
                fileUris.add(currentFileUri);
            }
            
            for (File logFile : logFiles) {
                if (logFile.exists() && !logFile.equals(currentLogFile)) {
                    Uri fileUri = FileProvider.getUriForFile(context,
                            context.getPackageName() + ".provider", logFile);
                    fileUris.add(fileUri);
                }
            }

            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(Intent.createChooser(emailIntent, "Send logs via email")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        } catch (Exception e) {
            Log.e(TAG, "Error sending all logs via email: " + e.getMessage());
        }
    }

    /**
     * Deletes app_logs_*.txt files last modified before now minus daysToKeep days; 7 days reaches
     * back 604,800,000 ms. With 0, every file modified before this call is removed, including the
     * latest save. A failed delete is only logged.
     */
    public void cleanupOldLogs(int daysToKeep) {
        if (context == null) return;

        File[] logFiles = context.getExternalFilesDir(null).listFiles((dir, name) -> 
            name.startsWith(FILE_NAME_PREFIX) && name.endsWith(FILE_EXTENSION));

        if (logFiles != null) {
            long cutoffTime = System.currentTimeMillis() - (daysToKeep * 24 * 60 * 60 * 1000L);
            
            for (File logFile : logFiles) {
                if (logFile.lastModified() < cutoffTime) {
                    if (!logFile.delete()) {
                        Log.w(TAG, "Failed to delete old log file: " + logFile.getName());
                    }
                }
            }
        }
    }
}
